/*
 * Wraps a Kotlin lambda as an RxJava Consumer of Any.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Consumer

internal class ConsumerAdapter(val function: (t: Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) = function.invoke(t)
}
