/*
 * Converts a genre response object to the domain Genre, turning a null name or key into an empty
 * string.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.GenrePojo
import pl.draribex.foapp.domain.model.Genre

object GenreConverter : Converter<Nothing, GenrePojo, Genre> {

    override fun pojoToDomain(pojoModel: GenrePojo): Genre = Genre(
            pojoModel.name ?: "",
            pojoModel.key ?: ""
    )
}
