/*
 * Loads catalogue items, live channels, programmes, seasons, episodes, recommendations, VOD pages
 * and clips from IxdaDorRemoteService and converts the returned pojos into domain models with the
 * converter objects. Most methods build the same Rx chain: the remote call is subscribed on the io
 * scheduler, its errors go through mapNetworkExceptions, and a converter maps the result.
 * getProduct and getRecommendationsByIdAndType first choose the remote call from the item type,
 * and getProduct sends DVB types to DvbRepo instead. The class holds no state besides the two
 * injected sources.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.AllProductsConverter
import pl.draribex.foapp.data.source.ixdador.converter.PageConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.ClipConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.EpisodeConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.ItemConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.OttLiveConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.ProgrammeConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.SeasonConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.SectionConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.ProductSeasonPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.ProductSeasonSerialPojo
import pl.draribex.foapp.domain.model.AllProductsData
import pl.draribex.foapp.domain.model.AllProductsRequest
import pl.draribex.foapp.domain.model.Item
import pl.draribex.foapp.domain.model.pagging.Page
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem.Type.*
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.repo.DvbRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Formats to minute precision with a numeric offset without a colon, such as +0100; used only for
 * the since/till query values of getLiveProgrammesList.
 */
val OFFSET_DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmZ")

