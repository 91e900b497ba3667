/*
 * Classifies a programme against a moment, by default the server clock, as past, live or upcoming
 * from its since and till bounds.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import unnamed.isBetween

/**
 * Uses isAfter, which is strict, so at exactly till this returns false.
 */
fun Programme.isCatchup(date: ZonedDateTime = ServerTime.asZonedDateTime()) = date.isAfter(till)

fun Programme.isLive(date: ZonedDateTime = ServerTime.asZonedDateTime()) = date.isBetween(since, till)

fun Programme.isInFuture(date: ZonedDateTime = ServerTime.asZonedDateTime()) = date.isBefore(since)
