package pl.draribex.foapp.data.source.utils

import android.os.Bundle

/**
 * Puts value's text under key; a null value adds nothing.
 */
fun addTextToMap(key: String, value: Any?, map: MutableMap<String, in String>) {
    if (value != null) map[key] = value.toString()
}

/**
 * Puts the number under key; a null value adds nothing.
 */
fun addNumberToMap(key: String, value: Number?, map: MutableMap<String, Any>) {
    if (value != null) map[key] = value
}

/**
 * Puts the elements, comma-separated, under key; a null or empty list adds nothing.
 */
fun addListToMap(key: String, value: List<Any?>?, map: MutableMap<String, Any>) {
    if (!value.isNullOrEmpty()) map[key] = value.joinToString(",")
}

/**
 * Copies every entry into the bundle; a null map adds nothing.
 */
fun Map<String, Any?>?.addToBundle(bundle: Bundle) {
    this?.forEach { (key, value) -> addToBundle(key, value, bundle) }
}

/**
 * Numbers and booleans keep their type; other values go in as text. A null value adds nothing.
 */
fun addToBundle(key: String, value: Any?, bundle: Bundle) {
    when (value) {
        null -> Unit
        is Int -> bundle.putInt(key, value)
        is Long -> bundle.putLong(key, value)
        is Double -> bundle.putDouble(key, value)
        is Float -> bundle.putFloat(key, value)
        is Boolean -> bundle.putBoolean(key, value)
        else -> bundle.putString(key, value.toString())
    }
}
