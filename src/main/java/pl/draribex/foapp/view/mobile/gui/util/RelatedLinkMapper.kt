/*
 * Maps domain related links to UI models, turning a null list into an empty one and null fields
 * into empty strings.
 */
package pl.draribex.foapp.view.mobile.gui.util

import pl.draribex.foapp.domain.model.RelatedLink
import pl.draribex.foapp.view.mobile.gui.model.RelatedLinkUi

object RelatedLinkMapper {
    @JvmStatic
    fun map(relatedLinks: List<RelatedLink>?): List<RelatedLinkUi> =
        relatedLinks?.map(this::map) ?: emptyList()

    fun map(legacy: RelatedLink): RelatedLinkUi =
        RelatedLinkUi(
            name = legacy.name ?: "",
            description = legacy.description ?: "",
            url = addHttpsSchemeIfNeeded(legacy.url ?: "")
        )
}

private fun addHttpsSchemeIfNeeded(value: String) =
    if (value.startsWith("//")) {
        "https:$value"
    } else {
        value
    }
