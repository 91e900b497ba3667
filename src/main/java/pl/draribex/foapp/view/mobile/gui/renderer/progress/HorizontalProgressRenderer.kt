/*
 * Binds a ProgressLoader to the horizontal_progress_item layout by handing it to the generated
 * binding's item variable, so the layout's own binding expressions decide how the progress row
 * looks.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.progress

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.HorizontalProgressItemBinding
import pl.draribex.foapp.view.mobile.gui.model.progress.ProgressLoader

class HorizontalProgressRenderer: BaseRenderer<HorizontalProgressItemBinding, ProgressLoader>() {

    override fun getLayoutId(): Int {
        return R.layout.horizontal_progress_item
    }

    override fun bindViewHolder(vh: BaseViewHolder<HorizontalProgressItemBinding>, item: ProgressLoader) {
        vh.binding.item = item
    }

}
