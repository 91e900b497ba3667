package pl.draribex.foapp.domain.utils

import pl.draribex.foapp.domain.model.redgalaxyitem.BookmarkItemWrapper
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Vod

/**
 * These extensions read the field from whichever subtype carries it and return null for any other
 * IxdaDorItem. Null therefore means the field is unavailable, not zero. A new subtype with these
 * fields must be added to each when.
 */
val IxdaDorItem.duration: Int?
    get() = when (this) {
        is MediaDescriptionItem -> duration
        is BookmarkItemWrapper -> duration
        else -> null
    }

val IxdaDorItem.bookmarkWatchedMinimumDuration: Int?
    get() = when (this) {
        is Vod -> bookmarkWatchedMinimumDuration
        is Episode -> bookmarkWatchedMinimumDuration
        is BookmarkItemWrapper -> bookmarkWatchedMinimumDuration
        else -> null
    }

val IxdaDorItem.serialId: Int?
    get() = when (this) {
        is Episode -> serialId
        is BookmarkItemWrapper -> serialId
        else -> null
    }

val IxdaDorItem.nextEpisode: IxdaDorItem?
    get() = when (this) {
        is Episode -> nextEpisode
        is BookmarkItemWrapper -> nextEpisode
        else -> null
    }
