/*
 * Drives the account flows end to end: MainActivity is built with Robolectric, its NavController
 * is taken to a destination or a deep link is opened, and then the views are filled and clicked as
 * a user would. The helpers share the activity and nav fields that start sets, so every helper
 * that reads them must run after open, start or openResetLink. Results are checked in the UI, in
 * the repository through Koin's get (token, stored subscriber, chosen language) and in the backend
 * (captcha and SMS codes, reset tokens, sent messages). Every asynchronous step is followed by
 * idleUntil, which polls until its condition holds.
 */
package pl.draribex.foapp.view.mobile.gui.screen;

import static com.ixdador.testutil.MainLooperWait.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import backendstub.StubClock;
import io.reactivex.schedulers.Schedulers;
import com.yariksoffice.lingver.Lingver;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService;
import pl.draribex.foapp.domain.exception.NetworkException;
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetBirthDateUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime;
import pl.draribex.foapp.domain.model.SettingsItem;
import pl.draribex.foapp.domain.model.SubscriberDetail;
import pl.draribex.foapp.domain.repo.IxdaDorRepo;
import pl.draribex.foapp.domain.repo.LanguageRepo;
import pl.draribex.foapp.testutil.AppTest;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.main.MainActivity;
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password.OnboardingPasswordStepFragment;
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register.OnboardingRegistrationStepFragment;
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.usersetup.OnboardingUserSetupStepFragment;
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.email.OnboardingEmailVerificationStepFragment;
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.phone.OnboardingPhoneVerificationStepFragment;
import pl.draribex.foapp.view.mobile.gui.views.AgreementCheckboxView;

/**
 * The account jobs from the app's start: MainActivity is launched and its NavController taken to the
 * login, onboarding and settings destinations (or a deep link opened), then the screens are used.
 */
public class AccountJobsTest extends AppTest {

    private static final String DEMO = "demo@tvportal.example";
    /**
     * Replaced on every start, so after a second open the earlier activity is no longer the one
     * these helpers inspect.
     */
    private MainActivity activity;
    private NavController nav;

    /** Lets the main looper and the stand-in's answers run for a second. */
    private static void settle() throws InterruptedException {
        // The lambda can only change an effectively final variable, hence the one-element array;
        // each poll increments it, so the wait ends on the eleventh poll no matter what the app
        // does.
        int[] rounds = {0};
        idleUntil(() -> ++rounds[0] > 10);
    }

    private Fragment open(int destination) throws InterruptedException {
        return start(new Intent(app(), MainActivity.class), destination);
    }

