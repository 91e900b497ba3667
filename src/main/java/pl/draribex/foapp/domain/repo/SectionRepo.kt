/*
 * Declares reactive section access: a one-shot list of alphabet characters, plus streams of main
 * sections and of sections for a label.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section

interface SectionRepo {
    fun getAlphabetCharacters(): Single<List<String>>
    fun getMainSections(): Observable<List<Section>>

    fun getSectionsByLabel(label: String): Observable<List<Section>>
}
