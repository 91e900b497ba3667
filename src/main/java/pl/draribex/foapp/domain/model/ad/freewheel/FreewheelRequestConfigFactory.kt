/*
 * Turns AdContextData into a request configuration, returned untyped as Any.
 */
package pl.draribex.foapp.domain.model.ad.freewheel

import pl.draribex.foapp.domain.model.ad.AdContextData

interface FreewheelRequestConfigFactory {
    fun create(adContextData: AdContextData): Any
}
