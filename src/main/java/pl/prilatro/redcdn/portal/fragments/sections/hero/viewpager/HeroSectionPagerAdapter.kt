/*
 * Supplies a pager with one page per product of a section, chosen by the server's current time in
 * the server's zone and put in random order. The list is fixed when the adapter is built, so the
 * item count and the product at each position do not change for the adapter's lifetime.
 */
package pl.prilatro.redcdn.portal.fragments.sections.hero.viewpager

import androidx.fragment.app.Fragment

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime

import pl.draribex.foapp.apputils.recyclerview.adapter.FixedFragmentStateAdapter
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.prilatro.redcdn.portal.fragments.sections.hero.HeroSectionFragment
import pl.prilatro.redcdn.portal.fragments.sections.hero.HeroSectionViewConfig
import pl.prilatro.redcdn.portal.models.Product
import pl.prilatro.redcdn.portal.models.Section

class HeroSectionPagerAdapter(
    container: Fragment,
    section: Section
) : FixedFragmentStateAdapter(container) {

    private val isAutoplay: Boolean = section.isAutoplay

    /**
     * The shuffle runs once per adapter. The hosting fragment builds a new adapter on every
     * onStart, so each start can show a different order.
     */
    private val products: MutableList<Product> = run {
        section.getItemsByDateTime(LocalDateTime.ofInstant(Instant.ofEpochMilli(ServerTime.inMillis), ServerTime.zoneId)).apply{
            shuffle()
        }
    }

    /**
     * Only the product id and the section's autoplay flag are passed; isEvent and isSeasonsEmpty
     * keep their false defaults.
     */
    override fun createFragment(position: Int) =
        HeroSectionFragment.newInstance(HeroSectionViewConfig(products[position].id, isAutoplay = isAutoplay))

    override fun getItemCount() = products.size
}
