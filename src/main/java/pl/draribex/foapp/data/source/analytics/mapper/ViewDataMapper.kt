/*
 * Builds the analytics parameter map for a viewed screen by passing its name and type, under two
 * fixed keys, through the shared addTextToMap helper into a new mutable map.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addTextToMap

object ViewDataMapper {

    private const val PARAM_VIEW_NAME = "param_view_name"
    private const val PARAM_VIEW_TYPE = "param_view_type"

    fun getViewParametersToMap(
        name: String,
        type: String
    ): Map<String, String> = mutableMapOf<String, String>().apply {
        addTextToMap(PARAM_VIEW_NAME, name, this)
        addTextToMap(PARAM_VIEW_TYPE, type, this)
    }
}
