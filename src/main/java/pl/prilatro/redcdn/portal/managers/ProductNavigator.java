/*
 * Decides which playback button a catalogue item gets (icon, label and click action) and carries
 * out that action. Both public getProductState overloads reduce their input, a domain
 * MediaDescriptionItem or a legacy Product, to the same flags and pass them to the private
 * getProductState, which picks the state and then attaches an OnClick. Callers later invoke that
 * OnClick with a MainActivity and a CompositeDisposable. For the play action, serials, EPG
 * programmes and other items each take their own playback path. loginManager and
 * startPlaybackDelegate must be assigned before any state is built or played; getInstance returns
 * an object with both already set.
 */
package pl.prilatro.redcdn.portal.managers;

import android.app.Activity;
import android.content.Context;

import com.google.common.collect.Iterables;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetPlaybackableEpisodeInSerialUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase;
import pl.draribex.foapp.domain.model.SubscriberDetail;
import pl.draribex.foapp.domain.model.player.MediaSourceType;
import pl.draribex.foapp.domain.model.player.VideoType;
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem;
import pl.draribex.foapp.domain.model.redgalaxyitem.PayableItem;
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode;
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme;
import pl.draribex.foapp.view.mobile.gui.playback.StartPlaybackDelegate;
import pl.draribex.foapp.view.mobile.gui.util.MediaDescriptionItemUtils;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.activities.MainActivity;
import pl.prilatro.redcdn.portal.converter.ProductMapper;
import pl.prilatro.redcdn.portal.models.EpgProgram;
import pl.prilatro.redcdn.portal.models.Product;
import pl.prilatro.redcdn.portal.utils.ActionHelper_;

import timber.log.Timber;

public class ProductNavigator {

    public ProductState getProductState(MediaDescriptionItem itemUI, Boolean resumeFeatureEnabled) {
        // The item counts as available unless the utility reports it as coming soon.
        boolean itemTimeRangeIsAvailable = !MediaDescriptionItemUtils.INSTANCE.isSoon(itemUI);
        boolean hasVideo = itemUI.getHasVideo();
        // Items that are not PayableItem never require login here.
        boolean loginRequired = itemUI instanceof PayableItem && ((PayableItem)itemUI).isLoginRequired();

        Integer rating = itemUI.getRating();

        return getProductState(
                ProductMapper.convertIxdaDorItemTypeToLegacyProductType(itemUI.getType()),
                loginRequired,
                itemTimeRangeIsAvailable,
                hasVideo,
                    rating,
                    resumeFeatureEnabled
                );
    }

    private final Lazy<TrackSubscriberDetailUseCase> trackSubscriber = KoinJavaComponent.inject(TrackSubscriberDetailUseCase.class);

    /**
     * Blocks the calling thread until the subscriber-detail stream emits its first value. A null
     * age means no age is known for the subscriber.
     */
    private Integer getUserAge() {
        final SubscriberDetail subscriberDetail = trackSubscriber.getValue().invoke().blockingFirst();
        return subscriberDetail.getUserAge();
    }

    /**
     * Result of getProductState. A state that no branch filled keeps icon and label at 0 and so
     * reports itself hidden, and its action stays a no-op that only logs a warning.
     */
    public static class ProductState {
        private int buttonIcon;
        private int buttonStringResource;
        private ProductAction productAction;

        private OnClick action = (activity, product, disposable) -> {
            Timber.w("play: no operation");
        };

        /**
         * True when either resource id is still 0, meaning no branch assigned a button; for
         * example, a BANNER without video.
         */
        public boolean isHidden() {
            return buttonIcon == 0 || buttonStringResource == 0;
        }

        public ProductAction getProductAction() {
            return productAction;
        }

        public void setAction(OnClick action) {
            this.action = action;
        }

        public OnClick getAction() {
            return action;
        }

        public int getButtonIcon() {
            return buttonIcon;
        }

        public int getButtonStringResource() {
            return buttonStringResource;
        }
    }

