/*
 * Base64-encodes a string's bytes, UTF-8 by default; the URL-safe variant adds URL_SAFE, using '-'
 * and '_' instead of '+' and '/'.
 */
package pl.prilatro.redcdn.portal.utils

import android.util.Base64
import java.nio.charset.Charset

fun String.toBase64(flags: Int = 0, charset: Charset = Charsets.UTF_8): String =
        Base64.encodeToString(toByteArray(charset), flags)

fun String.toUrlSafeBase64(flags: Int = 0, charset: Charset = Charsets.UTF_8): String =
        toBase64(flags or Base64.URL_SAFE, charset)
