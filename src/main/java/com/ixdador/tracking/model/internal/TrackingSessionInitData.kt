/*
 * Holds the details of one tracking session at its start, bundling session, customer, subscriber,
 * content and device fields into a single immutable data class.
 */
package com.ixdador.tracking.model.internal

/**
 * Nine parameters have no default, including playerVersion, which is nullable but must still be
 * passed; trackingApiVersion defaults to V1.
 */
data class TrackingSessionInitData(
    val sessionId: String,
    val deviceId: String,
    val customerId: Int,
    val duration: Int,
    val subscriberId: String? = null,
    val subscriberProfileId: String? = null,
    val productId: String,
    val productType: String,
    val productTitle: String? = null,
    val url: String,
    val rendererType: String,
    val mimeType: String? = null,
    val referrer: String? = null,
    val platform: String? = null,
    val terminal: String? = null,
    val playerVersion: String?,
    val os: String? = null,
    val osVersion: String? = null,
    val maker: String? = null,
    val agent: String? = null,
    val agentVersion: String? = null,
    val trackingApiVersion: String = "V1",
)
