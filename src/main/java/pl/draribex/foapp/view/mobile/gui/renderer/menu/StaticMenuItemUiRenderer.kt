/*
 * Binds a MenuItemUi into a static menu row and turns container taps into an RxJava click stream
 * that fires the constructor callback at most once per three seconds, on the main thread.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.menu

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.MenuItemStaticBinding
import pl.draribex.foapp.view.mobile.gui.model.MenuItemUi

import timber.log.Timber

class StaticMenuItemUiRenderer(
    private val clickAction:(menuItem:MenuItemUi) -> Unit
) : BaseRenderer<MenuItemStaticBinding, MenuItemUi>(){

    override fun getLayoutId(): Int = R.layout.menu_item_static

    override fun bindViewHolder(vh: BaseViewHolder<MenuItemStaticBinding>, item: MenuItemUi) {

        with(vh.binding){
            this.item = item
            // throttleFirst passes the first tap and drops the rest for 3 seconds timed on the
            // computation scheduler; observeOn returns to the main thread before the callback
            // runs, and stream errors go to Timber.
            menuItemContainer.clicks()
                .throttleFirst(3, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        clickAction(item)
                    },
                    Timber::e
                ).addTo(CompositeDisposable())
            vh.binding.executePendingBindings()
        }
    }
}
