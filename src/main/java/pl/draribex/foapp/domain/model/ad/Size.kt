/*
 * Width and height pair, used for player dimensions in AdContextData.
 */
package pl.draribex.foapp.domain.model.ad

data class Size(val width: Int, val height: Int)
