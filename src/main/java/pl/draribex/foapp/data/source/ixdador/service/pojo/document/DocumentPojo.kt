/*
 * Holds an optional title and content, both defaulting to null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.document

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentPojo(
    val title: String? = null,

    val content: String? = null
)
