/*
 * Shows the missing-consents screen, subscribes to the missing-agreements use case, and leaves the
 * screen when that subscription emits false. setup starts the subscription and renders
 * errorTitleString as HTML in errorTitleLabel, so both must be assigned before setup runs. On a
 * false emission it posts HideMissingConsentsScreen and resets navigation to home. logOut posts
 * the same event after logging out. The subscription is held in disposables until onDestroy.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.domain.interactor.ixdador.agreement.TrackMissingAgreementsChangeUseCase;
import pl.prilatro.redcdn.portal.activities.MainActivity;
import pl.prilatro.redcdn.portal.managers.LoginManager;
import pl.prilatro.redcdn.portal.utils.ActionHelper;
import pl.prilatro.redcdn.portal.utils.EventBus;

import timber.log.Timber;

public class MissingConsentsFragment extends BaseFragment {

  /**
   * Resolved through Koin only when getValue is first called, which happens when tracking starts.
   */
  private final Lazy<TrackMissingAgreementsChangeUseCase> trackMissingAgreementsChange = KoinJavaComponent.inject(TrackMissingAgreementsChangeUseCase.class);

  private CompositeDisposable disposables = new CompositeDisposable();

  protected LoginManager loginManager;

  protected EventBus bus;

  protected TextView errorTitleLabel;

  protected ActionHelper actionHelper;

  protected String errorTitleString;

  protected void setup() {
    trackMissingAgreementsChange();

    errorTitleLabel.setText(HtmlCompat.fromHtml(errorTitleString, HtmlCompat.FROM_HTML_MODE_LEGACY));
  }

  private void trackMissingAgreementsChange() {
    disposables.add(trackMissingAgreementsChange.getValue().invoke()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(consentsPresent -> {
          if (!consentsPresent) {
            Timber.d("hide missing consents");
            bus.post(new MainActivity.HideMissingConsentsScreen());
            showHomeWithDropHistory();
          }
        }, Timber::e));
  }

  private void showHomeWithDropHistory() {
    // Drops the activity's history first, so home opens with that history already cleared.
    getMainActivity().dropHistory();
    getMainActivity().showHome();
  }

  public void logOut() {
    loginManager.logout();
    bus.post(new MainActivity.HideMissingConsentsScreen());
  }

  public void openPartnersPage() {
    actionHelper.follow("https://partners.example");
  }

  @Override
  public void onDestroy() {
    // Clearing ends the subscription, so no navigation is attempted after the fragment is
    // destroyed.
    disposables.clear();
    super.onDestroy();
  }
}
