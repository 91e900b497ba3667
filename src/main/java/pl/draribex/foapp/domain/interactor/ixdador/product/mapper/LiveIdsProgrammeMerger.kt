/*
 * Pairs each live channel with its programmes, picking the programme pool by channel kind. DVB
 * channels match the DVB list by numeric id and OTT channels match the OTT list. Grouped channels
 * take the programmes of their first OTT source or, if none match, those of their first DVB
 * source. The output keeps the input channel order, with one entry per channel.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.mapper

import io.reactivex.functions.Function3
import pl.draribex.foapp.domain.model.LiveWithProgrammeList
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.GroupedLive
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.dvb.DvbLive
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.dvb.NO_DVB_ID
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.ott.OttLive

class LiveIdsProgrammeMerger :
        Function3<List<Live>,
                List<Programme>,
                List<Programme>,
                List<LiveWithProgrammeList>> {

    /**
     * A channel of any other kind throws, which aborts the whole mapping rather than skipping that
     * channel.
     */
    override fun apply(
        channels: List<Live>,
        allOttProgrammes: List<Programme>,
        allDvbProgrammes: List<Programme>
    ): List<LiveWithProgrammeList> {
        return channels.map { channel ->
            val channelProgrammes = when (channel) {
                is DvbLive ->
                    allDvbProgrammes.filter { programme -> programme.dvbLiveId == channel.id.toLong() }

                is OttLive ->
                    allOttProgrammes.filter { programme -> programme.ottLiveId == channel.id }

                is GroupedLive -> {
                    // Fallback ids used when the grouped channel has no source of that kind
                    val channelOttSourceId = channel.getOttSourceIds().getOrNull(0) ?: -123
                    // OTT matches win, and DVB programmes are used only when the OTT filter finds
                    // nothing, so a group never mixes both. Every chosen programme is copied with
                    // both source ids set; for example, sources OTT 7 and DVB 3 give each copy
                    // ottLiveId 7 and dvbLiveId 3.
                    val channelDvbSourceId = channel.getDvbSourceIds().getOrNull(0) ?: NO_DVB_ID

                    (allOttProgrammes
                            .filter { programme -> programme.ottLiveId == channelOttSourceId }
                            .takeIf { it.isNotEmpty() }
                            ?: allDvbProgrammes
                                    .filter { programme -> programme.dvbLiveId == channelDvbSourceId })
                            .map { programme ->
                                programme.copy(
                                        ottLiveId = channelOttSourceId,
                                        dvbLiveId = channelDvbSourceId
                                )
                            }
                }

                else -> throw IllegalStateException("not supported type ${channel.type} of channel")
            }
            LiveWithProgrammeList(channel, channelProgrammes)
        }.toList()

    }
}
