/*
 * Fills a related-link row from a RelatedLinkUi by handing the item to the data binding, which
 * drives every view in the row; no click listener is set here.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.links

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.RelatedLinkItemBinding
import pl.draribex.foapp.view.mobile.gui.model.RelatedLinkUi

class RelatedLinkRenderer : BaseRenderer<RelatedLinkItemBinding, RelatedLinkUi>(){

    override fun getLayoutId(): Int = R.layout.related_link_item

    override fun bindViewHolder(vh: BaseViewHolder<RelatedLinkItemBinding>, item: RelatedLinkUi) {
        vh.binding.item = item
    }
}
