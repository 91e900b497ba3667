/*
 * Converts bookmarks between server pojos, database entities and domain models, and maps bookmark
 * types between those three layers. An entity stores only the product id, the product type and the
 * bookmark type. The full item is kept in BookmarkItemDao: pojoToEntityWithType and
 * composeBookmarkEntity write it there, and entityToDomain reads it back under a Key built from
 * those three values. An entity can therefore become a domain Bookmark only after one of those two
 * methods has cached the matching item. The type mappers throw for any value their when does not
 * list.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter
import pl.draribex.foapp.data.source.ixdador.db.dao.BookmarkItemDao
import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarkPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarkTypePojo
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN

fun Bookmark.Type.toPojo(): BookmarkTypePojo = when (this) {
    Bookmark.Type.FAVOURITE   -> BookmarkTypePojo.FAVOURITE
    Bookmark.Type.WATCHED     -> BookmarkTypePojo.WATCHED
    Bookmark.Type.PLAYLIST    -> BookmarkTypePojo.PLAYLIST
    Bookmark.Type.RATING      -> BookmarkTypePojo.RATING
    else                      -> throw Exception()
}

fun Bookmark.Type.toEntity(): BookmarkEntity.Type = when (this) {
    Bookmark.Type.FAVOURITE   -> BookmarkEntity.Type.FAVOURITE
    Bookmark.Type.WATCHED     -> BookmarkEntity.Type.WATCHED
    Bookmark.Type.PLAYLIST    -> BookmarkEntity.Type.PLAYLIST
    Bookmark.Type.RATING      -> BookmarkEntity.Type.RATING
    else                      -> throw Exception()
}

private fun BookmarkEntity.Type.toDomain(): Bookmark.Type = when (this) {
    BookmarkEntity.Type.WATCHED     -> Bookmark.Type.WATCHED
    BookmarkEntity.Type.FAVOURITE   -> Bookmark.Type.FAVOURITE
    BookmarkEntity.Type.PLAYLIST    -> Bookmark.Type.PLAYLIST
    BookmarkEntity.Type.RATING      -> Bookmark.Type.RATING
}

private fun BookmarkTypePojo.toDomain(): Bookmark.Type = when (this) {
    BookmarkTypePojo.WATCHED     -> Bookmark.Type.WATCHED
    BookmarkTypePojo.FAVOURITE   -> Bookmark.Type.FAVOURITE
    BookmarkTypePojo.PLAYLIST    -> Bookmark.Type.PLAYLIST
    BookmarkTypePojo.RATING      -> Bookmark.Type.RATING
    else                         -> throw Exception()
}

private fun BookmarkTypePojo.toEntity(): BookmarkEntity.Type = when (this) {
    BookmarkTypePojo.WATCHED     -> BookmarkEntity.Type.WATCHED
    BookmarkTypePojo.FAVOURITE   -> BookmarkEntity.Type.FAVOURITE
    BookmarkTypePojo.PLAYLIST    -> BookmarkEntity.Type.PLAYLIST
    BookmarkTypePojo.RATING      -> BookmarkEntity.Type.RATING
    else                         -> throw Exception()
}

object BookmarkConverter {

    /**
     * Every pojo gets the same bookmark type. Pojos with no item, or whose item does not convert,
     * are dropped, so the result can be shorter than the input.
     */
    fun pojoListToEntityList(pojoModelList: List<BookmarkPojo>, type: BookmarkTypePojo): List<BookmarkEntity> {
        return pojoModelList.mapNotNull { pojoToEntityWithType(it, type) }
    }

    /**
     * Returns null, and caches nothing, when the pojo has no item or
     * IxdaDorItemConverter.pojoToDomain returns null. A missing playTime becomes 0 and a missing
     * modifiedAt becomes zonedDateTimeMIN.
     */
    fun pojoToEntityWithType(pojoModel: BookmarkPojo, bookmarkType: BookmarkTypePojo): BookmarkEntity? {
        // Cache item from the PoJo so entityToDomain can resolve it later
        return pojoModel.item?.let { ixdaDorItemPojoModel ->
            IxdaDorItemConverter.pojoToDomain(ixdaDorItemPojoModel)?.let { ixdaDorItemDomain ->
                BookmarkItemDao.setItem(ixdaDorItemDomain, bookmarkType.toDomain())
                // The product id and type come from the converted domain item rather than the
                // pojo, so they match the item that was just cached.
                BookmarkEntity(
                    productId = ixdaDorItemDomain.id,
                    productType = ixdaDorItemDomain.type,
                    bookmarkType = bookmarkType.toEntity(),
                    playTime = pojoModel.playTime ?: 0,
                    watchedAt = pojoModel.watchedAt,
                    modifiedAt = pojoModel.modifiedAt ?: zonedDateTimeMIN
                )
            }
        }
    }

    fun entityListToDomainList(entityModelList: List<BookmarkEntity>): List<Bookmark> {
            // Any failure (e.g. an item missing from the cache) yields an empty list
            return try {
            // One entity that throws discards the whole list. For example, with three entities
            // where only the second one's item is not cached, the result is an empty list, not two
            // bookmarks.
            entityModelList.map { entityToDomain(it) }
        }
        catch (e: Throwable) {
            emptyList()
        }
    }

    /**
     * Throws NoSuchElementException when BookmarkItemDao holds no item for this entity's product
     * id, product type and bookmark type. A null playTime becomes 0, and modifiedAt is passed
     * through unchanged.
     */
    fun entityToDomain(entityModel: BookmarkEntity): Bookmark {
        // The type is converted first because the cache key uses the domain type, not the entity
        // type.
        val bookmarkType = entityModel.bookmarkType.toDomain()
        return BookmarkItemDao.getItem(
            key = BookmarkItemDao.Key(
                entityModel.productId, entityModel.productType, bookmarkType
            )
        )?.let { ixdaDorItemDomainModel ->
            Bookmark(
                bookmarkType = bookmarkType,
                playTime = entityModel.playTime ?: 0,
                watchedAt = entityModel.watchedAt,
                modifiedAt = entityModel.modifiedAt,
                item = ixdaDorItemDomainModel
            )
        } ?: throw NoSuchElementException("IxdaDor item for product id=${entityModel.productId} type=${entityModel.productType} is not in cache (yet?)")
    }

    /**
     * Builds an entity from a domain item instead of a pojo. watchedAt is left null and modifiedAt
     * is set to the current server time. When playTime is omitted it stays null here, whereas
     * pojoToEntityWithType turns it into 0.
     */
    fun composeBookmarkEntity(item: IxdaDorItem,bookmarkType: Bookmark.Type, playTime : Int? = null): BookmarkEntity {
        // The item is cached before the entity is returned so that a later entityToDomain call on
        // this entity can resolve it.
        BookmarkItemDao.setItem(
            item = item,
            bookmarkType = bookmarkType
        )

        return BookmarkEntity(
            productId = item.id,
            productType = item.type,
            bookmarkType = bookmarkType.toEntity(),
            playTime = playTime,
            watchedAt = null,
            modifiedAt = ServerTime.asZonedDateTime()
        )
    }
}
