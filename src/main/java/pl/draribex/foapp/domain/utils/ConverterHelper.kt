/*
 * Returns the first usable vararg value, or the given default when none is usable.
 */
package pl.draribex.foapp.domain.utils

object ConverterHelper {

    fun firstNotEmpty(vararg args: String?, default: String  = ""): String =
        args.firstOrNull { !it.isNullOrEmpty() } ?: default

    /**
     * Unlike the String overload, 0 counts as present; only nulls are skipped.
     */
    fun firstNotEmpty(vararg args: Int?, default: Int = 0): Int =
        args.filterNotNull().firstOrNull() ?: default

}
