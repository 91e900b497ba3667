/*
 * Chooses an image URL from a source's covers and hands it to an ImageRequestBuilder for loading.
 * Cover maps are keyed by the aspect-ratio strings of ImageType. Each pick tries the requested
 * type and size, then walks a fixed fallback list, and uses only the first cover of a list. Every
 * builder gets the default transition and a reference to provideGlideHeaders, which adds a
 * User-Agent and, when the REST client has credentials, an Authorization header. context and
 * restClient are filled by ImageLoaderBridge_.init_.
 */
package pl.prilatro.redcdn.portal.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.ImageView;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding;
import pl.prilatro.redcdn.portal.models.ArtworkSource;
import pl.prilatro.redcdn.portal.models.Cover;
import pl.prilatro.redcdn.portal.models.ImagesSource;
import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient;

import timber.log.Timber;

public class ImageLoaderBridge {

    public static final String TAG = "ImageLoaderBridge";

    public static final String PLACEHOLDER_HORIZONTAL = "https://cdn.example/static/images/no-image-movie.png";
    public static final String PLACEHOLDER_VERTICAL = "https://cdn.example/static/images/no-image-movie.png";

    private final static String GLIDE_HEADER_AUTH_KEY = "Authorization";
    private final static String GLIDE_HEADER_USER_AGENT_KEY = "User-Agent";

    private static final String GLIDE_HEADER_USER_AGENT_VALUE = "glide/4.0.0 Android";
    private static final DrawableTransitionOptions TRANSITION_OPTIONS_DEFAULT = ImageBinding.INSTANCE.getTRANSITION_OPTIONS_DEFAULT();

    private static final String REQUIRE_NON_NULL_ARG_MSG = "At least one of arguments can't be null";
    /**
     * Fallbacks for vertical picks. For pickVerticalImageMini the first entry repeats the
     * requested pair, so the first new candidate is square main.
     */
    private static final List<Pair<ImageType, ImageSize>> FALLBACK_ORDER_VERTICAL = Lists.newArrayList(
            new Pair<>(ImageType.VERTICAL, ImageSize.MINI),
            new Pair<>(ImageType.SQUARE, ImageSize.MAIN),
            new Pair<>(ImageType.SQUARE, ImageSize.MINI),
            new Pair<>(ImageType.HORIZONTAL, ImageSize.MINI),
            new Pair<>(ImageType.HORIZONTAL, ImageSize.MAIN)
    );
    /**
     * Used by pickArtwork: after the requested type at main size come square main, then vertical
     * main, then the mini and horizontal variants.
     */
    private static final List<Pair<ImageType, ImageSize>> FALLBACK_ORDER_DEFAULT = Lists.newArrayList(
            new Pair<>(ImageType.SQUARE, ImageSize.MAIN),
            new Pair<>(ImageType.VERTICAL, ImageSize.MAIN),
            new Pair<>(ImageType.SQUARE, ImageSize.MINI),
            new Pair<>(ImageType.HORIZONTAL, ImageSize.MINI),
            new Pair<>(ImageType.HORIZONTAL, ImageSize.MAIN)
    );
    /**
     * Fallbacks for mini picks, which prefer any mini image before any main image.
     */
    private static final List<Pair<ImageType, ImageSize>> FALLBACK_ORDER_DEFAULT_MINI = Lists.newArrayList(
            new Pair<>(ImageType.SQUARE, ImageSize.MINI),
            new Pair<>(ImageType.HORIZONTAL, ImageSize.MINI),
            new Pair<>(ImageType.VERTICAL, ImageSize.MINI),
            new Pair<>(ImageType.SQUARE, ImageSize.MAIN),
            new Pair<>(ImageType.VERTICAL, ImageSize.MAIN),
            new Pair<>(ImageType.HORIZONTAL, ImageSize.MAIN)
    );

    protected Context context;
    protected IxdaDorClient restClient;

