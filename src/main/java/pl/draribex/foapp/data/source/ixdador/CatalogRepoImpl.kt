/*
 * Fetches a catalog's sections from the remote service on the IO scheduler. It maps network
 * exceptions, then converts the response into domain sections.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.SectionConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.repo.CatalogRepo

/**
 * The suffix is added only when a category id that is not blank is passed.
 */
private const val CATALOG_SUFFIX = "_catalog"

class CatalogRepoImpl(private val ixdaDorRemoteService: IxdaDorRemoteService) :
    CatalogRepo {

    // With a category given, the catalog variant of the label is requested
    override fun getCatalog(label: String, categoryId: String?): Observable<List<Section>> =
        ixdaDorRemoteService
            .getCatalogByLabelAndId(
                if (!categoryId.isNullOrBlank()) {
                    // Example: label "movies" with categoryId "12" requests "movies_catalog" and
                    // "12". With categoryId null, "" or "  ", it requests "movies" and null
                    // instead.
                    label + CATALOG_SUFFIX
                } else {
                    label
                },
                categoryId?.takeUnless { it.isBlank() }
            )
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map(SectionConverter::pojoListToDomainList)
}
