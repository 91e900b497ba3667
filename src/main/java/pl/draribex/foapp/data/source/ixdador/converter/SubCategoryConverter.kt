/*
 * Builds a domain Category from a subcategory pojo and fills any missing text with defaults.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.service.pojo.category.SubCategoryPojo
import pl.draribex.foapp.domain.model.Category

object SubCategoryConverter: Converter<Void, SubCategoryPojo, Category> {

    override fun pojoToDomain(pojoModel: SubCategoryPojo): Category {
        return Category(
            id = pojoModel.id,
            name = pojoModel.name ?: "-no name-",
            label = pojoModel.label ?: "-no label-",
            type = pojoModel.type ?: "",
            key = pojoModel.key ?: "",
            slug = pojoModel.slug ?: ""
        )
    }
}