    LoginManager loginManager;

    private final Lazy<GetPlaybackableEpisodeInSerialUseCase> getPlaybackableEpisodeInSerial = KoinJavaComponent.inject(GetPlaybackableEpisodeInSerialUseCase.class);

    StartPlaybackDelegate startPlaybackDelegate;

    public ProductState getProductState(Product product, boolean resumeFeatureEnabled) {
        // Iterables.find with a null default returns null when no schedule is soon, so a null
        // list, an empty list, or a list with no soon entry all count as available.
        boolean itemTimeRangeIsAvailable = product.getDisplaySchedules() == null || Iterables.find(product.getDisplaySchedules(), Product.DisplaySchedule::isSoon,null) == null;
        boolean hasVideo = product.isHasVideo();
        Boolean loginRequired = product.getLoginRequired();
        Integer rating = product.getRating();
        // Boolean.TRUE.equals turns a null loginRequired into false.
        return getProductState(product.getType(), Boolean.TRUE.equals(loginRequired), itemTimeRangeIsAvailable, hasVideo, rating, resumeFeatureEnabled);
    }

    /**
     * Banners only get a button when they have video and are available; banners without video fall
     * through with an empty state. Non-banner items branch on login status. For example, a
     * logged-out user with loginRequired true gets LOG_IN, still shown with the play icon and
     * label.
     */
    private ProductState getProductState(String productType, boolean loginRequired, boolean itemTimeRangeIsAvailable, boolean hasVideo, Integer rating, boolean resumeFeatureEnabled) {
        ProductState result = new ProductState();
        if ("BANNER".equals(productType) && hasVideo) {
            if (itemTimeRangeIsAvailable) {
                result.productAction = ProductAction.PLAY;
                result.buttonIcon = R.drawable.ic_play;
                result.buttonStringResource = R.string.play;
            }
        } else if (!"BANNER".equals(productType)) {
            if (loginManager.isLoggedIn()) {
                result = routineIfUserIsLoggedIn(itemTimeRangeIsAvailable);
            } else {
                result = routineIfUserIsUnloggedIn(loginRequired);
            }
        }

        // No action chosen means the hidden state with its default no-op action is returned
        // unchanged.
        if (result.getProductAction() == null) {
            return result;
        }

        switch (result.getProductAction()) {
            case PLAY:
                // With the resume feature off, a PLAY button only opens the product details
                // instead of starting playback.
                if (!resumeFeatureEnabled) {
                    result.setAction(this::showProductDetails);
                    break;
                } else if (rating != null && rating >= 18 && getUserAge() == null) {
                    result.setAction((activity, product, disposable) -> activity.showAdultConsentDialog(() -> play(activity, product, disposable)));
                } else {
                    result.setAction(this::play);
                }
                break;
            case LOG_IN:
                result.setAction((mainActivity, product, disposable) -> mainActivity.showLogIn());
                break;
        }

        return result;
    }

    private void showProductDetails(MainActivity activity, Product product, CompositeDisposable compositeDisposable) {
        ActionHelper_.getInstance_(activity).onClicked(product, false);
    }

    /**
     * The button always uses the play icon and label. Only the action differs: LOG_IN when login
     * is required, otherwise PLAY.
     */
    private ProductState routineIfUserIsUnloggedIn(boolean isLoginRequired) {
        ProductState result = new ProductState();
        result.productAction = ProductAction.LOG_IN;
        result.productAction = isLoginRequired ? ProductAction.LOG_IN : ProductAction.PLAY;
        result.buttonIcon = R.drawable.ic_play;
        result.buttonStringResource = R.string.play;
        return result;
    }

    /**
     * A logged-in user gets PLAY only while the item is available; otherwise the state stays
     * hidden.
     */
    private ProductState routineIfUserIsLoggedIn(boolean itemTimeRangeIsAvailable) {
        ProductState result = new ProductState();
        if (itemTimeRangeIsAvailable) {
            result.productAction = ProductAction.PLAY;
            result.buttonIcon = R.drawable.ic_play;
            result.buttonStringResource = R.string.play;
        }
        return result;
    }

