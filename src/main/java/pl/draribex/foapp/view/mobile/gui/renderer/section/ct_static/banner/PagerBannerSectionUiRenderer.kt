/*
 * Binds a section to a ViewPager2 of hero cards with left and right scroll arrows. Each bind
 * creates a new HeroSectionPagerAdapter hosted by the given fragment. It then replaces the
 * page-change callback kept in the pager's tag with a new one, which hides the left arrow on the
 * first page and the right arrow on the last.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.banner

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SectionBannerPagerBinding
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi

/**
 * Section representation in horizontal scrolled pager.
 */
data class PagerBannerSectionUiRenderer(val fragment: Fragment, private val clickAction: (String) -> Unit) : BaseRenderer<SectionBannerPagerBinding, SectionUi>() {

    override fun bindViewHolder(vh: BaseViewHolder<SectionBannerPagerBinding>, item: SectionUi) {
        val pager = HeroSectionPagerAdapter(fragment)
        vh.binding.heroViewPager.adapter = pager
        pager.setSection(item)
        (vh.binding.heroViewPager.tag as? ViewPager2.OnPageChangeCallback)?.let {
            vh.binding.heroViewPager.unregisterOnPageChangeCallback(it)
        }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // nothing.
            }

            // With 5 pages, lastIndex is 4: position 0 hides the left arrow and position 4 hides
            // the right one. With a single page, both arrows are hidden.
            override fun onPageSelected(position: Int) {
                vh.binding.heroViewPager.adapter?.let { adapter ->
                    val lastIndex = adapter.itemCount - 1
                    // INVISIBLE rather than GONE keeps the arrow's space, so the layout does not
                    // shift between pages.
                    vh.binding.scrollLeft.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
                    vh.binding.scrollRight.visibility = if (position == lastIndex) View.INVISIBLE else View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // nothing.
            }
        }
        // Keeping the callback in the tag lets the next bind of this reused view find it and
        // unregister it, so callbacks do not pile up.
        vh.binding.heroViewPager.tag = callback
        vh.binding.heroViewPager.registerOnPageChangeCallback(callback)
    }

    override fun getLayoutId(): Int = R.layout.section_banner_pager
}
