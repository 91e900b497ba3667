/*
 * Chooses the stored play time to resume from by video type; only types other than LIVE and
 * TRAILER query the repository by id, so those two never reach storage.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Single

import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.repo.BookmarkRepo

class GetBookmarkPlayTimeByIdUseCase constructor(private val repo: BookmarkRepo) {
    operator fun invoke(id: Int, videoType: VideoType): Single<Int> = when (videoType) {
        VideoType.LIVE,
        VideoType.TRAILER -> Single.just(0) // Live and trailer videos always start with 0 playTime
        else -> repo.getPlayTimeById(id)
    }
}
