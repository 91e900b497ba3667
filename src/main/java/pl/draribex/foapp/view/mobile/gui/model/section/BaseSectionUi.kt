/*
 * Base UI model for a section: id, title, content type, layout type and item UI models, exposed as
 * an EnumRenderableListItem whose enumItem picks one RenderType from the pair of content type and
 * layout type. Supported pairs map to a render type. A NOT_KNOWN layout is passed to reportIssue
 * and falls back to NOT_KNOWN_RENDER_TYPE. COLUMNS or ALPHABET_INDEXED outside APP_INTERNAL throw
 * their own exceptions, and any other pair throws NoRenderTypeException. Subclasses build their
 * items with mapItemsToUiModels, which turns domain items into BannerItemUi or GenericMediaItemUi.
 */
package pl.draribex.foapp.view.mobile.gui.model.section

import pl.draribex.foapp.apputils.exception.reportIssue
import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Banner
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section.ContentType.ALGORITHMIC
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section.ContentType.APP_INTERNAL
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section.ContentType.RELATED_CLIPS
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section.ContentType.STATIC
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section.ContentType.SUBSCRIBER_FAVORITE
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section.ContentType.SUBSCRIBER_WATCHED
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section.LayoutType.ALPHABET_INDEXED
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section.LayoutType.BANNER
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section.LayoutType.COLLECTION
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section.LayoutType.COLUMNS
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section.LayoutType.HERO
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section.LayoutType.NOT_KNOWN
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section.LayoutType.ONE_LINE
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section.LayoutType.TWO_LINES
import pl.draribex.foapp.view.mobile.gui.model.item.BannerItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi.RenderType.APP_INTERNAL__ALPHABET_INDEXED
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi.RenderType.APP_INTERNAL__COLUMNS
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi.RenderType.RELATED_CLIPS__ONE_LINE
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi.RenderType.STATIC__BANNER
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi.RenderType.STATIC__COLLECTION
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi.RenderType.STATIC__ONE_LINE
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi.RenderType.STATIC__TWO_LINES
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi.RenderType.SUBSCRIBER_FAVORITE__ONE_LINE
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi.RenderType.SUBSCRIBER_WATCHED__ONE_LINE

/**
 * The fields are open so that a data-class subclass can override each one with its own constructor
 * property, as AlphabetIndexedSectionUi does; enumItem reads type and layoutType through these
 * properties and so sees the subclass's values.
 */
