/*
 * Rebuilds a Uri without the named query parameters and keeps every other parameter in its
 * original order.
 */
package com.ixdador.player.extension

import android.net.Uri

fun Uri.removeQueryParameters(vararg keys: String) = buildUpon().apply {
    clearQuery()
    queryParameterNames.filterNot { it in keys }.forEach {
        val value = getQueryParameter(it)

        // Keys that have no value stay in the query with an empty value. A repeated key keeps only
        // its first value, because each name is read once.
        if (value.isNullOrEmpty()) {
            appendQueryParameter(it, "")
        } else {
            appendQueryParameter(it, value)
        }
    }
}.build()
