/*
 * Adds IAdContext shortcuts that fetch the slots of one time position class each: preroll,
 * midroll, postroll, pause midroll, overlay and display. A final helper finds the slot that an
 * event refers to.
 */
package pl.draribex.ixdador.freewheel.utils

import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.interfaces.IEvent
import tv.freewheel.ad.interfaces.ISlot

fun IAdContext.getPrerollSlots(): List<ISlot> =
    getSlotsByTimePositionClass(IConstants.TimePositionClass.PREROLL)

fun IAdContext.getMidrollSlots(): List<ISlot> =
    getSlotsByTimePositionClass(IConstants.TimePositionClass.MIDROLL)

fun IAdContext.getPostrollSlots(): List<ISlot> =
    getSlotsByTimePositionClass(IConstants.TimePositionClass.POSTROLL)

fun IAdContext.getPauseMidrollSlots(): List<ISlot> =
    getSlotsByTimePositionClass(IConstants.TimePositionClass.PAUSE_MIDROLL)

fun IAdContext.getOverlaySlots(): List<ISlot> =
    getSlotsByTimePositionClass(IConstants.TimePositionClass.OVERLAY)

fun IAdContext.getDisplaySlots(): List<ISlot> =
    getSlotsByTimePositionClass(IConstants.TimePositionClass.DISPLAY)

/**
 * The id comes from the event's customId data entry, so a missing or non-String entry passes null
 * to getSlotByCustomId.
 */
fun IAdContext.getSlotByEvent(event: IEvent) = getSlotByCustomId(event.customSlotId);