abstract class BaseSectionUi(
    open val id: Int,
    open val title: String,
    open val type: Section.ContentType,
    open val layoutType: Section.LayoutType,
    open val items: List<SectionItemUi>
) : EnumRenderableListItem<BaseSectionUi.RenderType> {


    // Unknown layouts are reported and rendered as NOT_KNOWN_RENDER_TYPE; unsupported combinations throw.
    override val enumItem: RenderType get() {
        // Recomputed on every read, with nothing cached: the outer when picks by content type and
        // the inner one by layout. For example, STATIC with TWO_LINES gives STATIC__TWO_LINES,
        // while APP_INTERNAL with ONE_LINE reaches the inner else and throws
        // NoRenderTypeException.
        return when (type) {
            APP_INTERNAL ->
                when (layoutType) {
                    COLUMNS -> APP_INTERNAL__COLUMNS
                    ALPHABET_INDEXED -> APP_INTERNAL__ALPHABET_INDEXED

                    // Because the getter runs on every read, reportIssue is called again each time
                    // enumItem is read for a NOT_KNOWN layout.
                    NOT_KNOWN -> {
                        // The message reads, for example, "There is no render type:
                        // APP_INTERNAL__NOT_KNOWN " with a trailing space; every content branch
                        // builds the same message.
                        reportIssue("There is no render type: $type" + "__" + "$layoutType ")
                        RenderType.NOT_KNOWN_RENDER_TYPE
                    }

                    else -> throw NoRenderTypeException(type, layoutType)
                }


            // ALGORITHMIC shares every STATIC mapping, so for example ALGORITHMIC with COLLECTION
            // gives STATIC__COLLECTION.
            STATIC, ALGORITHMIC ->
                when (layoutType) {
                    // HERO has no render type of its own and resolves to STATIC__BANNER, the same
                    // as BANNER.
                    HERO, BANNER -> STATIC__BANNER
                    ONE_LINE -> STATIC__ONE_LINE
                    TWO_LINES -> STATIC__TWO_LINES
                    COLLECTION -> STATIC__COLLECTION

                    // COLUMNS and ALPHABET_INDEXED are matched before else so that they throw
                    // their specific exceptions instead of NoRenderTypeException; this pair of
                    // checks repeats in every branch except APP_INTERNAL.
                    COLUMNS -> throw ColumnsOnlyForAppInternalException()
                    ALPHABET_INDEXED -> throw AlphabetIndexedOnlyForAppInternalException()

                    NOT_KNOWN -> {
                        reportIssue("There is no render type: $type" + "__" + "$layoutType ")
                        RenderType.NOT_KNOWN_RENDER_TYPE
                    }

                    else -> throw NoRenderTypeException(type, layoutType)
                }


            // Subscriber and related-clips content accepts only ONE_LINE; any other layout apart
            // from NOT_KNOWN, COLUMNS and ALPHABET_INDEXED, such as TWO_LINES, throws
            // NoRenderTypeException.
            SUBSCRIBER_WATCHED ->
                when (layoutType) {
                    ONE_LINE -> SUBSCRIBER_WATCHED__ONE_LINE

                    COLUMNS -> throw ColumnsOnlyForAppInternalException()
                    ALPHABET_INDEXED -> throw AlphabetIndexedOnlyForAppInternalException()

                    NOT_KNOWN -> {
                        reportIssue("There is no render type: $type" + "__" + "$layoutType ")
                        RenderType.NOT_KNOWN_RENDER_TYPE
                    }

                    else -> throw NoRenderTypeException(type, layoutType)
                }

            SUBSCRIBER_FAVORITE ->
                when (layoutType) {
                    ONE_LINE -> SUBSCRIBER_FAVORITE__ONE_LINE

                    COLUMNS -> throw ColumnsOnlyForAppInternalException()
                    ALPHABET_INDEXED -> throw AlphabetIndexedOnlyForAppInternalException()

                    NOT_KNOWN -> {
                        reportIssue("There is no render type: $type" + "__" + "$layoutType ")
                        RenderType.NOT_KNOWN_RENDER_TYPE
                    }

                    else -> throw NoRenderTypeException(type, layoutType)
                }


            RELATED_CLIPS ->
                when (layoutType) {
                    ONE_LINE -> RELATED_CLIPS__ONE_LINE

                    COLUMNS -> throw ColumnsOnlyForAppInternalException()
                    ALPHABET_INDEXED -> throw AlphabetIndexedOnlyForAppInternalException()

                    NOT_KNOWN -> {
                        reportIssue("There is no render type: $type" + "__" + "$layoutType ")
                        RenderType.NOT_KNOWN_RENDER_TYPE
                    }

                    else -> throw NoRenderTypeException(type, layoutType)
                }


            // Advertisements get render types separate from the STATIC ones, even for ONE_LINE and
            // TWO_LINES, and LEADERBOARD is accepted only here, so STATIC with LEADERBOARD throws
            // NoRenderTypeException.
            Section.ContentType.ADVERTISEMENT ->
                when (layoutType) {
                    Section.LayoutType.LEADERBOARD -> RenderType.ADVERTISEMENT__LEADERBOARD
                    Section.LayoutType.ONE_LINE -> RenderType.ADVERTISEMENT__ONE_LINE
                    Section.LayoutType.TWO_LINES -> RenderType.ADVERTISEMENT__TWO_LINES

                    Section.LayoutType.COLUMNS -> throw ColumnsOnlyForAppInternalException()
                    Section.LayoutType.ALPHABET_INDEXED -> throw AlphabetIndexedOnlyForAppInternalException()

                    Section.LayoutType.NOT_KNOWN -> {
                        reportIssue("There is no render type: $type" + "__" + "$layoutType ")
                        RenderType.NOT_KNOWN_RENDER_TYPE
                    }

                    else -> throw NoRenderTypeException(type, layoutType)
                }

            else -> throw NoRenderTypeException(type, layoutType)
        }

    }


    /**
     * Each value is named CONTENT__LAYOUT after the pair that yields it in enumItem, and some
     * branch there returns every value. A new value needs a matching branch in enumItem; until
     * then its pair keeps throwing NoRenderTypeException.
     */
    enum class RenderType {
        STATIC__BANNER,
        STATIC__ONE_LINE,
        STATIC__TWO_LINES,
        STATIC__COLLECTION,

        ADVERTISEMENT__LEADERBOARD,
        ADVERTISEMENT__ONE_LINE,
        ADVERTISEMENT__TWO_LINES,

        APP_INTERNAL__COLUMNS,
        APP_INTERNAL__ALPHABET_INDEXED,

        SUBSCRIBER_WATCHED__ONE_LINE,

        SUBSCRIBER_FAVORITE__ONE_LINE,

        RELATED_CLIPS__ONE_LINE,

        NOT_KNOWN_RENDER_TYPE
    }


    companion object {
        /**
         * JvmStatic exposes this as a static method on the class for Java callers, and protected
         * limits it to subclasses, as in AlphabetIndexedSectionUi's secondary constructor.
         */
        @JvmStatic
        protected fun mapItemsToUiModels(items: List<IxdaDorItem>): List<SectionItemUi> {
            // Keeps input order and drops items of any other type, so the result can be shorter:
            // [Banner, X, MediaDescriptionItem], where X is neither type, gives [BannerItemUi,
            // GenericMediaItemUi]; an empty list gives an empty list.
            return items.mapNotNull {
                // Banner is tested first, so an item matching both types would become a
                // BannerItemUi.
                when (it) {
                    is Banner -> BannerItemUi(it)
                    is MediaDescriptionItem -> GenericMediaItemUi.from(it)

                    else -> null
                }
            }
        }
    }


    /**
     * Thrown by enumItem for COLUMNS under each handled content type except APP_INTERNAL; a
     * content type outside the handled ones throws NoRenderTypeException instead, even with
     * COLUMNS.
     */
    class ColumnsOnlyForAppInternalException : IllegalStateException(
        "LayoutType.COLUMNS is only for ContentType.APP_INTERNAL"
    )

    /**
     * Follows the same rule for ALPHABET_INDEXED. All three exceptions extend
     * IllegalStateException, so a single catch of that type covers them.
     */
    class AlphabetIndexedOnlyForAppInternalException : IllegalStateException(
        "LayoutType.ALPHABET_INDEXED is only for ContentType.APP_INTERNAL"
    )

    /**
     * The message ends with the failing pair, for example "Add new one APP_INTERNAL__HERO".
     */
    class NoRenderTypeException(type: Section.ContentType, layoutType: Section.LayoutType) :
        IllegalStateException("There is no match value in RenderType. Add new one " + type + "__" + layoutType)
}
