/*
 * Loads a media item by id and turns it, together with its parent when it has one, into screen
 * state: header fields, a DetailMetaData object and a list of rows (advert, seasons, clips,
 * recommendations). A load runs loadDetailsById, then onItemLoaded, then getParent for episodes
 * and clips, then onItemsReady. onItemsReady sends VOD-like items to loadVodDetails and
 * serial-like items to loadSerialDetails, and both end in loadRows, which replaces rows. Serial
 * rows are driven by the selectedSeasonId subject, so a season click rebuilds them. Favourite and
 * rating visibility come from streams started in updateHeader. Favourite changes run in their own
 * disposable container.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.AddToFavouritesEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.ads.GetDetailScreenBannerAdConfigUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.DeleteFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackIsInFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetRecommendationsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.clip.GetClipsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSerialSeasonsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.rating.TrackRatingVisibilityUseCase
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ad.AdContextData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Serial
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Vod
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.ClipUi
import pl.draribex.foapp.view.mobile.gui.model.DictionariesUi
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.item.SeasonUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.AdvertRowUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.ClipRowUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.DetailsRow
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.RecommendationRowUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.SeasonRowUi
import pl.draribex.foapp.view.mobile.gui.util.DateUtils
import pl.draribex.foapp.view.mobile.gui.util.RelatedLinkMapper
import pl.draribex.foapp.view.mobile.gui.util.UiDataFormatter
import pl.draribex.foapp.view.mobile.gui.util.UiRawData
import pl.draribex.foapp.view.mobile.gui.util.update
import timber.log.Timber

/**
 * Shared state lives in item and parentItem, which are set before onItemsReady runs and are read
 * by nearly every later step. Most subscriptions go into the inherited disposables. Favourite add
 * and delete go into favouriteDisposables.
 */
