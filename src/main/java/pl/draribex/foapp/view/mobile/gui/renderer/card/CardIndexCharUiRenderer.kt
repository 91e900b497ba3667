/*
 * Binds an index character card, colouring it by selection state and forwarding throttled taps to
 * the click callback supplied by the caller.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.card

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CardIndexCharBinding
import pl.draribex.foapp.view.mobile.gui.model.IndexCharUi

import timber.log.Timber

class CardIndexCharUiRenderer(
    private val clickAction: (indexChar: IndexCharUi) -> Unit
) : BaseRenderer<CardIndexCharBinding, IndexCharUi>() {

    override fun bindViewHolder(vh: BaseViewHolder<CardIndexCharBinding>, item: IndexCharUi) {
        vh.binding.setSelectedChar(item.indexChar)
        // Picks a colour resource id, not a colour value. It is resolved against the item view's
        // context on the next line.
        val colorAccent = if (item.isSelected) R.color.colorAccent else R.color.regularText
        vh.binding.characterItem.setTextColor(ContextCompat.getColor(vh.itemView.context, colorAccent))
        // throttleFirst passes the first tap and drops the others for three seconds. Taps at 0 s,
        // 1 s and 3.5 s fire clickAction at 0 s and 3.5 s only. The throttle timer runs on the
        // computation scheduler, so observeOn moves delivery back to the main thread. Errors are
        // logged through Timber.
        vh.binding.root.clicks()
            .throttleFirst(3L, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ clickAction(item) }, Timber::e)
            .addTo(CompositeDisposable())
    }

    override fun getLayoutId() = R.layout.card_index_char
}
