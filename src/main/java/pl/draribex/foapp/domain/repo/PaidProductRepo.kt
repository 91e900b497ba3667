/*
 * Loads paid products with fetch or reload and answers per product id. The cache read returns a
 * nullable Boolean, while trackIsProductPaid streams the answer as an Observable.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable

interface PaidProductRepo {

    fun fetchPaidProducts(): Completable

    fun getIsProductPaidFromCache(id: Int): Boolean?

    fun trackIsProductPaid(id: Int): Observable<Boolean>

    fun reloadPaidProducts(): Completable
}
