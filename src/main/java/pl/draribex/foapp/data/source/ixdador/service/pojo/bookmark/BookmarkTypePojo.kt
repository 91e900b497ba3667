/*
 * The bookmark kinds; BookmarksPojo falls back to NOT_DEFINED when the JSON omits type.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

enum class BookmarkTypePojo {
    NOT_DEFINED,
    NOT_KNOWN,
    FAVOURITE,
    WATCHED,
    PLAYLIST,
    RATING,
}