    /**
     * A destination of 0 skips navigation and leaves the activity on the destination its intent
     * led to, which deep links rely on.
     */
    private Fragment start(Intent intent, int destination) throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        if (destination != 0) nav.navigate(destination);
        settle();
        // The nav host's primary navigation fragment is the fragment of the current destination,
        // so callers get the opened screen itself.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Onboarding steps are child fragments of the onboarding fragment; only a resumed one of the
     * type counts, and if several match, the last one listed wins.
     */
    private static View step(Fragment onboarding, Class<? extends Fragment> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        idleUntil(() -> {
            for (Fragment f : onboarding.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed()) found[0] = f;
            }
            return found[0] != null;
        });
        // The wait ends only once a fragment is found, so requireView is called on a resumed
        // fragment whose view exists.
        return found[0].requireView();
    }

    /**
     * Depth-first and pre-order, with the root itself included; matches are appended to the
     * caller's list, so reusing a list accumulates results across calls.
     */
    private static <T extends View> List<T> views(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), type, out);
        }
        return out;
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Fills the login screen (its fields are found by their hints) and waits for home or an error. */
    private String login(String name, String password) throws InterruptedException {
        View root = open(R.id.loginScreenFragment).requireView();
        // Fields are told apart only by the name hint; every EditText whose hint differs from it,
        // not only the password field, gets the password.
        for (EditText e : views(root, EditText.class, new ArrayList<>())) {
            boolean isName = root.getContext().getString(R.string.login_name_hint).contentEquals(e.getHint());
            e.setText(isName ? name : password);
        }
        root.findViewById(R.id.loginCredentialsButton).performClick();
        TextView error = root.findViewById(R.id.passwordErrorText);
        // Ends on whichever comes first, a successful navigation to the section screen or the
        // shown password error, so the method returns the error text, or null on success.
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.sectionScreenFragment || error.isShown());
        return error.isShown() ? error.getText().toString() : null;
    }

    private boolean signedIn() {
        // The token flag is read once with blockingFirst, so the answer reflects the stored state
        // at the moment of the call.
        return get(IxdaDorRepo.class).hasToken().blockingFirst();
    }

    /** The subscriber the app keeps in its database (Room refuses the main thread). */
    private SubscriberDetail subscriber() {
        return get(IxdaDorRepo.class).trackSubscriberDetail().subscribeOn(Schedulers.io()).blockingFirst();
    }

    private void solveCaptcha(View stepRoot) throws InterruptedException {
        ImageView image = stepRoot.findViewById(R.id.captchaImageView);
        // Waiting for the image ensures the captcha has been fetched, so the backend's latest
        // captcha id is the one shown and its code can be typed in.
        idleUntil(() -> image.getDrawable() != null);
        type(stepRoot, R.id.captchaCode, backend.captchaCodeFor(backend.latestCaptchaId()));
    }

    /** Registration step: the captcha loads (and reloads), the listed agreements are ticked. */
    private View registrationStep(Fragment onboarding) throws InterruptedException {
        View register = step(onboarding, OnboardingRegistrationStepFragment.class);
        List<AgreementCheckboxView> agreements = new ArrayList<>();
        // The list is shared across polls, but views adds nothing while no agreement exists and
        // the wait stops on the first non-empty pass, so it holds a single pass.
        idleUntil(() -> !views(register, AgreementCheckboxView.class, agreements).isEmpty());
        // The registration screen is expected to list exactly three agreements, and all of them
        // are ticked.
        assertEquals(3, agreements.size());
        for (AgreementCheckboxView a : agreements) a.setChecked(true);
        solveCaptcha(register);
        // The first code is kept so the reload can be detected by the backend issuing a different
        // one; the second solveCaptcha then types the new code.
        String first = backend.captchaCodeFor(backend.latestCaptchaId());
        register.findViewById(R.id.captchaReloadButton).performClick();
        idleUntil(() -> !first.equals(backend.captchaCodeFor(backend.latestCaptchaId())));
        solveCaptcha(register);
        return register;
    }

    /** Opens the app from the password reset link of the e-mail, as the nav graph declares it. */
    private Fragment openResetLink(String token) throws InterruptedException {
        Uri link = Uri.parse("http://localhost/deeplink/subscriber/password/reset?token=" + token);
        // Destination 0: the navigation graph's deep link decides the screen, and the returned
        // fragment is whatever it opened.
        return start(new Intent(Intent.ACTION_VIEW, link, app(), MainActivity.class), 0);
    }

    /** The text of the error snackbar the screens show, or null. */
    private String snackbar() {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns null both when no snackbar view exists and when one exists but is hidden, so
        // callers can poll it with idleUntil.
        return text == null || !text.isShown() ? null : text.getText().toString();
    }

    @Test
    public void loginWithEmailAndPasswordStoresTheTokenAndReturnsHome() throws Exception {
        assertNull(login(DEMO, "Demo-pass-1"));
        // Success is checked three ways: the destination, the stored token, and the subscriber's
        // e-mail kept in the database.
        assertEquals(R.id.sectionScreenFragment, nav.getCurrentDestination().getId());
        assertTrue(signedIn());
        assertEquals(DEMO, subscriber().getEmail());
        // Back goes to the screen before the login, and the next Back leaves the app.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertEquals(R.id.sectionScreenFragment, nav.getCurrentDestination().getId());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Finishing only starts here, so isFinishing is true right after the second Back without
        // any looper wait.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordAndEmptyFieldShowTheirErrorTexts() throws Exception {
        // Each login call opens a fresh activity, so the second attempt does not see the first
        // one's error; the blank password produces its own text.
        assertTrue(login(DEMO, "wrong-pass").contains(app().getString(R.string.subscriber_invalid_login_or_password)));
        assertTrue(login(DEMO, "").contains(app().getString(R.string.subscriber_password_blank)));
        // Neither failed attempt may leave a token behind.
        assertFalse(signedIn());
    }

    @Test
    public void registrationByPhoneVerifiesTheSmsCodeSetsThePasswordAndSkipsUserSetup() throws Exception {
        Fragment onboarding = open(R.id.onboardingProcessFragment);
        View register = registrationStep(onboarding);
        register.findViewById(R.id.phoneRadioButton).performClick();
        type(register, R.id.phone, "20000777");
        register.findViewById(R.id.registerButton).performClick();

        View verify = step(onboarding, OnboardingPhoneVerificationStepFragment.class);
        // A wrong code first shows the invalid-code snackbar; the code the backend issued for the
        // number is typed only afterwards.
        type(verify, R.id.smsCode, "000000");
        verify.findViewById(R.id.verifyButton).performClick();
        idleUntil(() -> snackbar() != null);
        assertTrue(snackbar().contains(app().getString(R.string.verification_code_invalid)));
        // The SMS code is looked up by the number in the form the backend records it, not as it
        // was typed.
        type(verify, R.id.smsCode, backend.smsCodeFor("+37120000777"));
        verify.findViewById(R.id.verifyButton).performClick();

        View password = step(onboarding, OnboardingPasswordStepFragment.class);
        // On this path the password step shows a captcha of its own, which must be solved before
        // continue can succeed.
        solveCaptcha(password);
        type(password, R.id.password, "New-pass-77");
        type(password, R.id.repeatedPassword, "New-pass-77");
        password.findViewById(R.id.continueButton).performClick();

        // Skipping user setup finishes onboarding; leaving the onboarding destination marks the
        // end of registration.
        step(onboarding, OnboardingUserSetupStepFragment.class).findViewById(R.id.skipButton).performClick();
        idleUntil(() -> nav.getCurrentDestination().getId() != R.id.onboardingProcessFragment);
        get(IxdaDorRepo.class).logoutUser(true).blockingAwait();
        // Logging out and then logging in with the phone number and the new password proves that
        // the password was stored.
        assertNull(login("+37120000777", "New-pass-77"));
    }

    @Test
    public void registrationByEmailSendsTheLinkThatSetsThePasswordAndTheBirthDate() throws Exception {
        Fragment onboarding = open(R.id.onboardingProcessFragment);
        View register = registrationStep(onboarding);
        type(register, R.id.email, "new@tvportal.example");
        register.findViewById(R.id.registerButton).performClick();
        View verify = step(onboarding, OnboardingEmailVerificationStepFragment.class);
        // The verification step is expected to show the address the link was sent to.
        assertTrue(views(verify, TextView.class, new ArrayList<>()).stream()
                .anyMatch(t -> t.getText().toString().contains("new@tvportal.example")));

        String token = backend.passwordResetTokenFor("new@tvportal.example");
        // Only a sent message carrying this token counts; opening the link then resumes onboarding
        // at the password step.
        assertTrue(backend.sentMessages().stream().anyMatch(m -> m.contains("token=" + token)));
        Fragment reset = openResetLink(token);
        // The reset link leads to the password step, so the steps are searched under the fragment
        // that link opened.
        View password = step(reset, OnboardingPasswordStepFragment.class);
        type(password, R.id.password, "Mail-pass-1");
        type(password, R.id.repeatedPassword, "Mail-pass-1");
        password.findViewById(R.id.continueButton).performClick();

        View userSetup = step(reset, OnboardingUserSetupStepFragment.class);
        // Setting the password through the link already signs the user in, before user setup is
        // finished.
        assertTrue(signedIn());
        userSetup.findViewById(R.id.dateOfBirth).performClick();
        settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's latest allowed date is 13 years before server time; the comparison allows
        // 60 000 ms of drift between the two clocks.
        long minAgeMillis = ServerTime.INSTANCE.asZonedDateTime().minusYears(13).toEpochSecond() * 1000;
        assertTrue(Math.abs(picker.getDatePicker().getMaxDate() - minAgeMillis) < 60_000);
        // DatePicker months count from zero, so month 5 is June and the field reads 1995/06/20.
        picker.updateDate(1995, 5, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("1995/06/20", ((EditText) userSetup.findViewById(R.id.dateOfBirth)).getText().toString());
        userSetup.findViewById(R.id.genderOther).performClick();
        userSetup.findViewById(R.id.okButton).performClick();
        idleUntil(() -> nav.getCurrentDestination().getId() != R.id.onboardingProcessFragment);
    }

    @Test
    public void underAgeBirthDateAndExpiredResetTokenAreRefused() throws Exception {
        get(IxdaDorRepo.class).loginUsingStandardMethod(DEMO, "Demo-pass-1").blockingGet();
        Throwable underAge = get(SetBirthDateUseCase.class)
                .invoke(ServerTime.INSTANCE.asZonedDateTime().minusYears(10)).blockingGet();
        assertEquals(NetworkException.ErrorType.SUBSCRIBER_DATE_OF_BIRTH_INVALID, ((NetworkException) underAge).getErrorType());

        String token = backend.issuePasswordResetToken(DEMO);
        // The backend ages the token so that the password step refuses it with the expired-token
        // snackbar.
        StubClock.ageResetToken(backend, token);
        View password = step(openResetLink(token), OnboardingPasswordStepFragment.class);
        type(password, R.id.password, "Other-pass-1");
        type(password, R.id.repeatedPassword, "Other-pass-1");
        password.findViewById(R.id.continueButton).performClick();
        idleUntil(() -> snackbar() != null);
        assertTrue(snackbar().contains(app().getString(R.string.subscriber_password_token_expired)));
    }

    private SettingsItem clickSetting(RecyclerView list, SettingsItem.SettingsType type) throws InterruptedException {
        List<SettingsItem> items = new ArrayList<>();
        idleUntil(() -> {
            items.clear();
            // The list's ConcatAdapter holds the settings items in its second adapter; the poll
            // refills the copy until an item of the wanted type appears.
            items.addAll(((androidx.recyclerview.widget.ListAdapter<SettingsItem, ?>)
                    ((ConcatAdapter) list.getAdapter()).getAdapters().get(1)).getCurrentList());
            return items.stream().anyMatch(i -> i.getType() == type);
        });
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == type) {
                // Adapter positions are one ahead of the index into items, so this relies on the
                // first adapter holding exactly one row; scrolling first makes sure the row's
                // holder is bound.
                list.scrollToPosition(i + 1);
                settle();
                list.findViewHolderForAdapterPosition(i + 1).itemView.performClick();
                settle();
                return items.get(i);
            }
        }
        // Only reached if the wanted type vanished between the wait and the loop.
        return null;
    }

    @Test
    public void settingsOpenTheirLinksLoginAndLanguage() throws Exception {
        RecyclerView list = open(R.id.settingsScreenFragment).requireView().findViewById(R.id.settingsListView);
        SettingsItem help = clickSetting(list, SettingsItem.SettingsType.HELP_AND_CONTACT.INSTANCE);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The help item opens its own link in a VIEW intent, which the shadow records instead of
        // starting a browser.
        assertEquals(help.getLink(), browser.getDataString());
        clickSetting(list, SettingsItem.SettingsType.LANGUAGE.INSTANCE);
        assertEquals(R.id.settingsLanguageScreenFragment, nav.getCurrentDestination().getId());
        nav.popBackStack();
        settle();
        // Going back recreates the settings screen's view, so the list is looked up again rather
        // than reusing the earlier reference.
        list = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.settingsListView);
        clickSetting(list, SettingsItem.SettingsType.LOGIN.INSTANCE);
        assertEquals(R.id.loginScreenFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void settingsAboutConsentsPrivacyAndTermsDoWhatTheirItemsSay() throws Exception {
        RecyclerView list = open(R.id.settingsScreenFragment).requireView().findViewById(R.id.settingsListView);
        // The about item's title gives the version name and code; clicking it only shows a toast.
        assertEquals("App version 1.0 (1)", clickSetting(list, SettingsItem.SettingsType.ABOUT_APP.INSTANCE).getTitle());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("NOT implemented"));
        clickSetting(list, SettingsItem.SettingsType.CONSENTS.INSTANCE);
        // Consents start no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        clickSetting(list, SettingsItem.SettingsType.PRIVACY_POLICY.INSTANCE);
        assertEquals("https://tvportal.example/privacy-policy", shadowOf(activity).getNextStartedActivity().getDataString());
        clickSetting(list, SettingsItem.SettingsType.REGULATION.INSTANCE);
        assertEquals("https://tvportal.example/terms", shadowOf(activity).getNextStartedActivity().getDataString());
        // None of these items navigates away from settings.
        assertEquals(R.id.settingsScreenFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void logoutFromSettingsClearsTheSubscriber() throws Exception {
        assertNull(login(DEMO, "Demo-pass-1"));
        RecyclerView list = open(R.id.settingsScreenFragment).requireView().findViewById(R.id.settingsListView);
        // The logout item's title includes the signed-in e-mail in parentheses.
        assertEquals("Sign out (" + DEMO + ")", clickSetting(list, SettingsItem.SettingsType.LOGOUT.INSTANCE).getTitle());
        // Logout clears the token and the stored subscriber asynchronously, so the wait covers
        // both.
        idleUntil(() -> !signedIn() && subscriber().isEmptyUser());
        assertFalse(signedIn());
        assertTrue(subscriber().isEmptyUser());
        // After logout the list offers the login item, which it finds and clicks.
        assertNotNull(clickSetting(list, SettingsItem.SettingsType.LOGIN.INSTANCE));
    }

    @Test
    public void languageChoiceIsSavedAndEveryRequestCarriesIt() throws Exception {
        RecyclerView langs = open(R.id.settingsLanguageScreenFragment).requireView().findViewById(R.id.langListView);
        // All three language rows must be bound before their holders are read by position.
        idleUntil(() -> langs.getChildCount() == 3);
        String before = Lingver.getInstance().getLocale().getLanguage();
        for (int i = 0; i < 3; i++) {
            View entry = langs.findViewHolderForAdapterPosition(i).itemView;
            // Clicks the first entry that is not checked, so the save below always changes the
            // language.
            if (!((android.widget.Checkable) entry.findViewById(R.id.langEntry)).isChecked()) {
                entry.performClick();
                break;
            }
        }
        activity.findViewById(R.id.saveChanges).performClick();
        idleUntil(() -> !before.equals(Lingver.getInstance().getLocale().getLanguage()));
        String chosen = Lingver.getInstance().getLocale().getLanguage();
        assertFalse(before.equals(chosen));
        // A real request is built on the IO thread, and its lang query parameter is compared,
        // case-insensitively, with the new locale.
        String lang = get(IxdaDorRemoteService.class).getApiInfo().subscribeOn(Schedulers.io()).blockingGet().raw().request().url().queryParameter("lang");
        assertEquals(chosen, lang.toLowerCase());
    }

    @Test
    public void choosingALanguageThenAnotherThenTheFirstAgainKeepsTheFirst() {
        LanguageRepo languages = get(LanguageRepo.class);
        // The second argument is passed as true on every call; the test checks that the last
        // choice wins on both getters after a round trip through another language.
        languages.setLanguage("LT", true).blockingAwait();
        assertEquals("LT", languages.getUserChosenLang());
        languages.setLanguage("EN", true).blockingAwait();
        languages.setLanguage("LT", true).blockingAwait();

        assertEquals("LT", languages.getUserChosenLang());
        assertEquals("LT", languages.getCurrentLang());
    }
}
