/*
 * Feeds the hero pager one CardPageBannerFragment per section item, in random order.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.banner

import androidx.fragment.app.Fragment
import pl.draribex.foapp.apputils.recyclerview.adapter.FixedFragmentStateAdapter
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi

internal class HeroSectionPagerAdapter(container: Fragment) : FixedFragmentStateAdapter(container) {

    private val sectionItems: MutableList<SectionItemUi> = mutableListOf()

    fun setSection(section: SectionUi) {
        // The items are shuffled before they are appended, so each new adapter shows them in a
        // fresh random order.
        sectionItems.addAll(section.items.toList().shuffled())
    }

    override fun getItemCount() = sectionItems.size

    /**
     * Positions index the shuffled list, so position 0 is whichever item was shuffled first.
     */
    override fun createFragment(position: Int) =
        CardPageBannerFragment.newInstance(sectionItems[position])
}
