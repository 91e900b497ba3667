package pl.draribex.foapp.data.source.utils

import org.json.JSONObject

/**
 * The about document arrives as JSON ({"title": ..., "content": ...}); its HTML content is what
 * the about screen renders.
 */
object AboutResponseParser {

    fun parse(response: String): String = JSONObject(response).optString("content")
}
