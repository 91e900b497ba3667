/*
 * Shows one item of the section, picked at random on every bind. Banner items hide the play button
 * and send their app URL string to the callback when the image is tapped. Any other item shows the
 * play button and has no tap handler.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.banner

import android.view.View
import kotlin.random.Random
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SectionBannerRandomBinding
import pl.draribex.foapp.view.mobile.gui.model.item.BannerItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi

data class RandomBannerSectionUiRenderer(
    private val clickAction: (String) -> Unit
) : BaseRenderer<SectionBannerRandomBinding, SectionUi>() {

    override fun bindViewHolder(vh: BaseViewHolder<SectionBannerRandomBinding>, item: SectionUi) {
        // Random.nextInt needs a size above zero, so the section must have at least one item. With
        // 3 items the index is 0, 1 or 2.
        val randomItem = item.items[Random.nextInt(item.items.size)]

        vh.binding.item = randomItem

        if (randomItem is BannerItemUi){
            vh.binding.playButton.visibility = View.GONE
            vh.binding.image.setOnClickListener {
                clickAction.invoke(randomItem.urlApp.toUriString())
            }
        } else {
            vh.binding.playButton.visibility = View.VISIBLE
            // View holders are recycled, so the listener from a banner bound earlier has to be
            // removed here.
            vh.binding.image.setOnClickListener(null)
        }
    }

    override fun getLayoutId(): Int = R.layout.section_banner_random

}
