/*
 * Builds a domain Category from a server category pojo and replaces each missing field with a
 * default: 0 for id, placeholder text for name and label, and empty strings for the rest. Only the
 * pojo-to-domain direction is implemented.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.service.pojo.category.MainCategoryPojo
import pl.draribex.foapp.domain.model.Category

object MainCategoryConverter : Converter<Void, MainCategoryPojo, Category> {

    override fun pojoToDomain(pojoModel: MainCategoryPojo): Category {
        return Category(
            id = pojoModel.id ?: 0,
            name = pojoModel.name ?: "-no name-",
            label = pojoModel.label ?: "-no label-",
            type = pojoModel.type ?: "",
            key = pojoModel.key ?: "",
            slug = pojoModel.slug ?: ""
        )
    }
}
