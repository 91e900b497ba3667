package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.payment.PaymentSchedule
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.dvb.DvbLive
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.ott.OttLive
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN

/**
 * Represents a grouped live stream that combines multiple sources
 * (typically DVB + OTT) for the same logical channel.
 * 
 * Playback fields come from the selected source. Metadata (images, description, etc.)
 * comes from the selected source, falling back to the first source with a non-empty value.
 */
data class GroupedLive(
    private val liveSources: List<Live>,
) : Live(
    id = IxdaDorItem.NO_ID,
    type = IxdaDorItem.Type.NOT_KNOWN,
    title = "",
    since = zonedDateTimeMIN,
    till = zonedDateTimeMIN,
    displaySchedules = emptyList(),
    isEventProgramme = false,
    hasAudio = false,
    hasVideo = false,
    hasTrailer = false,
    rating = 0,
    previewDataUrl = "",
    originalTitle = "",
    duration = 0,
    lead = "",
    description = "",
    verticalCoverImageUri = "",
    shareUrl = "",
    urlApp = Deeplink.Unknown,
    year = 0,
    logoImageUri = "",
    coverImageUri = "",
    bigBgImageUri = "",
    genres = emptyList(),
    actors = emptyList(),
    directors = emptyList(),
    mainCategory = Category.EMPTY,
    originals = false,
    onlyOnTvPlayPremium = false,
    specialOffer = false,
    payableSince = null,
    payableTill = null,
    paymentSchedules = emptyList(),
    loginRequired = false,
    visibleOnEpg = false,
    screenWriters = emptyList(),
    audioLanguages = listOf(),
    subtitleLanguages = listOf(),
    countries = listOf(),
    slug = "",
    adBreaks = AdBreaks.EMPTY,
    links = emptyList(),
    groupingName = ""
) {

    /**
     * Sorting before joining makes the id independent of source order, so ids "b" and "a" give
     * "ab" either way.
     */
    override val uniqueId = liveSources.map { it.uniqueId }.sortedBy { it }.fold(StringBuilder()) { builder, liveSourceUniqueId ->
        builder.append(liveSourceUniqueId)
    }.toString()

    init {
        // Fails construction with IllegalArgumentException if any source has visibleOnEpg=false.
        // An empty list passes, because all() on no elements is true.
        require(liveSources.all { it.visibleOnEpg }) {
            "all live have to visibleOnEpg=true"
        }
        liveSources.sortedWith(object : Comparator<Live> {
            override fun compare(first: Live, second: Live): Int {
                return when {
                    first.type == second.type -> 0
                    first.type == IxdaDorItem.Type.DVB_LIVE -> -1  // DVB first
                    second.type == IxdaDorItem.Type.DVB_LIVE -> 1
                    else -> 0
                }
            }
        })
    }

    /**
     * Selected source index - allows choosing between sources.
     */
    private var selectedSource: Int =
        liveSources.indexOfFirst { it.type == IxdaDorItem.Type.DVB_LIVE }.coerceAtLeast(0)

    /**
     * Returns the currently selected source based on the selectedSource index
     */
    private fun getSelectedSource(): Live? {
        // A -1 or out-of-range index, or an empty list, yields null. Every getter then falls back
        // to the placeholder values passed to the base constructor.
        return liveSources.getOrNull(selectedSource)
    }

    // ========== LIVE-SPECIFIC FIELDS - ALWAYS FROM SELECTED SOURCE ==========
    
    override val id: Int get() = getSelectedSource()?.id ?: super.id
    /**
     * With no source selected this reports NOT_KNOWN, and id reports -123.
     */
    override val type: IxdaDorItem.Type get() = getSelectedSource()?.type ?: super.type
    override val since: ZonedDateTime get() = getSelectedSource()?.since ?: super.since
    override val till: ZonedDateTime get() = getSelectedSource()?.till ?: super.till
    override val displaySchedules: List<DisplaySchedule> get() = getSelectedSource()?.displaySchedules ?: super.displaySchedules
    override val isEventProgramme: Boolean get() = getSelectedSource()?.isEventProgramme ?: super.isEventProgramme
    override val hasAudio: Boolean get() = getSelectedSource()?.hasAudio ?: super.hasAudio
    override val hasVideo: Boolean get() = getSelectedSource()?.hasVideo ?: super.hasVideo
    override val duration: Int get() = getSelectedSource()?.duration ?: super.duration
    override val originals: Boolean get() = getSelectedSource()?.originals ?: super.originals
    override val onlyOnTvPlayPremium: Boolean get() = getSelectedSource()?.onlyOnTvPlayPremium ?: super.onlyOnTvPlayPremium
    override val specialOffer: Boolean get() = getSelectedSource()?.specialOffer ?: super.specialOffer
    /**
     * There is no super fallback here, so this is null when no source is selected.
     */
    override val payableSince: ZonedDateTime? get() = getSelectedSource()?.payableSince
    override val payableTill: ZonedDateTime? get() = getSelectedSource()?.payableTill
    override val paymentSchedules: List<PaymentSchedule> get() = getSelectedSource()?.paymentSchedules ?: super.paymentSchedules
    override val loginRequired: Boolean get() = getSelectedSource()?.loginRequired ?: super.loginRequired
    /**
     * This is rechecked on every read and throws IllegalStateException instead of returning false.
     */
    override val visibleOnEpg: Boolean get() {
        if (!liveSources.all { it.visibleOnEpg }) throw IllegalStateException("All grouped channels should have visibleOnEpg=true")
        return true
    }
    override val audioLanguages: List<String> get() = getSelectedSource()?.audioLanguages ?: super.audioLanguages
    override val subtitleLanguages: List<String> get() = getSelectedSource()?.subtitleLanguages ?: super.subtitleLanguages
    
    // Boolean that requires special handling - takes true if any source has it
    override val hasTrailer: Boolean get() = liveSources.any { it.hasTrailer }

    // ========== METADATA FIELDS - FROM SELECTED SOURCE, THEN FIRST SOURCE WITH A VALUE ==========
    
    override val title: String get() = getMetadataString { it.title }
    /**
     * A rating of 0 counts as missing, so a selected source with 0 gives way to the first other
     * source with a non-zero rating.
     */
    override val rating: Int get() = getMetadata({ it.rating }, 0)
    /**
     * The setter discards the value, so reads always come from the sources.
     */
    override var previewDataUrl: String get() = getMetadataString { it.previewDataUrl }; set(value) {}
    override val originalTitle: String get() = getMetadataString { it.originalTitle }
    override val lead: String get() = getMetadataString { it.lead }
    override val description: String get() = getMetadataString { it.description }
    override val verticalCoverImageUri: String get() = getMetadataString { it.verticalCoverImageUri }
    override val shareUrl: String get() = getMetadataString { it.shareUrl }
    override val urlApp: Deeplink get() = getMetadata({ it.urlApp }, Deeplink.Unknown)
    override val year: Int get() = getMetadata({ it.year }, 0)
    override val logoImageUri: String get() = getMetadataString { it.logoImageUri }
    override val coverImageUri: String get() = getMetadataString { it.coverImageUri }
    override val bigBgImageUri: String get() = getMetadataString { it.bigBgImageUri }
    /**
     * List equality compares contents, so any empty list counts as missing and the next source's
     * non-empty list is used.
     */
    override val genres: List<Genre> get() = getMetadataList { it.genres }
    override val actors: List<String> get() = getMetadataList { it.actors }
    override val directors: List<String> get() = getMetadataList { it.directors }
    /**
     * With null as the empty value, only a non-null provider from the selected source or the first
     * source that has one is returned.
     */
    override val provider: ProductProvider? get() = getMetadata({ it.provider }, null)
    override val production: ProductProduction? get() = getMetadata({ it.production }, null)
    override val mainCategory: Category get() = getMetadata({ it.mainCategory }, Category.EMPTY)
    override val screenWriters: List<String> get() = getMetadataList { it.screenWriters }
    override val countries: List<String> get() = getMetadataList { it.countries }
    override val slug: String get() = getMetadataString { it.slug }

    // ========== HELPER METHODS ==========
    
    /**
     * Generic metadata selector; null and emptyValue count as missing.
     * Selection order: selectedSource -> sources in list order -> default
     */
    private fun <T> getMetadata(fieldSelector: (Live) -> T?, emptyValue: T): T =
        getSelectedSource()?.let(fieldSelector).takeIf { it != null && it != emptyValue }
            ?: liveSources.map { fieldSelector(it) }.filterNotNull().firstOrNull { it != emptyValue }
            ?: emptyValue

    /**
     * An empty string counts as missing. For example, if the selected source's title is "" and
     * another source's is "News", the result is "News".
     */
    private fun getMetadataString(fieldSelector: (Live) -> String): String =
        getMetadata(fieldSelector, "")
    
    /**
     * Generic metadata selector for list fields
     * Selection order: selectedSource -> sources in list order -> default
     */
    private fun <T> getMetadataList(fieldSelector: (Live) -> List<T>): List<T> =
        getMetadata(fieldSelector, emptyList())

    /**
     * Checks if this grouped live has DVB source
     */
    fun hasDvbSource(): Boolean = liveSources.any { it.type == IxdaDorItem.Type.DVB_LIVE }
    
    /**
     * Checks if this grouped live has OTT source
     */
    fun hasOttSource(): Boolean = liveSources.any { it.type == IxdaDorItem.Type.OTT_LIVE }
    
    /**
     * Selects the OTT source
     */
    fun selectOttSource() {
        // If there is no OTT source, indexOfFirst gives -1. Selection is then cleared rather than
        // kept, and live fields fall back to base defaults.
        selectedSource = liveSources.indexOfFirst { it.type == IxdaDorItem.Type.OTT_LIVE }
    }
    
    /**
     * Selects the DVB source
     */
    fun selectDvbSource() {
        // If there is no DVB source, the index becomes -1, with the same fallback as for OTT.
        selectedSource = liveSources.indexOfFirst { it.type == IxdaDorItem.Type.DVB_LIVE }
    }
    
    /**
     * Gets the OTT source IDs
     */
    fun getOttSourceIds(): List<Int> {
        // This picks sources by class, not by the type field, so it can differ from
        // hasOttSource().
        return liveSources.filterIsInstance<OttLive>().map { it.id }
    }
    
    /**
     * Gets the DVB source IDs
     */
    fun getDvbSourceIds(): List<Long> {
        // The Int id is widened to Long. Sources are picked by class, as for OTT.
        return liveSources.filterIsInstance<DvbLive>().map { it.id.toLong() }
    }
    
    /**
     * Checks if this grouped live has only DVB source (no OTT)
     */
    fun isDvbOnly(): Boolean = hasDvbSource() && !hasOttSource()
    
    /**
     * Checks if this grouped live has only OTT source (no DVB)
     */
    fun isOttOnly(): Boolean = hasOttSource() && !hasDvbSource()
    
    /**
     * Gets all sources
     */
    fun getAllSources(): List<Live> = liveSources.toList()
}
