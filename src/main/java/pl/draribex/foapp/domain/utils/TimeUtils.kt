/*
 * Turns a nanoTime interval, ending now by default, into seconds rounded half to even: 2500 ms
 * gives 2.
 */
package pl.draribex.foapp.domain.utils

import java.util.concurrent.TimeUnit

object TimeUtils {

    fun getRoundedDuration(
        start: Long,
        end: Long = System.nanoTime()
    ): Int =
        Math.rint((TimeUnit.NANOSECONDS.toMillis(end - start).toFloat() / 1000).toDouble()).toFloat().toInt()

}