    /**
     * Dispatches on the kind of item. Serials look up a playable episode asynchronously; live
     * channels are only logged. EPG programmes play live or as catch-up depending on the current
     * time, and everything else starts playback directly by id and type.
     */
    private void play(MainActivity activity, Product item, CompositeDisposable compositeDisposable) {
        if (item.isSerial()) {
            // The episode lookup runs on the io scheduler, and the result is delivered on the main
            // thread as an episode id played with type "EPISODE". Errors are logged. Adding the
            // subscription to the caller's CompositeDisposable lets the caller cancel it.
            compositeDisposable.add(getPlaybackableEpisodeInSerial.getValue().invoke(item.getId(), null, null)
                    .map(Episode::getId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> startIntent(activity, integer, "EPISODE"), Timber::e)
            );
        } else if (item.isLive()) {
            Timber.e("play: live channels are not supported!");
        } else if (item.isLiveEpgProgramme()) {
            // Casting to EpgProgram relies on items that report isLiveEpgProgramme being
            // EpgProgram instances. A programme not yet started and not past falls to the warning
            // branch.
            if (CurrentTimeProvider.get().isCurrent(item.getSince(), item.getTill())) {
                activity.playLiveEvent((EpgProgram) item);
            } else if (CurrentTimeProvider.get().isPast(item.getTill())) {
                activity.playCatchup((EpgProgram) item);
            } else {
                Timber.w("play: no operation");
            }
        } else {
            startIntent(activity, item.getId(), item.getType());
        }
    }

    private void startIntent(Activity activity, int id, String type) {
        // The legacy type string is mapped to the domain type. The source and video kind are
        // always VIDEO and MOVIE, whatever the item is.
        startPlaybackDelegate.play(activity, id, StartPlaybackDelegate.protocolTypeToIxdaDorType(type), MediaSourceType.VIDEO, VideoType.MOVIE);
    }

    /**
     * Builds a legacy Product from a domain item so the Product-based OnClick actions can serve
     * domain items. Programmes become EpgProgram carrying their recording id. since and till must
     * be non-null, since both are converted through epoch milliseconds. loginRequired is copied
     * only for PayableItem.
     */
    private static Product toObsoleteModel(MediaDescriptionItem item) {
        final Product product;
        if (item instanceof Programme) {
            product = new EpgProgram();
            ((EpgProgram) product).setProgramRecordingId(((Programme) item).getOttRecordingId());
        } else {
            product = new Product();
        }
        product.setId(item.getId());
        product.setType(ProductMapper.convertIxdaDorItemTypeToLegacyProductType(item.getType()));
        product.setSince(new Date(item.getSince().toInstant().toEpochMilli()));
        product.setTill(new Date(item.getTill().toInstant().toEpochMilli()));
        if (item instanceof PayableItem) {
            product.setLoginRequired(((PayableItem) item).getLoginRequired());
        }
        return product;
    }

    /**
     * Has one abstract method, so lambdas and method references such as this::play fit it. The
     * MediaDescriptionItem overload converts the item with toObsoleteModel and delegates to the
     * Product version.
     */
    public interface OnClick {
        void action(MainActivity activity, Product product, CompositeDisposable compositeDisposable);
        default void action(MainActivity activity, MediaDescriptionItem item, CompositeDisposable compositeDisposable) {
            action(activity, toObsoleteModel(item), compositeDisposable);
        }
    }

    public enum ProductAction {
        PLAY,
        LOG_IN,
        SHOW_DETAILS,
        NO_ACTION
    }

    /**
     * Each call returns a new ProductNavigator_ with its login manager and playback delegate
     * already assigned.
     */
    public static ProductNavigator getInstance(Context context) {
        return ProductNavigator_.getInstance_(context);
    }
}
