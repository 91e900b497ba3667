/*
 * Feeds a pager with one hero page per item of the given section. The item order is shuffled once,
 * when the adapter is built. Each page receives a config holding that item's id, with autoplay on.
 */
package pl.prilatro.redcdn.portal.fragments.index

import androidx.fragment.app.Fragment
import pl.draribex.foapp.apputils.recyclerview.adapter.FixedFragmentStateAdapter
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.prilatro.redcdn.portal.fragments.sections.hero.HeroSectionFragment
import pl.prilatro.redcdn.portal.fragments.sections.hero.HeroSectionViewConfig

class HeroSectionPagerAdapter(
    container: Fragment,
    val section: SectionUi,
) : FixedFragmentStateAdapter(container) {
    /**
     * Shuffled only here, so each position keeps pointing at the same item for the adapter's
     * lifetime.
     */
    private val sectionItems: List<SectionItemUi> = section.items.shuffled().toList()

    override fun createFragment(position: Int): Fragment {
        val sectionItemId = sectionItems[position].id
        val heroFragmentViewConfig = HeroSectionViewConfig(
            itemId = sectionItemId,
            isAutoplay = true
        )
        return HeroSectionFragment.newInstance(heroFragmentViewConfig)
    }

    override fun getItemCount(): Int = sectionItems.size
}
