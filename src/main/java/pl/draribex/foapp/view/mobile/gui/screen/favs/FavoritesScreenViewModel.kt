/*
 * Turns the stream of favourite bookmarks into LiveData of UI sections, one per supported item
 * type, and separately sends a screen-view analytics report. Each bookmark list emitted by the use
 * case is rebuilt into sections by bookmarksToUiModel. The companion's ordered map decides which
 * types appear, in what order and under which header.
 */
package pl.draribex.foapp.view.mobile.gui.screen.favs

import android.app.Application
import androidx.lifecycle.LiveData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.rx.toLiveData
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackFavoriteUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi

class FavoritesScreenViewModel(
    app: Application,
    trackFavourites: TrackFavoriteUseCase,
    private val reportShowAppView: ReportShowAppViewUseCase
) : BaseViewModel(app) {
    /**
     * switchMapSingle drops an unfinished conversion when a newer bookmark list arrives, so rows
     * follows the latest list; errors are routed to errorLiveData.
     */
    val rows: LiveData<List<SectionUi>> = trackFavourites.invoke()
        .switchMapSingle(::bookmarksToUiModel)
        .toLiveData(errorLiveData)


    /**
     * The result is not observed; the caller gets the Disposable of the report call.
     */
    fun reportShowAppView(): Disposable =
        reportShowAppView.invoke("MAIN", "FAVORITES").fireAndForget()

    /**
     * Bookmarks of types not in the map are filtered out before the cast, then grouped by type and
     * emitted in map key order, skipping empty types; e.g. [SERIAL a, VOD b, SERIAL c] gives
     * movies [b] then series [a, c], and an empty list gives no sections.
     */
    private fun bookmarksToUiModel(bookmarks: List<Bookmark>): Single<List<SectionUi>> =
        Observable.fromIterable(bookmarks)
            .filter { FAV_SECTION_WITH_HEADER_SEQUENCE.containsKey(it.item.type) }
            .map(Bookmark::item)
            .cast(MediaDescriptionItem::class.java)
            .toMultimap(MediaDescriptionItem::type, GenericMediaItemUi.Companion::from)
            .map { itemsGroupedByType ->
                FAV_SECTION_WITH_HEADER_SEQUENCE.keys
                    .filter { itemsGroupedByType[it].isNullOrEmpty().not() }
                    .map { type ->
                        SectionUi(
                            type.hashCode(),
                            FAV_SECTION_WITH_HEADER_SEQUENCE[type]!!,
                            Section.ContentType.STATIC,
                            Section.LayoutType.ONE_LINE,
                            itemsGroupedByType[type]?.toList() ?: emptyList()
                        )
                    }
            }

    companion object {
        // Item types shown as favourite sections, in display order, with their headers
        private val FAV_SECTION_WITH_HEADER_SEQUENCE: LinkedHashMap<IxdaDorItem.Type, String> by lazy {
            // lazy resolves the header strings once, on first use, and keeps them afterwards.
            linkedMapOf(
                IxdaDorItem.Type.VOD to ResProvider.getString(R.string.movies),
                IxdaDorItem.Type.SERIAL to ResProvider.getString(R.string.series)
            )
        }
    }
}
