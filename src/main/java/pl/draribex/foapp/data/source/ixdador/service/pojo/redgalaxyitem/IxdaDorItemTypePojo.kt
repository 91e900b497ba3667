/*
 * Enumerates item types, listing NOT_DEFINED and NOT_KNOWN as separate constants beside the
 * content kinds.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

enum class IxdaDorItemTypePojo {
    VOD,
    BANNER,
    EPISODE,
    LIVE,
    SERIAL,
    SEASON,
    PROGRAMME,
    SECTION,
    CATCH_UP,
    BUNDLE,
    CLIP,
    NOT_DEFINED,
    NOT_KNOWN,
}