class DetailsViewModel(
    app: Application,
    internal val getItem: GetIxdaDorItemByIdUseCase,
    private val getSerialSeasons: GetSerialSeasonsUseCase,
    private val getSeasonEpisodes: GetSeasonEpisodesUseCase,
    private val getClips: GetClipsUseCase,
    private val getRecommendations: GetRecommendationsUseCase,
    private val trackSignInStatus: TrackSignInStatusUseCase,
    internal val addToFavourites: AddFavoriteUseCase,
    private val getDetailScreenBannerAdConfig: GetDetailScreenBannerAdConfigUseCase,
    private val addToFavouritesUseCase: AddFavoriteUseCase,
    private val removeFromFavouritesUseCase: DeleteFavoriteUseCase,
    private val isInFavouritesUseCase: TrackIsInFavoriteUseCase,
    private val trackRatingVisibilityUseCase: TrackRatingVisibilityUseCase,
    private val addToFavouritesEventUseCase: AddToFavouritesEventUseCase,
    private val reportShowAppView: ReportShowAppViewUseCase
) : BaseViewModel(app) {

    companion object {
        /**
         * Only SERIAL and VOD items start rating tracking, and only when they are not event
         * programmes.
         */
        private val supportedTypesForRating = setOf(
            IxdaDorItem.Type.SERIAL,
            IxdaDorItem.Type.VOD
        )
        /**
         * Only SERIAL and VOD items start favourite tracking. onTrackSingInStatus checks this set
         * again for each sign-in emission.
         */
        private val supportedTypesForFavourites = setOf(
            IxdaDorItem.Type.SERIAL,
            IxdaDorItem.Type.VOD
        )
        /**
         * A clip whose related type is in this set resolves its parent through relatedSerialId and
         * loads serial seasons. Other clip types use relatedItemId.
         */
        private val supportedForLoadingSeasons = setOf(
            IxdaDorItem.Type.SEASON,
            IxdaDorItem.Type.SERIAL,
            IxdaDorItem.Type.EPISODE
        )
    }

    /**
     * Posted to errorLiveData when a favourite add or delete fails, so the observer can tell the
     * two failures apart by type alone.
     */
    sealed class FavouriteException : Throwable() {
        object SetFavouriteException : FavouriteException()
        object DeleteFavouriteException : FavouriteException()
    }

    /**
     * Posted through successLiveDataEvent after a favourite change completes, and also used to set
     * isFavourite.
     */
    enum class FavouriteState {
        REMOVED_FAV, ADDED_FAV
    }

    var firstSeason: Int? = null

    var item: IxdaDorItem? = null
    private var parentItem: IxdaDorItem? = null
    /**
     * Stays null until a serial's seasons load, and stays null if that request fails.
     * isSeasonListEmpty treats null as empty.
     */
    private var seasonListEmpty: Boolean? = null
    val isFavourite = ObservableBoolean(false)
    val showFavourite = ObservableBoolean(false)
    val showRating = ObservableBoolean(false)
    /**
     * Cleared at the start of each add or delete, so only the latest favourite request stays
     * subscribed. onCleared disposes it.
     */
    private val favouriteDisposables = CompositeDisposable()
    val successLiveDataEvent = SingleLiveEvent<FavouriteState>()
    /**
     * The first value is the share text built by getShareText and the second is the bare title.
     */
    val shareClickEvent = SingleLiveEvent<Pair<String, String>>()
    val ratingClickEvent = SingleLiveEvent<Void?>()
    val parentItemClickEvent = SingleLiveEvent<IxdaDorItem>()
    val itemClickEvent = SingleLiveEvent<IxdaDorItem>()
    // -123 stands for "no id"
    val selectedSeasonId = BehaviorSubject.createDefault(-123)

    val title = ObservableField<String>()
    /**
     * Starts as an empty string so DetailMetaData gets "" when no parent was loaded or the parent
     * load failed.
     */
    val parentTitle = ObservableField<String>("")
    private val leadDescription = ObservableField<String>()
    val image = ObservableField<String?>()
    /**
     * Replaced as a whole by loadRows on each rebuild. Rows are not merged.
     */
    val rows = ObservableArrayList<EnumRenderableListItem<DetailsRow.Type>>()
    /**
     * Written with postValue, so it may be set from any thread that delivers a result.
     */
    private val _detailMetaData = MutableLiveData<DetailMetaData>()
    val detailMetaData: LiveData<DetailMetaData> = _detailMetaData

    private val _itemLiveData = MutableLiveData<IxdaDorItem>()
    val itemLiveData: LiveData<IxdaDorItem> = _itemLiveData

    /**
     * Entry point for a screen load. No observeOn is applied, so onItemLoaded runs on whatever
     * thread the returned Single emits on.
     */
    fun loadDetailsById(itemId: Int) {
        getItem(itemId)
            .subscribe(this::onItemLoaded, Timber::e)
            .addTo(disposables)
    }

    /**
     * item is stored before anything else because later steps read the field, not the argument. On
     * null nothing further happens. An episode resolves its parent from serialId. A clip whose
     * relatedItemType is EPISODE resolves it from relatedSerialId, while a clip related to a VOD
     * uses relatedItemId. Every other type goes straight to onItemsReady.
     */
    private fun onItemLoaded(ixdaDorItem: IxdaDorItem?) {
        item = ixdaDorItem
        ixdaDorItem?.apply {
            when (this) {
                is Episode -> getParent(serialId)
                is Clip -> getParent(
                    if (supportedForLoadingSeasons.contains(relatedItemType)) {
                        relatedSerialId
                    } else relatedItemId
                )
                else -> onItemsReady()
            }
            // Reports the view once per loaded item, with no wait for the parent lookup. It is not
            // tied to disposables.
            reportShowAppView("DETAIL", (item as MediaDescriptionItem).slug).fireAndForget()
        }
    }

    /**
     * Whether or not a parent is found, onItemsReady is reached exactly once per path: directly
     * for NO_ID, or from the success or error handler.
     */
    private fun getParent(itemId: Int) {
        // NO_ID means the item has no parent
        if (itemId == IxdaDorItem.NO_ID) {
            onItemsReady()
            return
        }
        getItem(itemId).subscribe(this::onParentItemLoaded, this::onParentLoadingError)
            .addTo(disposables)
    }

    /**
     * A failed parent lookup is logged, and the screen is still built without a parent title or
     * parent links.
     */
    private fun onParentLoadingError(error: Throwable) {
        Timber.e(error)
        onItemsReady()
    }

    /**
     * parentTitle is set before onItemsReady so that setDescription copies it into DetailMetaData.
     */
    private fun onParentItemLoaded(ixdaDorItem: IxdaDorItem) {
        parentItem = ixdaDorItem
        parentTitle.set(ixdaDorItem.title)
        onItemsReady()
    }


    /**
     * Posts the item first, then starts the type-specific row loading, then fills the header and
     * metadata. Row loading is asynchronous, so rows can arrive after the header is set. Types not
     * listed only log and get no rows.
     */
    private fun onItemsReady() {
        _itemLiveData.postValue(item)
        val mediaDescriptionItem = item as MediaDescriptionItem
        when (item) {
            is Vod -> onVodLoaded(item as Vod)
            is Serial -> onSerialLoaded(item as Serial)
            is Programme -> onCatchUpLoaded(item as Programme)
            is Episode -> onEpisodeLoaded(item as Episode)
            is Clip -> onClipLoaded(item as Clip)
            else -> Timber.d("not supported item type: ${item?.type}")
        }
        // updateHeader also starts favourite and rating tracking. setDescription runs afterwards
        // and reads parentTitle and parentItem as they stand now.
        updateHeader(item as MediaDescriptionItem)
        setDescription(item)
    }


    /**
     * Example: a VOD with isEventProgramme true gets favourite tracking but no rating tracking,
     * while a Programme, being neither SERIAL nor VOD, gets neither.
     */
    private fun initFavouriteTracking() {
        val detail = item as MediaDescriptionItem
        if (supportedTypesForFavourites.contains(detail.type)) {
            trackFavouritesVisibility()
            trackIsInFavourites(detail.id)
        }
        if (supportedTypesForRating.contains(detail.type) && !detail.isEventProgramme) {
            trackRatingVisibility()
        }
    }

    /**
     * The safe cast means an item that is not a MediaDescriptionItem posts no metadata. hasRating
     * is true only when the score denominator is above zero, so Programmes, which get 0L, never
     * show a score.
     */
    private fun setDescription(detail: IxdaDorItem?) {
        val mediaDescriptionItem = detail as? MediaDescriptionItem
        mediaDescriptionItem?.apply {
            // relatedLinks come from the parent when it is a MediaDescriptionItem with non-null
            // links, and otherwise from the item itself. Episode-only fields fall back to false or
            // null for other types.
            _detailMetaData.postValue(
                DetailMetaData(
                    productId = id,
                    productTitle = title,
                    parentTitle = parentTitle.get(),
                    tillDate = getTillFromDisplaySchedulesOrEmpty(mediaDescriptionItem),
                    programmeStartEndTime = createProgrammeStartEndTime(mediaDescriptionItem),
                    shareUrl = shareUrl,
                    productYear = year,
                    productRating = rating,
                    lead = lead,
                    description = description,
                    hasRating = getScoreDenominator(mediaDescriptionItem) > 0L,
                    scoreCounter = getScoreCounter(mediaDescriptionItem),
                    scoreDenominator = getScoreDenominator(mediaDescriptionItem),
                    dictionariesUi = getDictionaries(mediaDescriptionItem),
                    showEpisodeNumber = (detail as? Episode)?.showEpisodeNumber ?: false,
                    showSeasonNumber = (detail as? Episode)?.showSeasonNumber ?: false,
                    seasonNumber = (detail as? Episode)?.seasonNumber,
                    type = detail.type,
                    isEvent = isEventProgramme,
                    relatedLinks = (parentItem as? MediaDescriptionItem)?.links?.let { RelatedLinkMapper.map(it) }
                        ?: RelatedLinkMapper.map((item as? MediaDescriptionItem)?.links)
                )
            )
        }
    }

    /**
     * Header fields are set straight from the item. Tracking starts here, so it begins only once a
     * full load reaches onItemsReady.
     */
    private fun updateHeader(item: MediaDescriptionItem) {
        title.set(item.title)
        leadDescription.set(item.lead)
        image.set(item.bigBgImageUri)
        initFavouriteTracking()
    }

    private fun onVodLoaded(vod: Vod) {
        loadVodDetails(vod.id)
    }

    /**
     * Serial details are loaded only after the season list arrives, so the first season can be
     * selected first.
     */
    private fun onSerialLoaded(serial: Serial) {
        title.set(serial.originalTitle)
        getSeasonsAndLoadSerialDetails(serial.id)
    }

    /**
     * The first season becomes the selection. With an empty list, selectedSeasonId keeps its
     * current value and the details still load. On error the failure is only logged: no rows are
     * built and seasonListEmpty stays null.
     */
    private fun getSeasonsAndLoadSerialDetails(serialId: Int) {
        getSerialSeasons(serialId)
            .subscribe(
                { seasons ->
                    seasonListEmpty = seasons.isEmpty()
                    // Example: seasons with ids 41 and 42 select 41.
                    seasons.firstOrNull()
                        ?.id
                        ?.let { selectedSeasonId.onNext(it) }
                    // selectedSeasonId is a BehaviorSubject, so the subscription in
                    // loadSerialDetails immediately receives the season just pushed.
                    loadSerialDetails(serialId = serialId)
                },
                { t: Throwable ->
                    Timber.e(t)
                }
            )
            .addTo(disposables)
    }

    /**
     * Returns true before the seasons have loaded, after a failed load, or for an empty list. It
     * returns false only after a non-empty list arrives.
     */
    fun isSeasonListEmpty(): Boolean {
        return seasonListEmpty ?: true
    }

    /**
     * The "%d" placeholder is replaced literally rather than through string formatting. The
     * episode's own season is selected, and clips are fetched for the episode id rather than the
     * serial.
     */
    private fun onEpisodeLoaded(episode: Episode) {
        title.set(
            ResProvider.getString(R.string.episode_number).replace(
                "%d",
                episode.episodeNumber.toString()
            )
        )
        selectedSeasonId.onNext(episode.seasonId)
        loadSerialDetails(serialId = episode.serialId, relatedItemIdForClips = episode.id)
    }

    /**
     * A programme reuses the VOD path, keyed by its own id.
     */
    private fun onCatchUpLoaded(item: Programme) {
        loadVodDetails(vodId = item.id)
    }

    /**
     * A VOD-related clip loads clips and recommendations for that VOD. A season-type clip loads
     * the serial's seasons. Any other related type leaves rows empty.
     */
    private fun onClipLoaded(clip: Clip) {
        if (clip.relatedItemType == IxdaDorItem.Type.VOD) {
            loadVodDetails(vodId = clip.relatedItemId)
        } else if (supportedForLoadingSeasons.contains(clip.relatedItemType)) {
            getSeasonsAndLoadSerialDetails(clip.relatedSerialId)
        }
    }

    /**
     * zip waits for both requests. If either fails, the error is logged and rows keep their
     * previous content. VOD rows never include a season row.
     */
    private fun loadVodDetails(vodId: Int) {
        Single.zip(
            getClips(vodId).map(ClipUi.Companion::from),
            getRecommendations(vodId, IxdaDorItem.Type.VOD).map(GenericMediaItemUi.Companion::from),
            BiFunction<List<ClipUi>, List<GenericMediaItemUi>, Pair<List<ClipUi>, List<GenericMediaItemUi>>> { clips, recommendations ->
                Pair(clips, recommendations)
            }
        )
            .subscribe(
                { response ->
                    val clips = response.first
                    val recommendations = response.second
                    loadRows(clips, recommendations)
                },
                Timber::e
            ).addTo(disposables)
    }

    /**
     * When relatedItemIdForClips is given (an episode id), clips are fetched for it, and otherwise
     * for the serial. switchMapMaybe drops a season load still in flight when a new id arrives, so
     * only the latest selection's rows are applied.
     */
    private fun loadSerialDetails(
        serialId: Int,
        relatedItemIdForClips: Int? = null
    ) {
        // Every selectedSeasonId value, the replayed one included, reloads clips, recommendations
        // and episodes and rebuilds all rows. An error from any of the three is logged and ends
        // only that season's load, so later season clicks still reload.
        selectedSeasonId
            .switchMapMaybe {
                // All three requests must succeed before loadRows runs. Recommendations and clips
                // are fetched again for every season change, even though their arguments do not
                // depend on the season.
                Single.zip(
                    getClips(relatedItemIdForClips ?: serialId).map(ClipUi.Companion::from),
                    getRecommendations(
                        id = serialId,
                        type = IxdaDorItem.Type.SERIAL
                    ).map(GenericMediaItemUi.Companion::from),
                    getSectionWithEpisodes(serialId, it),
                    Function3<List<ClipUi>, List<GenericMediaItemUi>, SeasonRowUi, Triple<List<ClipUi>, List<GenericMediaItemUi>, SeasonRowUi>> { clips, recommendations, seasonsRow ->
                        Triple(clips, recommendations, seasonsRow)
                    }
                ).toMaybe().doOnError(Timber::e).onErrorComplete()
            }
            .subscribe(
                { response ->
                    val clips = response.first
                    val recommendations = response.second
                    val seasons = response.third
                    loadRows(clips, recommendations, seasons)
                },
                Timber::e
            )
            .addTo(disposables)
    }

    /**
     * Fetches the selected season's episodes, then all of the serial's seasons, and passes them to
     * EpisodesSectionMapper as (seasons, episodes). firstOrError takes the first combined result
     * and fails if none is emitted.
     */
    private fun getSectionWithEpisodes(
        itemId: Int,
        selectedSeasonId: Int
    ): Single<SeasonRowUi> =
        getSeasonEpisodes(itemId, selectedSeasonId)
            .toObservable()
            .flatMap(
                { episodes ->
                    getSeasons(
                        episodes,
                        itemId,
                        selectedSeasonId
                    )
                },
                BiFunction<List<Episode>, List<SeasonUi>, Pair<List<Episode>, List<SeasonUi>>> { episodes, seasons ->
                    Pair(episodes, seasons)
                }
            )
            .map { (episodes, seasons) -> EpisodesSectionMapper.apply(Pair(seasons, episodes)) }
            .firstOrError()

    /**
     * Each season is marked selected by id match, and all of them share one showSeasonNumber flag.
     * Example: episodes flagged [true, true] give true, and [true, false] give false. An empty
     * episode list gives true, because all() holds on empty lists.
     */
    private fun getSeasons(
        episodes: List<Episode>,
        itemId: Int,
        selectedSeasonId: Int
    ): io.reactivex.Observable<List<SeasonUi>> {
        // if all episodes has showSeasonNumber = true then season number is visible in item and
        // there does not need be season list (and clicking on season item does anything)
        val allShowSeasonNumber = episodes.all(Episode::showSeasonNumber)
        // The season list is fetched again here on every season change, in addition to the fetch
        // in getSeasonsAndLoadSerialDetails.
        return getSerialSeasons(itemId)
            .map { seasons ->
                seasons.map { season ->
                    SeasonUi.from(
                        season = season,
                        isSelected = season.id == selectedSeasonId,
                        showSeasonNumber = allShowSeasonNumber
                    )
                }
            }
            .toObservable()
    }

    /**
     * Row order is advert, seasons, clips, recommendations, and empty parts are skipped. Example:
     * an ad config, no seasons, no clips and three recommendations give [advert, recommendations].
     */
    private fun loadRows(
        clips: List<ClipUi>,
        recommendations: List<GenericMediaItemUi>,
        seasonsRow: SeasonRowUi? = null
    ) {
        val detailsRows = mutableListOf<EnumRenderableListItem<DetailsRow.Type>>()
        // The advert row is rebuilt from the current item on every reload.
        getAdvertRow()?.let { detailsRows.add(it) }
        if (seasonsRow != null) {
            detailsRows.add(seasonsRow)
        }
        if (clips.isNotEmpty()) {
            detailsRows.add(
                ClipRowUi(
                    title = ResProvider.getString(R.string.clips_label),
                    items = clips
                )
            )
        }
        if (recommendations.isNotEmpty()) {
            detailsRows.add(
                RecommendationRowUi(
                    title = ResProvider.getString(R.string.more_like_this),
                    items = recommendations
                )
            )
        }
        rows.update(detailsRows)
    }

    /**
     * A blank originalTitle falls back to title for the ad lookup. A null config means no advert
     * row. duration is multiplied by 1000 for contentDurationMs, so 90 becomes 90000.
     */
    private fun getAdvertRow(): AdvertRowUi? {
        val mediaDescriptionItem = item as? MediaDescriptionItem
        mediaDescriptionItem?.let { detail ->
            val contentType = detail.mainCategory.label
            val bannerAdConfig = getDetailScreenBannerAdConfig(
                detail.originalTitle.takeUnless { originalTitle -> originalTitle.isBlank() } ?: detail.title,
                detail.mainCategory.slug,
                contentType
            )
            bannerAdConfig?.let {
                return AdvertRowUi(
                    adConfig = bannerAdConfig,
                    adContextData = AdContextData(
                        siteSectionLabel = contentType,
                        contentId = detail.id,
                        contentDurationMs = detail.duration * 1000L
                    )
                )
            }
        }
        return null
    }

    /**
     * Reads only the current sign-in state. When signed out it returns false without fetching the
     * item. When signed in it loads the item, adds it, and returns true on completion. Any error
     * is passed to the caller's subscriber.
     */
    fun addItemToFavorites(itemId: Int): Single<Boolean> {
        return trackSignInStatus().firstOrError().flatMap { isSignedIn ->
            if (isSignedIn) {
                getItem(itemId)
                    .flatMapCompletable { addToFavourites(it) }
                    .toSingleDefault(true)
            } else {
                Single.just(false)
            }
        }
    }

    /**
     * Genres are reduced to their names, and screenWriters maps to the scriptwriters field.
     */
    private fun getDictionaries(details: MediaDescriptionItem) = DictionariesUi(
        countries = details.countries,
        audioLanguages = details.audioLanguages,
        subtitleLanguages = details.subtitleLanguages,
        actors = details.actors,
        genres = details.genres.map(Genre::name),
        directors = details.directors,
        scriptwriters = details.screenWriters
    )

    /**
     * Pushing an id makes the subscription in loadSerialDetails reload the episodes and rebuild
     * all rows for that season.
     */
    fun onSeasonItemClick(seasonId: Int) {
        selectedSeasonId.onNext(seasonId)
    }

    /**
     * Loads the full item before posting it, so the observer gets a complete object. Failures are
     * only logged.
     */
    fun onItemClick(itemId: Int) {
        getItem(itemId).subscribe({
            itemClickEvent.postValue(it)
        }, Timber::e).addTo(disposables)
    }

    /**
     * Posts null when no parent was loaded.
     */
    fun onParentClick() {
        parentItemClickEvent.postValue(parentItem)
    }

    /**
     * showRating follows every emission of the visibility stream, set on the main thread.
     */
    private fun trackRatingVisibility() {
        trackRatingVisibilityUseCase()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hasUiElement ->
                showRating.set(hasUiElement)
            }, Timber::e)
            .addTo(disposables)
    }

    /**
     * Each sign-in emission recomputes showFavourite. Stream errors go to errorLiveData.
     */
    private fun trackFavouritesVisibility() {
        trackSignInStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ signedIn ->
                onTrackSingInStatus(signedIn)
            },
                { error ->
                    errorLiveData.postValue(error)
                })
            .addTo(disposables)
    }

    /**
     * Reads item at emission time, so showFavourite is true only for a signed-in user viewing a
     * SERIAL or VOD.
     */
    private fun onTrackSingInStatus(signedIn: Boolean) {
        if (signedIn) {
            showFavourite.set(supportedTypesForFavourites.contains(item?.type))
        } else {
            showFavourite.set(false)
        }
    }

    /**
     * Keeps isFavourite in step with the stored state. This can overwrite the value set by
     * toggleFavouriteButton.
     */
    private fun trackIsInFavourites(itemId: Int) {
        isInFavouritesUseCase(itemId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isInFavourites ->
                isFavourite.set(isInFavourites)
            }, { error ->
                errorLiveData.postValue(error)
            })
            .addTo(disposables)
    }

    /**
     * On success it posts the event, flips the button, and then reports analytics, in that order.
     * On failure isFavourite stays unchanged and a SetFavouriteException is posted.
     */
    private fun addFavourite() {
        favouriteDisposables.clear()
        providePlaybackItem()
            .flatMapCompletable { addToFavouritesUseCase(it as IxdaDorItem) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                sendSuccessEvent(FavouriteState.ADDED_FAV)
                toggleFavouriteButton(FavouriteState.ADDED_FAV)
                reportAddToFavouriteEvent()
            }) { error ->
                Timber.e(error)
                errorLiveData.postValue(DetailsViewModel.FavouriteException.SetFavouriteException)
            }
            .addTo(favouriteDisposables)
    }

    /**
     * Wraps the current item, cast to PlaybackableItem, at the moment of the call.
     */
    private fun providePlaybackItem(): Single<PlaybackableItem> {
        return Single.just(item as PlaybackableItem)
    }

    /**
     * Runs on the io scheduler and is added to disposables, so clearing the view model cancels it.
     */
    private fun reportAddToFavouriteEvent() {
        providePlaybackItem()
            .flatMapCompletable { addToFavouritesEventUseCase(VideoMetaData(it)) }
            .subscribeOn(Schedulers.io())
            .fireAndForget()
            .addTo(disposables)
    }

    /**
     * Deletes by the current item's id. On failure isFavourite is left as it was and a
     * DeleteFavouriteException is posted.
     */
    private fun deleteFromFavourite() {
        favouriteDisposables.clear()
        removeFromFavouritesUseCase(item!!.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                sendSuccessEvent(FavouriteState.REMOVED_FAV)
                toggleFavouriteButton(FavouriteState.REMOVED_FAV)
            }) { error ->
                Timber.e(error)
                errorLiveData.postValue(FavouriteException.DeleteFavouriteException)
            }
            .addTo(favouriteDisposables)
    }

    /**
     * postValue makes the event safe to send from any thread. SingleLiveEvent delivers it once.
     */
    private fun sendSuccessEvent(state: FavouriteState) {
        successLiveDataEvent.postValue(state)
    }

    /**
     * Sets the local flag to the state just reached. trackIsInFavourites may later set it again from
     * the stored state.
     */
    private fun toggleFavouriteButton(state: FavouriteState) = isFavourite.set(state == FavouriteState.ADDED_FAV)

    /**
     * The action is chosen from the current flag, which is set both by the tracking stream and by
     * toggleFavouriteButton after a change.
     */
    fun onFavouriteClick() {
        if (isFavourite.get()) {
            deleteFromFavourite()
        } else {
            addFavourite()
        }
    }

    /**
     * Nothing is posted unless both values are present. Example: title "Film" and url "x" post
     * ("Film: x", "Film").
     */
    fun onShareClick(shareUrl: String?, title: String?) {
        if (shareUrl != null && title != null) {
            shareClickEvent.postValue(Pair(getShareText(shareUrl, title), title))
        }
    }

    private fun getShareText(shareUrl: String, title: String) = "$title: $shareUrl"

    /**
     * Fires the event without a value, for observers that only need the signal.
     */
    fun onRatingClick() {
        ratingClickEvent.call()
    }

    /**
     * Returns a default DetailMetaData, built by its no-argument constructor.
     */
    fun getEmptyMetaData(): DetailMetaData {
        return DetailMetaData()
    }

    /**
     * favouriteDisposables is not part of the inherited disposables, so it is disposed here
     * separately.
     */
    override fun onCleared() {
        super.onCleared()
        favouriteDisposables.dispose()
    }

    /**
     * Only Vod, Episode, Serial and Clip carry a counter. Every other type gives null.
     */
    fun getScoreCounter(item: MediaDescriptionItem) = when (item) {
        is Vod -> item.scoreCounter
        is Episode -> item.scoreCounter
        is Serial -> item.scoreCounter
        is Clip -> item.scoreCounter
        else -> null
    }

    /**
     * Other types give 0L, which makes hasRating false in setDescription.
     */
    fun getScoreDenominator(item: MediaDescriptionItem) = when (item) {
        is Vod -> item.scoreDenominator
        is Episode -> item.scoreDenominator
        is Serial -> item.scoreDenominator
        is Clip -> item.scoreDenominator
        else -> 0L
    }

    /**
     * Only a Programme gets a start-time and period line, built from since and till. Every other
     * type gets an empty string.
     */
    private fun createProgrammeStartEndTime(item: MediaDescriptionItem): String {
        return when (item) {
            is Programme -> {
                UiDataFormatter.createMetaData(
                    ResProvider.get(),
                    UiRawData.EpgProgrammeStartTime(item.since, DateUtils.getLocalMonthDayDateWithTimeFormatter()),
                    UiRawData.Period(item.since, item.till)
                )
            }
            else -> ""
        }
    }

    /**
     * Uses only the first display schedule. The result is empty when there is no schedule, no
     * till, or toFullDate returns null.
     */
    private fun getTillFromDisplaySchedulesOrEmpty(item: MediaDescriptionItem): String {
        item.displaySchedules.firstOrNull()?.till?.let {
            DateUtils.toFullDate(it)?.let { return it }
        }
        return ""
    }
}
