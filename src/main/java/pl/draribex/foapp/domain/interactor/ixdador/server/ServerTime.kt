/*
 * Exposes the server clock and time zone as a Koin-backed singleton. Every property and function
 * reads ServerTimeRepo again on each call, and nothing is cached here. Epoch milliseconds are
 * turned into ZonedDateTime values in the server zone.
 */
package pl.draribex.foapp.domain.interactor.ixdador.server

import org.koin.core.KoinComponent
import org.koin.core.get
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.repo.ServerTimeRepo

object ServerTime : KoinComponent {
    /**
     * Resolved from Koin on first access, without locking, so Koin must be started before any
     * member is read.
     */
    private val repo: ServerTimeRepo by lazy(LazyThreadSafetyMode.NONE) { get<ServerTimeRepo>() }

    val inMillis: Long
        get() = repo.getServerTime()

    fun asZonedDateTime(): ZonedDateTime =
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(repo.getServerTime()), repo.getServerZoneId())

    val zoneId: ZoneId
        get() = repo.getServerZoneId()

    val timeZoneOffset: Int
        get() = repo.getServerTimeZoneOffset()

    fun inServerZone(epochMs: Long): ZonedDateTime =
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(epochMs), repo.getServerZoneId())
}