    public static String fixUrl(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("//")) {
            url = "https:".concat(url);
        } else {
            url = url.replaceFirst("http:", "https:");
        }
        return url;
    }

    @Deprecated
    public void load(ImageView view, String imageUrl) {
        fromUrl(imageUrl).loadInto(view);
    }

    /**
     * A null source throws NullPointerException. A null map or no match yields a null URL, and the
     * builder still receives the remote placeholder.
     */
    public ImageRequestBuilder pickHorizontalImageMini(ImagesSource imagesSource) {
        Objects.requireNonNull(imagesSource, REQUIRE_NON_NULL_ARG_MSG);
        String imageUrl = pickImageUrl(imagesSource.getImages(), ImageType.HORIZONTAL, ImageSize.MINI, FALLBACK_ORDER_DEFAULT_MINI);
        return fromUrl(imageUrl).remotePlaceholderUrl(ImageLoaderBridge.PLACEHOLDER_HORIZONTAL);
    }

    public ImageRequestBuilder pickVerticalImageMini(ImagesSource imagesSource) {
        Objects.requireNonNull(imagesSource, REQUIRE_NON_NULL_ARG_MSG);
        String imageUrl = pickImageUrl(imagesSource.getImages(), ImageType.VERTICAL, ImageSize.MINI, FALLBACK_ORDER_VERTICAL);
        return fromUrl(imageUrl).remotePlaceholderUrl(ImageLoaderBridge.PLACEHOLDER_HORIZONTAL);
    }

    /**
     * Example: with only a "1x1" list present, vertical main and vertical mini both miss, then
     * square main returns the main URL of that list's first cover.
     */
    public ImageRequestBuilder pickVerticalImageMain(ImagesSource imagesSource) {
        Objects.requireNonNull(imagesSource, REQUIRE_NON_NULL_ARG_MSG);
        String imageUrl = pickImageUrl(imagesSource.getImages(), ImageType.VERTICAL, ImageSize.MAIN, FALLBACK_ORDER_VERTICAL);
        return fromUrl(imageUrl).remotePlaceholderUrl(ImageLoaderBridge.PLACEHOLDER_HORIZONTAL);
    }

    /**
     * The method reference means credentials are read each time the builder invokes it, not when
     * the builder is created.
     */
    public ImageRequestBuilder fromUrl(String imageUrl) {
        return new ImageRequestBuilder(imageUrl, this::provideGlideHeaders, TRANSITION_OPTIONS_DEFAULT);
    }

    /**
     * Artworks are searched first with the full fallback order. Only when that yields nothing and
     * the source also implements ImagesSource are its regular images searched the same way.
     */
    public ImageRequestBuilder pickArtwork(ArtworkSource artworkSource, ImageType imageType) {
        Objects.requireNonNull(artworkSource, REQUIRE_NON_NULL_ARG_MSG);

        final Map<String, List<Cover>> artworksSource = artworkSource.getArtworks();
        String imageUrl = pickImageUrl(artworksSource, imageType, ImageSize.MAIN, FALLBACK_ORDER_DEFAULT);
        // No matching artwork: fall back to the source's regular images.
        if (imageUrl == null && artworkSource instanceof ImagesSource) {
            final ImagesSource imagesSource = (ImagesSource) artworkSource;
            imageUrl = pickImageUrl(imagesSource.getImages(), imageType, ImageSize.MAIN, FALLBACK_ORDER_DEFAULT);
        }
        return fromUrl(imageUrl).remotePlaceholderUrl(ImageLoaderBridge.PLACEHOLDER_HORIZONTAL);
    }

    /**
     * A null map returns null without trying fallbacks, and a null fallback list means only the
     * exact pair is tried.
     */
    private String pickImageUrl(Map<String, List<Cover>> coverSource, ImageType imageType, ImageSize imageSize, List<Pair<ImageType, ImageSize>> fallbackOrder) {
        if (coverSource == null) {
            Timber.w("Map with covers == null");
            return null;
        }
        String imageUrl = pickImageUrl(coverSource, imageType, imageSize);
        if (imageUrl != null) {
            return imageUrl;
        }
        Timber.w("Requested image is not available. Args: Type[%s], Size[%s], Fallback[%s]", imageType, imageSize, fallbackOrder);
        if (fallbackOrder == null) {
            return null;
        }
        for (Pair<ImageType, ImageSize> fallback : fallbackOrder) {
            imageUrl = pickImageUrl(coverSource, fallback.first, fallback.second);
            if (imageUrl != null) {
                return imageUrl;
            }
        }
        return null;
    }

    /**
     * An absent or empty list for the ratio key counts as a miss. Only the first cover is
     * considered, even if later ones have URLs, and a null URL from it also counts as a miss for
     * the caller.
     */
    private String pickImageUrl(Map<String, List<Cover>> coverSource, ImageType imageType, ImageSize imageSize) {
        if (coverSource == null) {
            return null;
        }
        List<Cover> imageCovers = coverSource.get(imageType.ratio);
        if (imageCovers == null || imageCovers.isEmpty()) {
            return null;
        }
        return imageSize.getUrl(imageCovers.get(0));
    }

    /**
     * restClient must be set before this runs, or reading credentials throws NullPointerException.
     * Empty or null credentials leave out the Authorization header.
     */
    private Headers provideGlideHeaders() {
        LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
        headersBuilder.addHeader(ImageLoaderBridge.GLIDE_HEADER_USER_AGENT_KEY, ImageLoaderBridge.GLIDE_HEADER_USER_AGENT_VALUE);

        String credentials = this.restClient.getCredentials();
        if (!TextUtils.isEmpty(credentials)) {
            headersBuilder.addHeader(ImageLoaderBridge.GLIDE_HEADER_AUTH_KEY, credentials);
        }
        return headersBuilder.build();
    }

    /**
     * Callbacks for one load: preparation with the chosen URL, then either success or error.
     */
    public interface ImageLoadingCallback {

        void onPreparing(String url);

        void onSuccess();

        void onError();
    }

    /**
     * Default no-op bodies let listeners override only the events they need.
     */
    public interface SimpleImageLoadingCallback extends ImageLoadingCallback {

        default void onPreparing(String url) {
        }

        default void onSuccess() {
        }

        default void onError() {
        }
    }

    /**
     * ratio is the key looked up in cover maps; for example, HORIZONTAL reads the "16x9" list.
     */
    public enum ImageType {
        HORIZONTAL("16x9"),
        SQUARE("1x1"),
        VERTICAL("3x4");

        String ratio;

        ImageType(String ratio) {
            this.ratio = ratio;
        }

    }

    public enum ImageSize {
        MAIN, MINI;

        /**
         * Java does not treat a switch over an enum as exhaustive, so the trailing return is
         * needed to compile; it matches MAIN.
         */
        public String getUrl(Cover source) {
            switch (this) {
                case MAIN:
                    return source.getMainUrl();
                case MINI:
                    return source.getMiniUrl();
            }
            return source.getMainUrl();
        }
    }
}
