/*
 * Drives start-up. initializeIfNeeded runs application initialization, then on the main thread
 * checks the API version and the subscriber's consents. It then fetches the menu (kids or regular)
 * and the category list in parallel, feeding them into MenuItemProvider and AllCategoriesProvider.
 * On success the state becomes Operational and a ChangedEvent is posted; on failure the error
 * manager gets a retry that forces another run. setup must run before login-status events from the
 * bus are received.
 */
package pl.prilatro.redcdn.portal.managers;

import android.content.Context;
import android.util.Log;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.domain.interactor.ixdador.InitApplicationUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiVersionUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase;
import pl.draribex.foapp.domain.model.SubscriberDetail;
import pl.draribex.foapp.domain.model.apiinfo.ApiVersion;
import pl.prilatro.redcdn.portal.BuildConfig;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.models.DynamicMenuItem;
import pl.prilatro.redcdn.portal.models.category.MainCategory;
import pl.prilatro.redcdn.portal.network.ixdador.ApiException;
import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.redcdn.portal.utils.CrashlyticsUtils;
import pl.prilatro.redcdn.portal.utils.EventBus;
import pl.prilatro.redcdn.portal.utils.Strings;

import timber.log.Timber;

public class AppStateController {
    public static final String TAG = "AppStateController";
    /**
     * Each network fetch is resubscribed up to this many times after an error, so at most four
     * attempts in all.
     */
    public static final int RETRY_COUNT = 3;

    protected ErrorManager errorManager;
    protected LoginManager loginManager;
    protected ProfileManager profileManager;
    protected AllCategoriesProvider allCategoriesProvider;
    protected MenuItemProvider menuItemProvider;
    protected Strings strings;
    protected IxdaDorClient client;
    protected EventBus bus;
    protected Context context;

    /**
     * Resolved from the Koin container when the object is constructed, so the container must
     * already be started.
     */
    private final InitApplicationUseCase initApplication = KoinJavaComponent.get(InitApplicationUseCase.class);
    private final CheckIsKidsModeUseCase isKidsMode = KoinJavaComponent.get(CheckIsKidsModeUseCase.class);
    private final GetSubscriberDetailUseCase getSubscriberDetail = KoinJavaComponent.get(GetSubscriberDetailUseCase.class);
    private final GetApiVersionUseCase getApiVersion = KoinJavaComponent.get(GetApiVersionUseCase.class);
    private final CompositeDisposable disposables = new CompositeDisposable();

    private long createdAt;
    private State state = State.Splash;
    private final AtomicBoolean isLoading = new AtomicBoolean(false);

    enum State {
        Splash,
        Operational
    }

    /**
     * Clearing disposes any pending run, and its doFinally then resets isLoading. With state null,
     * both isSplash and isOperational return false until a run succeeds.
     */
    public void reset() {
        disposables.clear();
        state = null;
    }

    public void restart() {
        reset();
        initializeIfNeeded(true);
    }

    public boolean isSplash() {
        return state == State.Splash;
    }

    public boolean isOperational() {
        return state == State.Operational;
    }

    public void initializeIfNeeded() {
        initializeIfNeeded(false);
    }

    protected void setup() {
        bus.register(this);
    }

    void initializeIfNeeded(boolean allowOften) {
        // Example: an Operational run started at 10000 ms blocks an unforced call at 12500 ms
        // (2500 < 3000) but lets one at 13000 ms through. Forced calls, and calls in any state
        // other than Operational, skip this window.
        if (state == State.Operational && !allowOften && System.currentTimeMillis() - createdAt < 3000) {
            Timber.w("initializeIfNeeded: deny update | allowOften=%s", allowOften);
            return;
        }

        // Atomic test-and-set, so only one chain runs at a time. The flag is released in doFinally
        // whether the chain completes, fails or is disposed.
        if (!isLoading.compareAndSet(false, true)) {
            Timber.w("initializeIfNeeded: deny update, already in progress");
            return;
        }

        CrashlyticsUtils.log(Log.INFO, TAG, String.format("initializeIfNeeded: start | allowOften=%s", allowOften));

        // Stamped when a run starts, not when it ends, so the three-second window counts from the
        // start.
        createdAt = System.currentTimeMillis();

        // mergeArrayDelayError lets both the menu and the category fetch run to the end before an
        // error from either is passed on.
        Disposable disposable = initApplication.invoke()
                .andThen(Completable.fromAction(() -> {
                    checkApiVersion();
                    onSubscriberDetailUpdated();
                }).subscribeOn(AndroidSchedulers.mainThread()))
                .andThen(Completable.mergeArrayDelayError(
                        isKidsMode.invoke()
                                .flatMap(this::getMenuItems)
                                .ignoreElement(),
                        getCategories()
                                .ignoreElement()))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> isLoading.set(false))
                .subscribe(() -> {
                    state = State.Operational;
                    notifyChanged();
                }, e -> {
                    Timber.e(e);
                    String messsage = strings.get(R.string.error_cant_load_data);
                    // The retry forces a run, so it skips the three-second window.
                    ErrorManager.ErrorRetry retry = () -> initializeIfNeeded(true);
                    errorManager.onError(this, e, messsage, retry);
                });

        disposables.add(disposable);
    }

    @Subscribe
    public void onLoginStatusChanged(LoginManager.LoginStatusChanged event) {
        onSubscriberDetailUpdated();
        notifyChanged();
    }

    public Single<List<DynamicMenuItem>> getMenuItems(boolean isKidMode) {
        // doOnError sits before retry, so the error of every failed attempt is logged, not just
        // the last one.
        return (isKidMode ? client.getKidsMenu() : client.getMenu())
                .doOnSuccess(menuItems -> Timber.d("fetched menu items | isKidMode=%s", isKidMode))
                .doOnError(e -> CrashlyticsUtils.log(Log.ERROR, TAG, e.getLocalizedMessage()))
                .retry(RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(menuItemProvider::setItems);
    }

    public Single<List<MainCategory>> getCategories() {
        // The category list is stored on the main thread, only after retries succeed.
        return client.getAllCategories()
                .doOnSuccess(value -> Timber.d("fetched Categories"))
                .retry(RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(allCategoriesProvider::setCategories);
    }

    private void onSubscriberDetailUpdated() {
        Timber.d("onSubscriberDetailUpdated");
        SubscriberDetail detail = getSubscriberDetail.invoke();
        checkAccountStatus(detail);
    }

    private void checkApiVersion() {
        ApiVersion version = getApiVersion.invoke();
        // A null version skips the check. Any major version other than the app's own reports an
        // error with no retry action.
        if (version != null && version.getMajor() != BuildConfig.API_VERSION) {
            String message = strings.get(R.string.error_unsupported_app_version);
            errorManager.onError(this, new ApiException(ApiException.Type.AppUpdateRequired), message, null);
        }
    }

    private void checkAccountStatus(SubscriberDetail subscriber) {
        // Only a present subscriber whose status flags missing agreements triggers
        // MissingConsentsEvent.
        if (subscriber != null && subscriber.getStatus().getMissingAgreements()) {
            bus.post(new MissingConsentsEvent());
        }
    }

    private void notifyChanged() {
        bus.post(new ChangedEvent());
    }

    public boolean isLoading() {
        return isLoading.get();
    }

    public static class MissingConsentsEvent {
    }

    public static class ChangedEvent {
    }
}
