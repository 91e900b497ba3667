/*
 * Builds the domain ProductPlayList from a playlist response, taking the first DASH and DASH HEVC
 * sources, the Widevine URL and the subtitle tracks, with empty strings or an empty map where data
 * is missing.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.player

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.playlist.ProductPlayListPojo
import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded
import pl.draribex.foapp.domain.model.player.ProductPlayList

object ProductPlayListConverter : Converter<Nothing, ProductPlayListPojo, ProductPlayList> {
    /**
     * Only index 0 of each source list is used, so an empty list gives "". Source and subtitle
     * URLs go through addHttpsSchemeIfNeeded, but the DRM URL does not. Subtitles lacking a
     * language or src are dropped, and toMap keeps the last entry when a language repeats.
     */
    override fun pojoToDomain(pojoModel: ProductPlayListPojo) = ProductPlayList(
        dashUrl = pojoModel.sources?.dashSources?.getOrNull(0)?.src?.addHttpsSchemeIfNeeded() ?: "",
        dashHevcUrl = pojoModel.sources?.dashHevcSources?.getOrNull(0)?.src?.addHttpsSchemeIfNeeded() ?: "",
        drmUrl = pojoModel.drm?.widevine?.src ?: "",
        subtitles = pojoModel.subtitles
            ?.filter { it.language != null && it.src != null }
            ?.map { it.language!! to it.src!!.addHttpsSchemeIfNeeded() }
            ?.toMap()
            ?: mapOf(),
    )
}
