/*
 * Declares synchronous reads of server time, zone and zone offset.
 */
package pl.draribex.foapp.domain.repo

import org.threeten.bp.ZoneId

interface ServerTimeRepo {

    fun getServerTime(): Long

    fun getServerZoneId(): ZoneId

    fun getServerTimeZoneOffset(): Int
}
