/*
 * Binds a media item to a TV-screen poster card and turns taps on its container into throttled
 * calls to the click callback supplied by the caller.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.card

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CardGenericMediaTvscreenPosterBinding
import pl.draribex.foapp.view.mobile.gui.model.item.MediaItemUi

import timber.log.Timber

data class MediaItemTvScreenPosterUiRenderer(
    private val clickAction: (mediaItem: MediaItemUi) -> Unit
): BaseRenderer<CardGenericMediaTvscreenPosterBinding, MediaItemUi>() {

    override fun bindViewHolder(vh: BaseViewHolder<CardGenericMediaTvscreenPosterBinding>, item: MediaItemUi) {
        // Hands the item to the layout's data-binding variable, which fills the poster's views.
        vh.binding.item = item
        // Only taps on itemContainer are observed, not the whole root. After the first tap,
        // further taps within three seconds are dropped, and the callback runs on the main thread.
        vh.binding.itemContainer.clicks()
            .throttleFirst(3L, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ clickAction(item) }, Timber::e)
            .addTo(CompositeDisposable())
    }

    override fun getLayoutId() = R.layout.card_generic_media_tvscreen_poster
}
