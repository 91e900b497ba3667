/*
 * UI model of the alphabet-indexed section: the base section fields plus a list of index
 * characters. The secondary constructor turns domain items into item UI models through the base
 * class's mapItemsToUiModels. It also fixes id to ID and type to APP_INTERNAL, so the base
 * enumItem gives APP_INTERNAL__ALPHABET_INDEXED when the given layoutType is ALPHABET_INDEXED.
 * equals and hashCode cover the same six fields, and DIFF_CALLBACK relies on that equals for its
 * content check.
 */
package pl.draribex.foapp.view.mobile.gui.model.section

import androidx.recyclerview.widget.DiffUtil
import java.util.Objects
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.view.mobile.gui.model.IndexCharUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi

/**
 * indexChars is a var and is part of equals and hashCode, so changing it on an instance that is
 * already stored changes that instance's hash and how it compares.
 */
@Suppress("KDocUnresolvedReference")
data class AlphabetIndexedSectionUi(

    override val id: Int,
    override val title: String,
    override val type: Section.ContentType,
    override val layoutType: Section.LayoutType,
    override val items: List<SectionItemUi> = emptyList(),

    var indexChars: List<IndexCharUi> = emptyList()

) : BaseSectionUi(id = id, title = title, type = type, layoutType = layoutType, items = items) {

    /**
     * Builds the section from domain items, always with the static [ID]
     * and [Section.ContentType.APP_INTERNAL].
     */
    constructor(
        title: String,
        layoutType: Section.LayoutType,
        indexCharacters: List<IndexCharUi>,
        sectionItems: List<IxdaDorItem>
    ) :
            this(
                id = ID,
                title = title,
                type = Section.ContentType.APP_INTERNAL,
                layoutType = layoutType,
                items = mapItemsToUiModels(sectionItems),

                indexChars = indexCharacters
            )

    /**
     * Compares the base fields, items and indexChars. Against any other type, only the base
     * comparison decides.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is AlphabetIndexedSectionUi)
            super.equals(other)
        else
            id == other.id && title == other.title && type == other.type && layoutType == other.layoutType &&
                    items == other.items &&
                    indexChars == other.indexChars
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields that equals compares, so equal sections always give equal
        // hashes.
        return Objects.hash(id, title, type, layoutType, items, indexChars)
    }

    companion object {
        /**
         * Every section built through the secondary constructor gets this one id, so
         * areItemsTheSame treats any two of them as the same item.
         */
        const val ID = -123456

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AlphabetIndexedSectionUi>() {
            override fun areItemsTheSame(oldItem: AlphabetIndexedSectionUi, newItem: AlphabetIndexedSectionUi): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: AlphabetIndexedSectionUi, newItem: AlphabetIndexedSectionUi): Boolean {
                // Uses the overridden equals, so a change in items or indexChars alone makes
                // DiffUtil report the section as changed.
                return oldItem == newItem
            }
        }
    }

    /**
     * Returns the single companion instance instead of creating a new callback on each access.
     */
    override val itemCallback: DiffUtil.ItemCallback<AlphabetIndexedSectionUi>
        get() = DIFF_CALLBACK
}
