/*
 * Converts a related link pojo to a domain RelatedLink, replacing each missing text field with an
 * empty string.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.RelatedLinkPojo
import pl.draribex.foapp.domain.model.RelatedLink

fun relatedLinkPojoToDomain(pojo: RelatedLinkPojo): RelatedLink =
    RelatedLink(
        name = pojo.name?: "",
        description = pojo.description?: "",
        url = pojo.url?: ""
    )

/**
 * JvmName keeps this extension from clashing on the JVM with the same-signature function above.
 */
@JvmName("relatedLinkPojoToDomainExt")
fun RelatedLinkPojo.relatedLinkPojoToDomain(): RelatedLink = relatedLinkPojoToDomain(this)
