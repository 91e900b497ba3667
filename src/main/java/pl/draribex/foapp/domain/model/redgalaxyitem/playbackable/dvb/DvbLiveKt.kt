/*
 * Declares one negative Long constant, NO_DVB_ID, for the case where no DVB id is present.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.dvb

const val NO_DVB_ID = -100L
