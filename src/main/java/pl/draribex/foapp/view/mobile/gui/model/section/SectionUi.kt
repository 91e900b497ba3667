/*
 * Turns a domain Section into a list entry for the section list, keeping id, title, content and
 * layout types, mapped items, an optional banner ad config and a site section label. The companion
 * diff callback matches entries by id and compares their contents with data-class equality.
 */
package pl.draribex.foapp.view.mobile.gui.model.section

import androidx.recyclerview.widget.DiffUtil

import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi

data class SectionUi(
    override val id: Int,
    override val title: String,
    override val type: Section.ContentType,
    override val layoutType: Section.LayoutType,
    override var items: List<SectionItemUi> = emptyList(),
    val adConfig: BannerAdConfig? = null,
    val siteSectionLabel: String? = null
): BaseSectionUi(id, title, type, layoutType, items) {

    /**
     * Builds the UI model straight from a domain Section, converting its items with
     * mapItemsToUiModels. The site section label comes from the caller, not from the section.
     */
    constructor(section: Section, siteSectionLabel: String) : this(
        section.id,
        section.title,
        section.contentType,
        section.layoutType,
        mapItemsToUiModels(section.items),
        section.adConfig,
        siteSectionLabel
    )

    override val itemCallback: DiffUtil.ItemCallback<out SectionUi>
        get() = DIFF_CALLBACK

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SectionUi>() {
            override fun areItemsTheSame(oldItem: SectionUi, newItem: SectionUi): Boolean {
                // Identity is the id alone, so a section whose title changed but kept id 7 is
                // treated as the same entry and rebound rather than removed and reinserted.
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(oldItem: SectionUi, newItem: SectionUi): Boolean {
                // Compares every constructor property, including adConfig and siteSectionLabel, so
                // a change to any of them triggers a rebind.
                return oldItem == newItem
            }
        }
    }

}
