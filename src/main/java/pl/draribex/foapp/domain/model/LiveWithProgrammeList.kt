/*
 * Groups one Live channel with its list of Programme entries into a single immutable value.
 */
package pl.draribex.foapp.domain.model

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme

data class LiveWithProgrammeList(
    val channel: Live,
    val programmes: List<Programme>
)
