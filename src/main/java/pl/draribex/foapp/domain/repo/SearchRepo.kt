/*
 * Runs searches and loads the search document. Most searches take the query and a kids flag. The
 * live-programme search yields Live items, while the lives search yields Programme items. Each
 * call is a one-shot Single.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.search.SearchDocument

interface SearchRepo {

    fun getSearchDocument(): Single<SearchDocument>

    /**
     * Takes no kids flag, unlike the other query searches here.
     */
    fun getSearchLiveProgrammesResult(query: String): Single<List<Live>>

    fun getAllSearchItem(query: String, isKids: Boolean): Single<List<IxdaDorItem>>

    fun getSearchVodsResult(query: String, isKids: Boolean): Single<List<IxdaDorItem>>

    fun getSearchLivesResult(query: String, isKids: Boolean): Single<List<Programme>>
}
