/*
 * Gson helpers; fromJson falls back to defaultValue whenever Gson returns null.
 */
package pl.prilatro.redcdn.portal.utils

import com.google.gson.Gson

inline fun <reified T> String.fromJson(defaultValue: T? = null) =
        Gson().fromJson<T>(this, T::class.java) ?: defaultValue

fun Any.toJson(): String = Gson().toJson(this)
