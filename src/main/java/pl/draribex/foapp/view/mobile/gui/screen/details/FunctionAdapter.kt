/*
 * Wraps a Kotlin lambda as an RxJava Function from Any to Any.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Function

internal class FunctionAdapter(val function: (t: Any) -> Any) : Function<Any, Any> {
    override fun apply(t: Any) = function.invoke(t)
}
