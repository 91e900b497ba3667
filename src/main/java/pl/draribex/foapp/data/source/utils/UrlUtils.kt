package pl.draribex.foapp.data.source.utils

/**
 * Scheme-relative URLs ("//host/path") get "http:" in front; any other value is returned as is.
 */
fun addHttpSchemeIfNeeded(rawUrl: String): String =
    if (rawUrl.startsWith("//")) "http:$rawUrl" else rawUrl

@JvmName("addHttpSchemeIfNeededExt")
fun String.addHttpSchemeIfNeeded(): String = addHttpSchemeIfNeeded(this)

/**
 * Scheme-relative URLs ("//host/path") get "https:" in front; any other value is returned as is.
 */
fun String.addHttpsSchemeIfNeeded(): String =
    if (startsWith("//")) "https:$this" else this
