/*
 * Builds the list of section rows for a section screen from a label and an optional alphabet
 * index. Each setSection or setSelectedIndexChar call pushes Params into a BehaviorSubject.
 * switchMap then drops any load still in flight and zips two sources: the labelled sections, with
 * continue-watching and favorite sections filled from bookmarks, and either an alphabet-indexed
 * section or an empty list. The joined list is copied into sections and the loading flag is
 * cleared. setSelectedIndexChar does nothing until setSection has supplied Params.
 */
package pl.draribex.foapp.view.mobile.gui.screen.section

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetAlphabetForVodsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemsByStartsWithUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionByLabelUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TrackBookmarksForContinueWatchingUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.IndexCharUi
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.AlphabetIndexedSectionUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.util.logOnProdButCrashOnDebug
import pl.draribex.foapp.view.mobile.gui.util.update

import timber.log.Timber

class SectionScreenViewModel(
    app: Application,
    private val getSectionByLabel: GetSectionByLabelUseCase,
    private val getAlphabetForVods: GetAlphabetForVodsUseCase,
    private val getIxdaDorItemsByStartsWith: GetIxdaDorItemsByStartsWithUseCase,
    private val trackBookmarksForContinueWatching: TrackBookmarksForContinueWatchingUseCase,
    private val trackFavorite: TrackFavoriteUseCase
) : BaseViewModel(app) {

    /**
     * Holds the latest Params so setSelectedIndexChar can read, change and re-emit it.
     */
    private val sectionParams = BehaviorSubject.create<Params>()

    /**
     * Replaced with each combined list through update in updateSectionsSuccess.
     */
    val sections = ObservableArrayList<EnumRenderableListItem<BaseSectionUi.RenderType>>()
    /**
     * Set to true only by setSelectedIndexChar, and cleared after every success or failure.
     */
    val isSectionsLoading = ObservableBoolean(false)

    init {
        // An error from either source is reported and ends only its own request, so later
        // setSection and setSelectedIndexChar calls still load.
        sectionParams
            .switchMap {
                // zip pairs the n-th list of each source, so a new emission from one side shows up
                // only after the other side also emits. Vod sections always come before the
                // alphabet section.
                Observable.zip(
                    getSectionWithDynamicSectionFilledUp(it.label),
                    getAlphabetIndexedSection(it),
                    BiFunction { vodSections: List<SectionUi>, alphabetIndexedSection: List<BaseSectionUi> ->
                        vodSections + alphabetIndexedSection
                    }
                ).doOnError { updateSectionsFailed(it) }
                    .onErrorResumeNext(Observable.empty<List<BaseSectionUi>>())
            }
            .subscribe(::updateSectionsSuccess, ::updateSectionsFailed)
            .addTo(disposables)
    }

    private fun updateSectionsSuccess(newSections: List<BaseSectionUi>) {
        Timber.d("updateSections newSections.size=${newSections.size}")
        sections.update(newSections)
        isSectionsLoading.set(false)
    }

    /**
     * Called from the inner doOnError for request failures, and as the outer subscriber's error
     * handler, which fires only for errors outside the inner stream.
     */
    private fun updateSectionsFailed(t: Throwable) {
        isSectionsLoading.set(false)
        logOnProdButCrashOnDebug(t)
    }

    private fun getSectionWithDynamicSectionFilledUp(label: String): Observable<List<SectionUi>> {
        // Bookmarks whose item is not a media description are skipped
        val toSectionItemUi: (Bookmark) -> GenericMediaItemUi? = { bookmark ->
            val item = bookmark.item
            if (item is MediaDescriptionItem) GenericMediaItemUi.from(item) else null
        }
        // firstOrError takes only the first bookmark list, so the section is filled once per
        // section load and does not follow later bookmark changes. A tracker that completes
        // without emitting turns into an error. items is set on the existing SectionUi instance.
        val subscriberWatched = { sectionUi: SectionUi ->
            trackBookmarksForContinueWatching.invoke()
                .map { bookmarks ->
                    sectionUi.items = bookmarks.mapNotNull(toSectionItemUi)
                    sectionUi
                }
                .firstOrError()
                .toObservable()
        }
        val subscriberFavorite = { sectionUi: SectionUi ->
            trackFavorite.invoke()
                .map { bookmarks ->
                    sectionUi.items = bookmarks.mapNotNull(toSectionItemUi)
                    sectionUi
                }
                .firstOrError()
                .toObservable()
        }
        // concatMap keeps section order. For example, with [watched, other], the watched section
        // waits for its bookmarks before the other one passes through unchanged. toList then
        // gathers them into one list per emission of getSectionByLabel.
        return getSectionByLabel(label)
            .map { sectionList ->
                sectionList.map { section -> SectionUi(section, label) }
            }
            .flatMapSingle { sectionList ->
                Observable.fromIterable(sectionList)
                    .concatMap { section ->
                        when (section.type) {
                            Section.ContentType.SUBSCRIBER_WATCHED -> subscriberWatched(section)
                            Section.ContentType.SUBSCRIBER_FAVORITE -> subscriberFavorite(section)
                            else -> Observable.just(section)
                        }
                    }
                    .toList()
            }
    }

    private fun getAlphabetIndexedSection(params: Params): Observable<List<BaseSectionUi>> {
        // Returns one empty list instead of nothing, so zip still has an item to pair with the vod
        // sections.
        if (!params.showAlphabetSection) {
            return Observable.just(emptyList())
        }
        // The alphabet is fetched once and marked with the selected char. The items starting with
        // that char are then fetched, and both go into a single AlphabetIndexedSectionUi.
        return getAlphabetForVods.invoke()
            .toObservable()
            .map { toIndexCharUiList(it, params) }
            .flatMap { indexChars -> getItemsBySelectedChar(indexChars).map { items -> indexChars to items } }
            .map { (indexChars, items) ->
                listOf(
                    AlphabetIndexedSectionUi(
                        getApplication<Application>().getString(R.string.section_screen_index_section_title),
                        Section.LayoutType.ALPHABET_INDEXED,
                        indexChars,
                        items
                    )
                )
            }
    }

    private fun toIndexCharUiList(chars: List<String>, params: Params): List<IndexCharUi> {
        if (chars.isEmpty()) {
            return emptyList()
        }
        // Example: chars ["A","B","C"] with selectedIndexChar "" marks "A". With a stored "X" that
        // is not in chars, no char is marked.
        val selected = params.selectedIndexChar.takeIf { it.isNotBlank() } ?: chars.first()
        return chars.map { IndexCharUi(it, it == selected) }
    }

    private fun getItemsBySelectedChar(indexChars: List<IndexCharUi>): Observable<List<IxdaDorItem>> {
        // If no char is marked (for example, a stored char missing from the alphabet), "" is
        // passed to the starts-with use case.
        val selectedIndexChar = indexChars.firstOrNull { it.isSelected }?.indexChar ?: ""
        return getIxdaDorItemsByStartsWith(selectedIndexChar)
            .map { it.items }
            .toObservable()
    }

    /**
     * A new Params resets selectedIndexChar to "", so the first alphabet char becomes selected.
     */
    fun setSection(label: String, showAlphabetSection: Boolean) {
        Timber.d("setSection label=$label showAlphabetSection=$showAlphabetSection")
        sectionParams.onNext(Params(label, showAlphabetSection))
    }

    fun setSelectedIndexChar(selectedChar: String) {
        Timber.d("setSelectedIndexChar $selectedChar")
        val params = sectionParams.value
        if (params != null) {
            // Changes the stored Params and re-emits that same instance. BehaviorSubject does not
            // drop repeats, so switchMap reloads both sources.
            params.selectedIndexChar = selectedChar
            sectionParams.onNext(params)
            isSectionsLoading.set(true)
        }
    }

    /**
     * selectedIndexChar is var so setSelectedIndexChar can change it on the instance held by
     * sectionParams.
     */
    private data class Params(val label: String, val showAlphabetSection: Boolean, var selectedIndexChar: String = "")
}
