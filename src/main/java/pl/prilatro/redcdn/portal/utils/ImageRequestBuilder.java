/*
 * Builds one Glide request and starts it in loadInto. The setters only store a value and return
 * this, so they take effect only when called before loadInto. loadInto reports onPreparing, turns
 * the URL into a model with headers, chains the placeholder as Glide's error request, attaches the
 * callback as a listener and loads into the view.
 */
package pl.prilatro.redcdn.portal.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * One Glide image request built by ImageLoaderBridge: the image URL with the bridge's headers, an
 * optional remote placeholder shown when the image is missing or fails, and an optional callback.
 */
public class ImageRequestBuilder {

    /**
     * Supplies the request headers when the request starts.
     */
    public interface HeadersProvider {
        /**
         * Called each time a URL becomes a Glide model, so a load that has a placeholder calls it
         * twice.
         */
        Headers provide();
    }

    private final String url;
    private final HeadersProvider headersProvider;
    private final DrawableTransitionOptions transitionOptions;
    private String placeholderUrl;
    private ImageLoaderBridge.ImageLoadingCallback callback;

    public ImageRequestBuilder(String url, HeadersProvider headersProvider, DrawableTransitionOptions transitionOptions) {
        this.url = url;
        this.headersProvider = headersProvider;
        this.transitionOptions = transitionOptions;
    }

    public ImageRequestBuilder remotePlaceholderUrl(String placeholderUrl) {
        this.placeholderUrl = placeholderUrl;
        return this;
    }

    public ImageRequestBuilder setCallback(ImageLoaderBridge.ImageLoadingCallback callback) {
        this.callback = callback;
        return this;
    }

    public void loadInto(ImageView imageView) {
        if (callback != null) {
            callback.onPreparing(url);
        }
        // Glide.with(imageView) ties the request to the lifecycle of the view's host.
        RequestBuilder<Drawable> request = Glide.with(imageView).load(toModel(url));
        if (transitionOptions != null) {
            request = request.transition(transitionOptions);
        }
        if (placeholderUrl != null) {
            // Glide starts the error request only when the main one fails, so the placeholder is
            // fetched only then.
            request = request.error(Glide.with(imageView).load(toModel(placeholderUrl)));
        }
        if (callback != null) {
            // Both hooks return false, so Glide goes on to handle the failure or set the drawable
            // itself.
            request = request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    callback.onError();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    callback.onSuccess();
                    return false;
                }
            });
        }
        request.into(imageView);
    }

    private Object toModel(String imageUrl) {
        if (imageUrl == null) {
            return null;
        }
        // With no provider the plain String URL is the model; with one, a GlideUrl carries the
        // headers supplied at this moment.
        return headersProvider != null ? new GlideUrl(imageUrl, headersProvider.provide()) : imageUrl;
    }
}
