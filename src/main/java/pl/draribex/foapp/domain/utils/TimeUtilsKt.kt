/*
 * Rounds a Duration to whole seconds, halves to even: 3.5 s gives 4.
 */
@file:JvmName("TimeUtilsKt")

package pl.draribex.foapp.domain.utils

import org.threeten.bp.Duration

fun Duration.getRoundedSeconds(): Int =
    Math.rint((this.toMillis().toFloat() / 1000).toDouble()).toFloat().toInt()
