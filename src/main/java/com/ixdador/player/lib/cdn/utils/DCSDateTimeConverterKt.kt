@file:JvmName("DCSDateTimeConverterKt")

package com.ixdador.player.lib.cdn.utils

import java.util.Date

/** Milliseconds elapsed since the DCS epoch (2001-01-01 00:00 UTC). */
fun Date.convertToDSCDateInMillis(): Long {
    // One second after the epoch gives 1000; any date before 2001 gives a negative result.
    return time - DCSDateTimeConverter.DCS_MILLENIUM.timeInMillis
}
