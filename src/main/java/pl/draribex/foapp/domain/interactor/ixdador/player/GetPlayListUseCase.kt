/*
 * Fetches the playlist for a playable item by turning the item, media source type and video type
 * into the three request parameters of the playback repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player

import io.reactivex.Single
import pl.draribex.foapp.domain.interactor.ixdador.player.util.getVideoId
import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.ProductPlayList
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.repo.PlaybackRepo

/**
 * Use case that provides [ProductPlayList].
 */
class GetPlayListUseCase(
        private val playbackRepo: PlaybackRepo
) {

    operator fun invoke(
            item: PlaybackableItem,
            mediaSourceType: MediaSourceType,
            videoType: VideoType,
    ): Single<ProductPlayList> {
        // The video id comes from getVideoId, which may pick different ids per video type, while
        // the media source contributes its URL parameter and the video type its enum name.
        return playbackRepo.getProductPlayList(getVideoId(item, videoType), mediaSourceType.urlParam, videoType.name)
    }
}
