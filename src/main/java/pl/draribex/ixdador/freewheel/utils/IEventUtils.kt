/*
 * Reads typed values from an event's data map, giving null when a key is missing or holds another
 * type. isSuccess is true only when the value's text is "true", ignoring case.
 */
package pl.draribex.ixdador.freewheel.utils

import tv.freewheel.ad.interfaces.IAdInstance
import tv.freewheel.ad.interfaces.IEvent

val IEvent.isSuccess
    get() = data["success"]?.toString()?.toBoolean() ?: false;

val IEvent.errorCode
    get() = data["errorCode"] as? String;

val IEvent.adInstance
    get() = data["adInstance"] as? IAdInstance;

val IEvent.customSlotId
    get() = data["customId"] as? String;
