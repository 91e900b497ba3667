package pl.draribex.foapp.domain.model.redgalaxyitem

/**
 * An item of another model wrapped to stand in a bookmark, with the fields the bookmark helpers
 * read (see domain.utils.BookmarkIItemHelper). A null field is unknown.
 */
abstract class BookmarkItemWrapper : IxdaDorItem {
    abstract val serialId: Int?
    abstract val nextEpisode: IxdaDorItem?
    abstract val duration: Int?
    abstract val bookmarkWatchedMinimumDuration: Int?
}
