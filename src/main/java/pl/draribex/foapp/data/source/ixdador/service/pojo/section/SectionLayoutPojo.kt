/*
 * Closed set of section layout styles, with CUSTOM, NOT_DEFINED and NOT_KNOWN values among them.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.section

enum class SectionLayoutPojo {
    BANNER,
    BANNER_LIST,
    ONE_LINE,
    TWO_LINES,
    TWO_LINE,
    LIVE,
    HERO,
    LOGO,
    COLLECTION,
    BILLBOARD,
    EPG_FILTER,
    EPG_SIMPLE,
    EPG_FULL,
    LEADERBOARD,
    CUSTOM,
    NOT_DEFINED,
    NOT_KNOWN
}
