/*
 * Fetches content items: series seasons and episodes, recommendations, programmes for OTT live
 * channels, single products, clips, and listings by prefix or by category. Most lookups return a
 * one-shot Single. getAllOttLives and getVodsByCategory return Observable streams. Items are
 * addressed by Int ids, and some calls also need an IxdaDorItem.Type.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.AllProductsData
import pl.draribex.foapp.domain.model.AllProductsRequest
import pl.draribex.foapp.domain.model.Item
import pl.draribex.foapp.domain.model.pagging.Page
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme

interface IxdaDorItemRepo {

    fun getSerialSeasonsById(id: Int): Single<List<Season>>

    /**
     * Needs both the serial id and the season id to select episodes.
     */
    fun getSeasonEpisodesById(serialId: Int, seasonId: Int): Single<List<Episode>>

    fun getRecommendationsByIdAndType(id: Int, productType: IxdaDorItem.Type): Single<List<IxdaDorItem>>

    /**
     * Both time bounds are nullable here, unlike the non-null bounds used by DvbRepo.
     */
    fun getProgrammesForOttLives(
       liveIds: List<Int>,
       sinceDateTime: ZonedDateTime?,
       tillDateTime: ZonedDateTime?
   ): Single<List<Programme>>

    fun getItemById(id: Int): Single<Item>

    /**
     * Needs the type as well as the id to pick the product.
     */
    fun getProduct(id: Int, type: IxdaDorItem.Type): Single<IxdaDorItem>

    /**
     * Takes the kid-profile flag as an argument and returns an Observable rather than a Single.
     */
    fun getAllOttLives(isKidProfile: Boolean): Observable<List<Live>>

    fun getClips(productId: Int): Single<List<Clip>>

    /**
     * Returns a Page object rather than a plain list of items.
     */
    fun getItemsByStartsWith(startsWith: String): Single<Page>

    /**
     * Takes a single request object and emits AllProductsData through an Observable.
     */
    fun getVodsByCategory(allProductsRequest: AllProductsRequest): Observable<AllProductsData>
}
