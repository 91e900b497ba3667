/*
 * Decides what the playback screen shows and with which data. playItem with params loads the item,
 * fills unknown media and video types from it and passes a PlaybackData to the other playItem.
 * That overload settles the start time on the main thread before updatePlaybackData publishes it.
 * fragmentToShow chooses between a bookmark dialog and the player, playbackDataLiveData carries
 * the data, and each subscription is added to disposables.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import pl.draribex.foapp.apputils.livedata.DistinctUntilChangeLiveData
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetPlaybackStartTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndTypeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdUseCase
import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.ad.freewheel.FreewheelClient
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.repo.LegacyWatchedRepo
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackItemParams
import timber.log.Timber
import tv.freewheel.ad.interfaces.IAdManager

class PlaybackViewModel(
    app: Application,
    freewheelClient: FreewheelClient,
    private val legacyWatchedRepo: LegacyWatchedRepo,
    private val getIxdaDorItemByIdAndType: GetIxdaDorItemByIdAndTypeUseCase,
    private val getPlaybackStartTime: GetPlaybackStartTimeUseCase,
    private val getIxdaDorItemById: GetIxdaDorItemByIdUseCase,
) : BaseViewModel(app) {

    /**
     * Written only by updatePlaybackData, and only when the chosen fragment type differs from the
     * current one.
     */
    internal val fragmentToShow = DistinctUntilChangeLiveData<PlaybackFragmentType>()
    private val playbackDataLiveDataMutable = MutableLiveData<PlaybackData?>()
    internal val playbackDataLiveData: LiveData<PlaybackData?> = playbackDataLiveDataMutable
    /**
     * Cast once at construction from the client's adManager, so an object of another type would
     * throw here.
     */
    internal val freewheelManager: IAdManager = freewheelClient.adManager as IAdManager
    /**
     * Current published value, which is null before the first publish and briefly while the
     * fragment type switches.
     */
    internal val playbackData get() = playbackDataLiveData.value
    internal val playbackableItem get() = playbackData?.item

    /**
     * Any item type other than NOT_KNOWN picks the id-and-type lookup. No scheduler is set here,
     * since the PlaybackData overload moves to the main thread itself.
     */
    fun playItem(playbackItemParams: PlaybackItemParams) {
        // A result that is not a PlaybackableItem fails the cast, and that error, like a failed
        // lookup, is only logged, so nothing plays.
        // Navigation hands over no usable type (null or a deep-link word), so it is looked up by id.
        (if (playbackItemParams.itemType == IxdaDorItem.Type.NOT_KNOWN) getIxdaDorItemById(playbackItemParams.itemId)
        else getIxdaDorItemByIdAndType.invoke(playbackItemParams.itemId, playbackItemParams.itemType))
            .map { response -> response as PlaybackableItem }
            .subscribe({ playbackableItem ->
                playItem(
                    PlaybackData(
                        item = playbackableItem,
                        // Navigation passes neither, so the item's own types apply.
                        mediaSourceType = playbackItemParams.mediaSourceType.takeUnless { it == MediaSourceType.NOT_KNOWN } ?: playbackableItem.mediaType,
                        videoType = playbackItemParams.videoType.takeUnless { it == VideoType.NOT_KNOWN } ?: playbackableItem.defaultVideoType
                    )
                )
            }, Timber::e)
            .addTo(disposables)
    }

    /**
     * A given start time is used as is, and only NO_TIME triggers a bookmark lookup. Results are
     * observed on the main thread because updatePlaybackData sets LiveData values directly. A
     * failed lookup is only logged, and nothing is published.
     */
    fun playItem(playbackData: PlaybackData) {
        // A start time of NO_TIME means it has to be looked up from the bookmarks
        (if (playbackData.startTimeMs != PlaybackData.NO_TIME)
            Single.just(playbackData.startTimeMs)
        else getPlaybackStartTime(playbackData.item.id))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ startTime ->
                updatePlaybackData(playbackData.copy(startTimeMs = startTime))
            }, Timber::e)
            .addTo(disposables)
    }

    private fun updatePlaybackData(playbackData: PlaybackData) {
        // A positive start time with no useStartTime answer asks the user first. For example,
        // startTimeMs 90000 with useStartTime null gives BOOKMARK_DIALOG, while startTimeMs 0, or
        // any non-null useStartTime, gives OTT_PLAYBACK.
        val f = if (playbackData.startTimeMs > 0 && playbackData.useStartTime == null) PlaybackFragmentType.BOOKMARK_DIALOG
        else PlaybackFragmentType.OTT_PLAYBACK

        if (f != fragmentToShow.value) {
            // Data is cleared before the type changes, so observers reacting to the new type find
            // null rather than the previous item's data; the new data follows below.
            playbackDataLiveDataMutable.value = null
            fragmentToShow.value = f
        }
        // Published on every call, even when the fragment type stays the same.
        playbackDataLiveDataMutable.value = playbackData
    }

    fun reloadLegacyWatchedBookmarks() {
        Timber.d("Reloading legacy watched bookmarks")
        legacyWatchedRepo.forceReloadData()
    }

    companion object {
        internal enum class PlaybackFragmentType {
            OTT_PLAYBACK,
            BOOKMARK_DIALOG,
        }
    }
}
