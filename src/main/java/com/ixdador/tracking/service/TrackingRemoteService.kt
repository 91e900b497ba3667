/*
 * Declares the Retrofit GET calls that send session-init data and batches of events as query
 * parameters to a caller-supplied full URL, plus a serializer that packs events into one query
 * value. Callers build the events string with serializeEvents and pass it to sendEvents.
 */
package com.ixdador.tracking.service

import com.ixdador.tracking.model.TrackingEventData
import io.reactivex.Completable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

internal interface TrackingRemoteService {

    @GET
    fun sendSessionInitRequest(
        @Url completeUrl: String,
        @Query("sessionId") sessionId: String,
        @Query("deviceId") deviceId: String,
        @Query("customerId") customerId: Int,
        @Query("duration") duration: Int,
        @Query("subscriberId") subscriberId: String? = null,
        @Query("subscriberProfileId") subscriberProfileId: String? = null,
        @Query("productId") productId: String,
        @Query("productType") productType: String,
        @Query("productTitle") productTitle: String? = null,
        @Query("url") url: String,
        @Query("rendererType") rendererType: String,
        @Query("mimeType") mimeType: String? = null,
        @Query("referrer") referrer: String? = null,
        @Query("platform") platform: String? = null,
        @Query("terminal") terminal: String? = null,
        @Query("playerVersion") playerVersion: String?,
        @Query("os") os: String? = null,
        @Query("osVersion") osVersion: String? = null,
        @Query("maker") maker: String? = null,
        @Query("agent") agent: String? = null,
        @Query("agentVersion") agentVersion: String? = null,
        @Query("version") version: String,
    ): Completable

    @GET
    fun sendEvents(
        @Url completeUrl: String,
        @Query("sessionId") sessionId: String,
        @Query("customerId") customerId: Int,
        @Query("version") version: String,
        @Query("sessionDuration") sessionDuration: Int,
        // already serialized events, sent without further encoding
        @Query(value = "events", encoded = true) events: String
    ): Completable

    companion object {

        const val SESSION_INIT_ENDPOINT = "init.gif"
        const val EVENTS_ENDPOINT = "events.gif"

        // events parameters - delimiters
        private const val EVENTS_SEPARATOR = ';'
        private const val EVENT_PARAMETERS_SEPARATOR = ','

        /**
         * Writes each event as eventType,sessionOffsetSec,mediaOffsetSec,value with ';' between
         * events, each field rendered by its toString; for example, with enum names as toString,
         * two events give "STOPPED,12,10,1;CLOSED,20,18,0", and an empty list gives an empty
         * string.
         */
        fun serializeEvents(events: List<TrackingEventData>): String {
            return StringBuilder().apply {
                events.forEach { event ->
                    // append 'separator' before each event except first
                    if (isNotEmpty()) {
                        append(EVENTS_SEPARATOR)
                    }
                    append(event.eventType)
                    append(EVENT_PARAMETERS_SEPARATOR)
                    append(event.sessionOffsetSec)
                    append(EVENT_PARAMETERS_SEPARATOR)
                    append(event.mediaOffsetSec)
                    append(EVENT_PARAMETERS_SEPARATOR)
                    append(event.value)
                }
            }.toString()
        }
    }
}
