/*
 * Turns a stream of section lists into EPG results. Sections with an EPG layout supply the live
 * channels, and the other sections pass through unchanged. For each emitted list, the channels'
 * programmes for the current server day are loaded and zipped with the day list.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.mapper

import io.reactivex.Observable
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.interactor.ixdador.GetDayListUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.TrackSpecificLiveUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.utils.atEndOfDay
import pl.draribex.foapp.domain.utils.atStartOfDay

class SectionWithEpgDataDelegate {

    companion object {
        const val MAX_DAY_RANGE = 6
    }

    /**
     * flatMap starts a new fetch for every section list and merges the results, so a later list
     * does not cancel an earlier fetch still in flight.
     */
    fun mergeStreamWithEpgData(
        stream: Observable<List<Section>>,
        trackSpecificLiveUseCase: TrackSpecificLiveUseCase,
        getDayListUseCase: GetDayListUseCase
    ): Observable<EpgDataWithSections> =
        stream
            .flatMap { sections ->
                val liveChannels = extractLiveChannels(sections)
                val filteredPages = sections.filter { !isEpgSection(it) }
                val date = ServerTime.asZonedDateTime()
                fetchDataForDate(
                    liveChannels,
                    filteredPages,
                    date,
                    trackSpecificLiveUseCase,
                    getDayListUseCase
                )
            }

    private fun isEpgSection(section: Section): Boolean {
        return section.layoutType == Section.LayoutType.EPG_FILTER || section.layoutType == Section.LayoutType.EPG_SIMPLE
    }

    /**
     * Programmes are limited to the start and end of the given date's day, but the day list is
     * always built from the current server time. zipWith pairs the n-th programme list with the
     * n-th day list.
     */
    fun fetchDataForDate(
        liveChannels: List<Live>,
        nonEpgSections: List<Section> = emptyList(),
        date: ZonedDateTime,
        trackSpecificLiveUseCase: TrackSpecificLiveUseCase,
        getDayListUseCase: GetDayListUseCase
    ): Observable<EpgDataWithSections> =
        trackSpecificLiveUseCase(liveChannels, date.atStartOfDay(), date.atEndOfDay())
            .zipWith(
                getDayListUseCase(
                    ServerTime.asZonedDateTime(), MAX_DAY_RANGE
                ), { productWithProgrammeList, days ->
                    EpgDataWithSections(
                        epgData = productWithProgrammeList,
                        days = days,
                        sections = nonEpgSections
                    )
                }
            )

    /**
     * Live items come only from EPG sections, in section order, and duplicates across sections are
     * kept.
     */
    private fun extractLiveChannels(sections: List<Section>): List<Live> =
        sections.filter { isEpgSection(it) }
            .flatMap { section -> section.items.filterIsInstance(Live::class.java) }
}
