package pl.draribex.foapp.appstructure.di;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.koin.core.Koin;
import org.koin.core.context.KoinContextHandler;
import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.test.check.CheckModulesKt;
import org.koin.test.check.CheckedComponent;
import pl.draribex.foapp.testutil.AppJobs;
import pl.draribex.foapp.testutil.AppTest;
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel;
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password.OnboardingPasswordStepViewModel;
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register.OnboardingRegistrationStepViewModel;
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.usersetup.OnboardingUserSetupStepViewModel;
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.email.OnboardingEmailVerificationStepViewModel;
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.phone.OnboardingPhoneVerificationStepViewModel;
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel;
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackViewModel;

/** Every definition of the modules App.onCreate loads resolves (Koin's own check, on the started app). */
public class KoinModulesTest extends AppTest {

    @Test
    public void everyDefinitionOfTheAppsModulesResolves() throws Exception {
        // This is the global context App.onCreate started, not a new one, so the check covers
        // exactly the modules the app loaded.
        Koin koin = KoinContextHandler.INSTANCE.get();
        // The start-up the launcher runs first (API info, server time, menu): the player's ad manager needs it.
        AppJobs.startUp();
        CheckModulesKt.checkModules(koin, binding -> {
            // These view models take their parent view model first, as their screens pass it.
            for (Class<?> step : new Class<?>[] {OnboardingRegistrationStepViewModel.class,
                    OnboardingPasswordStepViewModel.class, OnboardingUserSetupStepViewModel.class,
                    OnboardingPhoneVerificationStepViewModel.class, OnboardingEmailVerificationStepViewModel.class}) {
                // Every onboarding step is given the app's OnboardingProcessViewModel as its
                // parent.
                withParent(binding.getCreators(), step, OnboardingProcessViewModel.class);
            }
            withParent(binding.getCreators(), OttPlaybackViewModel.class, PlaybackViewModel.class);
            // The block is a Kotlin function returning Unit, so the Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    private static void withParent(java.util.Map<CheckedComponent, kotlin.jvm.functions.Function1<
            org.koin.core.qualifier.Qualifier, org.koin.core.parameter.DefinitionParameters>> creators,
            Class<?> type, Class<?> parent) {
        // The key pairs no qualifier with the view model's Kotlin class, so it matches a
        // definition declared without a qualifier. For that component the checker uses a
        // one-element parameter list holding the parent. The parent is resolved from Koin each
        // time the creator runs, not when the entry is put.
        creators.put(new CheckedComponent(null, JvmClassMappingKt.getKotlinClass(type)),
                qualifier -> DefinitionParametersKt.parametersOf(new Object[] {AppJobs.koin(parent)}));
    }
}
