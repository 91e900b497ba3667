/*
 * Closed set of section content kinds, with NOT_DEFINED and NOT_KNOWN kept apart from the concrete
 * kinds.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.section

enum class SectionContentTypePojo {
    NOT_DEFINED,
    NOT_KNOWN,
    ALGORITHMIC,
    STATIC,
    SUBSCRIBER_FAVOURITE,
    SUBSCRIBER_WATCHED,
    RECOMMENDATION,
    RELATED_CLIPS,
    CUSTOM
}
