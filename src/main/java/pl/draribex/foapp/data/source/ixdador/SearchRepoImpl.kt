/*
 * Runs search and search-page requests against IxdaDorRemoteService and turns the responses into
 * domain models for SearchRepo callers. Each method builds one Single: the request subscribes on
 * the io scheduler, errors pass through mapNetworkExceptions, and a converter maps the response
 * items to domain objects. The VOD and live searches also log the query, the kids flag and the
 * item count on success, or the error class name on failure. No state is kept between calls.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.document.SearchDocumentConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.ProgrammeConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.search.SearchDocument
import pl.draribex.foapp.domain.repo.SearchRepo
import timber.log.Timber

class SearchRepoImpl(
        private val ixdaDorRemoteService: IxdaDorRemoteService
) : SearchRepo {


    /**
     * Logging uses doOnSuccess and doOnError, which only observe the response or error; the
     * emitted list comes solely from the converter in map.
     */
    override fun getSearchVodsResult(query: String, isKids: Boolean): Single<List<IxdaDorItem>> {
        return ixdaDorRemoteService.getSearchVods(query, isKids = isKids)
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
                .doOnSuccess {
                    Timber.d("getSearchVodsResult query=$query isKids=$isKids item.size=${it.items.size}")
                }
                .doOnError {
                    Timber.e("getSearchVodsResult query=$query isKids=$isKids error=${it.javaClass.simpleName}")
                }
                .map { IxdaDorItemConverter.pojoListToDomainList(it.items) }
    }

    override fun getSearchLiveProgrammesResult(query: String): Single<List<Live>> {
        return Single.just(emptyList())
    }


    /**
     * Calls getSearchLiveProgrammes and converts its items with ProgrammeConverter, so the list
     * holds Programme objects.
     */
    override fun getSearchLivesResult(query: String, isKids: Boolean): Single<List<Programme>> {
        return ixdaDorRemoteService.getSearchLiveProgrammes(query, isKids = isKids)
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
                .doOnSuccess {
                    Timber.d("getSearchLivesResult query=$query isKids=$isKids item.size=${it.items.size}")
                }
                .doOnError {
                    Timber.e("getSearchLivesResult query=$query isKids=$isKids error=${it.javaClass.simpleName}")
                }
                .map { ProgrammeConverter.pojoListToDomainList(it.items) }
    }

    override fun getAllSearchItem(query: String, isKids: Boolean): Single<List<IxdaDorItem>> {
        return ixdaDorRemoteService.getAllSearchItems(query, isKids = isKids)
                .subscribeOn(Schedulers.io())
                .map { IxdaDorItemConverter.pojoListToDomainList(it.items) }
                .mapNetworkExceptions()
    }

    override fun getSearchDocument(): Single<SearchDocument> {
        return ixdaDorRemoteService.getSearchDocument()
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
                .map { SearchDocumentConverter.pojoToDomain(it) }
    }
}