class IxdaDorItemRepoImpl(
    private val ixdaDorRemoteService: IxdaDorRemoteService,
    private val dvbRepo: DvbRepo
) : IxdaDorItemRepo {

    companion object {

        /**
         * Section label requested from getSectionsByLabel when a kid profile asks for live
         * channels.
         */
        const val KIDS_LIVE_TV_CATEGORY_LABEL = "kids_live_tv"
    }

    override fun getItemById(id: Int): Single<Item> =
        ixdaDorRemoteService
            .getItem(id)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { ItemConverter.pojoToDomain(it) }

    // Non-kid profiles get every live from getAllLives. Kid profiles get only the sections
    // carrying the kids label, then only sections whose layout is EPG_FULL, then only their Live
    // items. A live placed in any other layout, or a non-Live item, is dropped.
    override fun getAllOttLives(isKidProfile: Boolean): Observable<List<Live>> = if (!isKidProfile) {
        ixdaDorRemoteService
            .getAllLives()
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { OttLiveConverter.pojoListToDomainList(it) }
    } else ixdaDorRemoteService
        .getSectionsByLabel(KIDS_LIVE_TV_CATEGORY_LABEL)
        .mapNetworkExceptions()
        .subscribeOn(Schedulers.io())
        .map {
            SectionConverter.pojoListToDomainList(it)
                .filter { section -> section.layoutType == Section.LayoutType.EPG_FULL }
                .flatMap { section -> section.items
                    .filterIsInstance<Live>()
                }
        }

    override fun getProgrammesForOttLives(
        liveIds: List<Int>,
        sinceDateTime: ZonedDateTime?,
        tillDateTime: ZonedDateTime?
    ): Single<List<Programme>> =
        if (liveIds.isEmpty()) {
            // With no ids there is nothing to ask for, so an empty list is emitted without a
            // network call.
            Single.just(listOf())
        } else {
            // A null since or till bound is passed on as null instead of being formatted.
            ixdaDorRemoteService
                .getLiveProgrammesList(
                    liveIds,
                    sinceDateTime?.format(OFFSET_DATE_TIME),
                    tillDateTime?.format(OFFSET_DATE_TIME)
                )
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
                .map { ProgrammeConverter.pojoListToDomainList(it) }
        }

    override fun getProduct(id: Int, type: IxdaDorItem.Type): Single<IxdaDorItem> {
        // DVB types go to dvbRepo with the id widened to Long and keep only the first element of
        // the returned list, which throws if that list is empty. VOD and CLIP share getVod.
        // NOT_KNOWN and any unlisted type throw as soon as getProduct is called, before any Single
        // exists, so the caller gets a thrown exception and not an error emission.
        val domainModelSource = when (type) {
            DVB_PROGRAMME,
            DVB_LIVE -> dvbRepo.getDvbChannelsData(listOf(id.toLong())).map { it[0] }
            OTT_PROGRAMME -> ixdaDorRemoteService.getProgramme(id)
            EPISODE -> ixdaDorRemoteService.getEpisode(id)
            VOD,
            CLIP -> ixdaDorRemoteService.getVod(id)
            OTT_LIVE -> ixdaDorRemoteService.getLive(id)
            SERIAL -> ixdaDorRemoteService.getSerial(id)
            NOT_KNOWN -> throw IllegalStateException("not known type for id=$id; have you correctly implement domain or view layer? ")
            else -> {
                throw NotImplementedError(
                    "getProductFromOrigin(): not supported type: $type for product id: $id; please implement it!"
                )
            }
        }
        return domainModelSource
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map {
                // Values that are already domain Live objects pass through unchanged; every other
                // value must be a IxdaDorItemPojo, or the cast throws.
                when (it) {
                    is Live -> it
                    else -> IxdaDorItemConverter.pojoToDomain(it as IxdaDorItemPojo) // pojo of Programme, Episode, VOD etc.
                }
            }
    }

    // Fetches the seasons of one serial and converts them into Season domain objects.
    override fun getSerialSeasonsById(id: Int): Single<List<Season>> =
        ixdaDorRemoteService
            .getSerialSeasons(id)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { SeasonConverter.pojoListToDomainList(it) }

    override fun getSeasonEpisodesById(serialId: Int, seasonId: Int): Single<List<Episode>> =
        ixdaDorRemoteService
            .getSeasonEpisodes(serialId, seasonId)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { list ->
                list.map {
                    // Episodes that come back without season data get a season and a serial built
                    // from the request ids, so the converter always sees both ids. If a season
                    // exists but has no serial, only the serial is added, and the existing season
                    // id is kept even if it differs from seasonId. The pojos are changed in place.
                    if(it.season == null){
                        it.apply {
                            season = ProductSeasonPojo()
                            season?.id = seasonId
                            season?.serial = ProductSeasonSerialPojo()
                            season?.serial?.id = serialId
                        }
                    } else if(it.season?.serial == null) {
                        it.apply {
                            season?.serial = ProductSeasonSerialPojo()
                            season?.serial?.id = serialId
                        }
                    }
                    it
                }
            }

            .map { EpisodeConverter.pojoListToDomainList(it) }

    override fun getRecommendationsByIdAndType(
        id: Int,
        productType: IxdaDorItem.Type
    ): Single<List<IxdaDorItem>> {
       // Only VOD and SERIAL have remote recommendation endpoints. The other listed types emit an
       // empty list without a network call. NOT_KNOWN and any unlisted type throw when the method
       // is called, as in getProduct.
       val domainModelSource = when (productType) {
                VOD -> ixdaDorRemoteService.getVodRecommendations(id)
                SERIAL -> ixdaDorRemoteService.getVodSerialRecommendations(id)
                BANNER, OTT_LIVE, CLIP, EPISODE, OTT_PROGRAMME -> Single.just(listOf<IxdaDorItemPojo>())
                NOT_KNOWN -> throw IllegalStateException("not known type for id=$id; have you correctly implement domain or view layer? ")
                else -> {
                    throw NotImplementedError(
                        "getRecommendationsByIdAndType(): not supported type: $productType for product id: $id; please implement it!"
                    )
                }
            }
        return domainModelSource
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { IxdaDorItemConverter.pojoListToDomainList(it) }
    }

    // Paging values and the optional sort fields are passed through unchanged, so a null sort
    // sends null orderBy and sortOrder. The converter is also given the original request along
    // with the response.
    override fun getVodsByCategory(allProductsRequest: AllProductsRequest): Observable<AllProductsData> =
        ixdaDorRemoteService
            .getAllVods(
                allProductsRequest.firstResult,
                allProductsRequest.maxResults,
                allProductsRequest.categoryId,
                allProductsRequest.sort?.orderBy,
                allProductsRequest.sort?.sortOrder
            ).subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map {
                AllProductsConverter.pojoToDomain(
                    it,
                    allProductsRequest
                )
            }

    // Clips are asked for by product id, with the type sent as the enum name string. Here
    // conversion runs before mapNetworkExceptions, so an exception thrown by ClipConverter also
    // passes through that operator.
    override fun getClips(productId: Int): Single<List<Clip>> =
        ixdaDorRemoteService
            .getClips(productId, IxdaDorItemTypePojo.CLIP.name)
            .subscribeOn(Schedulers.io())
            .map { ClipConverter.pojoListToDomainList(it) }
            .mapNetworkExceptions()

    // Searches VODs by the given prefix and converts the response into a Page.
    override fun getItemsByStartsWith(startsWith: String): Single<Page> =
        ixdaDorRemoteService
            .getVods(startsWith)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { PageConverter.pojoToDomain(it) }
}
