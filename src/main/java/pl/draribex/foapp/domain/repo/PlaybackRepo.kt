/*
 * Serves playback data. The player config and the playlist are both fetched with the same product
 * id, mediaType and videoType. A preview is fetched by URL. A video session is kept going or ended
 * with its session id and prolong URL.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.ProductPlayList
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackPreview

interface PlaybackRepo {

    fun getProductPlayerConfig(
        id: Int,
        mediaType: String,
        videoType: String
    ): Single<PlayerConfig>

    fun getProductPlayList(
        id: Int,
        mediaType: String,
        videoType: String
    ): Single<ProductPlayList>

    fun getPreview(previewUrl: String): Single<PlaybackPreview>

    /**
     * Both this call and deleteVideoSession take the session id and prolong URL and return a
     * Completable.
     */
    fun pingVideoSession(id: String, prolongUrl: String): Completable

    fun deleteVideoSession(id: String, prolongUrl: String): Completable
}
