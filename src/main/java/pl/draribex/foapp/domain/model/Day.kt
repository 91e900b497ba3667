/*
 * Immutable pair of zoned timestamps spanning from start to till.
 */
package pl.draribex.foapp.domain.model

import org.threeten.bp.ZonedDateTime

data class Day(
    val start: ZonedDateTime,
    val till: ZonedDateTime
) {

}
