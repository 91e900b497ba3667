package com.ixdador.player.lib.error

/**
 * The category of a [PlaybackErrorCode], given by the hundreds of its number.
 */
enum class PlaybackErrorCategory {
    NETWORK,
    MEDIA,
    PLAYLIST,
    MANIFEST,
    STREAMING,
    DRM,
    PLAYER,
    STORAGE,
    OTHER
}
