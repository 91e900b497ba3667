/*
 * Wraps the remote playback service so each request runs on the IO scheduler and passes its errors
 * through mapNetworkExceptions, converting responses into domain models. Player config requests
 * also carry a contact id taken from the contact DAO. Video session ping and delete pick their
 * endpoint from whether a prolong URL is present. Previews are fetched only for URLs that match a
 * web address pattern.
 */
package pl.draribex.foapp.data.source.ixdador

import android.util.Patterns

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoContactDao
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.PlaybackPreviewConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.player.PlayerConfigConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.player.ProductPlayListConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.analytics.ContactData
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.ProductPlayList
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackPreview
import pl.draribex.foapp.domain.repo.PlaybackRepo

import timber.log.Timber

class PlaybackRepoImpl(
    private val ixdaDorRemoteService: IxdaDorRemoteService,
    private val iPressoContactDao: IpressoContactDao
) : PlaybackRepo {

    override fun getProductPlayerConfig(
        id: Int,
        mediaType: String,
        videoType: String
    ): Single<PlayerConfig> {
        // The contact id is read through the getter on every call, so it reflects the DAO's
        // current contact. The converter runs before mapNetworkExceptions, so a conversion error
        // also passes through it.
        return ixdaDorRemoteService
            .getPlayerConfiguration(
                iPressoContactId,
                id,
                mediaType,
                videoType
            )
            .subscribeOn(Schedulers.io())
            .map { PlayerConfigConverter.pojoToDomain(it) }
            .mapNetworkExceptions()
    }

    // Anonymous contacts are sent with an "A:" prefix
    private val iPressoContactId: String
        get() {
            // Comparing enum constants by reference works because each constant is a single
            // instance. An anonymous contact with id "123" is sent as "A:123".
            return if (iPressoContactDao.getContactType() === ContactData.Type.ANONYMOUS) {
                "A:" + iPressoContactDao.getContactId()
            } else {
                iPressoContactDao.getContactId()
            }
        }

    /**
     * Unlike the config request, no contact id is sent. mapNetworkExceptions comes before the
     * converter here, so conversion errors are not passed through it.
     */
    override fun getProductPlayList(
        id: Int,
        mediaType: String,
        videoType: String
    ): Single<ProductPlayList> {
        return ixdaDorRemoteService
            .getPlayerList(
                id,
                mediaType,
                videoType
            )
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { ProductPlayListConverter.pojoToDomain(it) }
    }

    override fun pingVideoSession(id: String, prolongUrl: String): Completable {
        // A blank URL such as " " counts as absent, so the request falls back to the session id.
        return if (!prolongUrl.isBlank()) {
            ixdaDorRemoteService.putVideoSessionToProlongUrl(
                prolongUrl
            ).subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
        } else {
            ixdaDorRemoteService.putVideoSessionId(id)
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
        }
    }

    /**
     * Uses the same prolong URL or session id choice as pingVideoSession.
     */
    override fun deleteVideoSession(id: String, prolongUrl: String): Completable {
        return if (!prolongUrl.isBlank()) {
            ixdaDorRemoteService.deleteVideoSessionToProlongUrl(
                prolongUrl
            ).subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
        } else {
            ixdaDorRemoteService.deleteVideoSessionId(id)
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
        }
    }

    override fun getPreview(previewUrl: String): Single<PlaybackPreview> {
        Timber.d("getPreview url=$previewUrl")

        // An unmatched URL makes no network call and emits EMPTY.
        var preview: Single<PlaybackPreview> = Single.just(PlaybackPreview.EMPTY)

        if (Patterns.WEB_URL.matcher(previewUrl).matches()) {
            // The converter also receives previewUrl.
            preview = ixdaDorRemoteService.getPlaybackPreview(previewUrl)
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
                .map { PlaybackPreviewConverter.pojoToDomain(it, previewUrl) }
        }
        return preview
    }
}
