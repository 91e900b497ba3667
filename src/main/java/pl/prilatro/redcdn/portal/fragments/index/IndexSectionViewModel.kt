/*
 * Builds the list of sections shown for a label and keeps it in observable fields for the view.
 * setSection pushes new Params into a subject. The init pipeline turns each Params into the
 * label's sections, followed, when requested, by one alphabet-indexed section listing the items
 * that start with the selected character. setSelectedIndexChar changes that character on the
 * current Params and re-emits it, so the whole list reloads. Success and failure both clear the
 * loading flag.
 */
package pl.prilatro.redcdn.portal.fragments.index

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem
import pl.draribex.foapp.domain.interactor.ixdador.product.GetAlphabetForVodsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemsByStartsWithUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionByLabelUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.IndexCharUi
import pl.draribex.foapp.view.mobile.gui.model.section.AlphabetIndexedSectionUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.util.logOnProdButCrashOnDebug
import pl.draribex.foapp.view.mobile.gui.util.update
import pl.prilatro.redcdn.portal.R
import timber.log.Timber

class IndexSectionViewModel(
        app: Application,
        getSectionByLabel: GetSectionByLabelUseCase,
        private val getAlphabetForVods: GetAlphabetForVodsUseCase,
        private val getIxdaDorItemsByStartsWith: GetIxdaDorItemsByStartsWithUseCase
) : BaseViewModel(app) {

    /**
     * Nothing loads until setSection first emits. Because a BehaviorSubject keeps its latest
     * value, setSelectedIndexChar can read that value, change it and send it again.
     */
    private val sectionParams: BehaviorSubject<Params> = BehaviorSubject.create()

    val sections: ObservableArrayList<EnumRenderableListItem<BaseSectionUi.RenderType>> = ObservableArrayList()
    /**
     * Raised only by setSelectedIndexChar and cleared on every success or failure; setSection does
     * not raise it.
     */
    val isSectionsLoading: ObservableBoolean = ObservableBoolean(false)

    init {
        // switchMap drops an earlier request when new params arrive, so only the latest result is
        // shown. An error is reported through updateSectionsFailed and ends only that request.
        sectionParams
                .switchMap { sectionParamsVal ->
                    // Regular sections for the label followed by the optional alphabet-indexed section
                    Observable.zip(
                            getSectionByLabel(sectionParamsVal.label)
                                    .map { sectionList ->
                                        sectionList.map { section -> SectionUi(section, sectionParamsVal.label) }
                                    },
                            getAlphabetIndexedSection(sectionParamsVal),
                            BiFunction<List<SectionUi>, List<BaseSectionUi>, List<BaseSectionUi>> { a, b -> a + b }
                    )
                            .doOnError { updateSectionsFailed(it) }
                            .onErrorResumeNext(Observable.empty<List<BaseSectionUi>>())
                }
                .subscribe({ updateSectionsSuccess(it) }, { updateSectionsFailed(it) })
                .addTo(disposables)
    }

    /**
     * Replaces the bound list's contents with the new sections, then ends the loading state.
     */
    private fun updateSectionsSuccess(newSections: List<BaseSectionUi>) {
        Timber.d("updateSections newSections.size=${newSections.size}")
        sections.update(newSections)
        isSectionsLoading.set(false)
    }

    /**
     * Clears the flag before reporting, so it is reset whatever the report does.
     */
    private fun updateSectionsFailed(it: Throwable) {
        isSectionsLoading.set(false)
        logOnProdButCrashOnDebug(it)
    }

    /**
     * Each call builds Params with an empty selected character, so the alphabet section falls back
     * to its first character.
     */
    fun setSection(label: String, showAlphabetSection: Boolean) {
        sectionParams.onNext(Params(label, showAlphabetSection))
    }

    /**
     * When the alphabet is off, emits a single empty list so the zip still emits with just the
     * regular sections. Otherwise it loads the alphabet and marks the selected character. It
     * fetches that character's items, and the flatMap result selector keeps the chars paired with
     * those items for the single AlphabetIndexedSectionUi.
     */
    private fun getAlphabetIndexedSection(it: Params): Observable<List<BaseSectionUi>> = if (it.showAlphabetSection) getAlphabetForVods()
            .toObservable()
            .map { chars -> toIndexCharUiList(chars, it) }
            .flatMap(
                    { chars -> getItemsBySelectedChar(chars) },
                    { chars, items -> chars to items }
            )
            .map { (chars, items) ->
                listOf(
                        AlphabetIndexedSectionUi(
                                title = getApplication<Application>().getString(R.string.section_screen_index_section_title),
                                layoutType = Section.LayoutType.ALPHABET_INDEXED,
                                indexCharacters = chars,
                                sectionItems = items
                        ) as BaseSectionUi
                )
            }
    else Observable.just(listOf())

    /**
     * Marks the entries equal to the stored selection if it is not blank, else the first
     * character. For example, [A, B, C] with "" selects A, and with "B" selects B. A stored
     * selection absent from chars selects nothing.
     */
    private fun toIndexCharUiList(
            chars: List<String>,
            sectionParams: Params,
    ): List<IndexCharUi> {
        val lastSelectedIndex =
                if (sectionParams.selectedIndexChar.isNotBlank()) sectionParams.selectedIndexChar else chars.first()
        return chars.map { indexChar ->
            IndexCharUi(
                    indexChar,
                    lastSelectedIndex == indexChar
            )
        }
    }

    private fun getItemsBySelectedChar(chars: List<IndexCharUi>): Observable<List<IxdaDorItem>> {
        // Falls back to an empty prefix when nothing is marked selected.
        val selectedIndexChar = chars.find { indexCharUi -> indexCharUi.isSelected }?.indexChar ?: ""

        return getIxdaDorItemsByStartsWith(selectedIndexChar).map { it.items }
                .toObservable()
    }

    /**
     * Does nothing before setSection has supplied Params. Otherwise it mutates the current Params
     * in place and re-emits the same object, which restarts the pipeline and reloads every
     * section, not just the alphabet one.
     */
    fun setSelectedIndexChar(selectedChar: String) {
        sectionParams.value?.also {
            it.selectedIndexChar = selectedChar
            sectionParams.onNext(it)
            isSectionsLoading.set(true)
        }
    }

    /**
     * selectedIndexChar is a var so setSelectedIndexChar can change it in place.
     */
    private data class Params(
            val label: String,
            val showAlphabetSection: Boolean,
            var selectedIndexChar: String = ""
    )
}
