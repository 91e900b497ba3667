/*
 * Single-method contract that turns an AdStatistics snapshot into display text.
 */
package pl.draribex.ixdador.freewheel

fun interface AdCounterTextFactory {
    fun create(data: AdStatistics): CharSequence
}
