package com.ixdador.player.lib

/**
 * Holder used to communicate live video playback related informations to outer processes
 *
 * All times are in UNIX time (milliseconds since 01.01.1970)
 *
 * @property windowStartEpochMillis The start of the timeshift window
 * @property currentPositionEpochMillis The current media position
 * @property defaultPositionEpochMillis The default media position
 * @property currentServerTimeEpochMillis The timestamp of the server
 */
data class LivePositions(
    val windowStartEpochMillis: Long,
    val currentPositionEpochMillis: Long,
    val defaultPositionEpochMillis: Long,
    val currentServerTimeEpochMillis: Long,
)
