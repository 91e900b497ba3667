/*
 * Defines a generic contract for converting one model between its database entity, server pojo and
 * domain forms. Each single-item method throws NotImplementedError unless an implementer overrides
 * it. Each list method maps element by element through one of them, so a list call succeeds only
 * when its single-item counterpart is overridden.
 */
package pl.draribex.foapp.data.source.ixdador.converter

interface Converter<EntityModel, PojoModel, DomainModel> {
    fun entityToDomain(entityModel: EntityModel): DomainModel = throw NotImplementedError()
    fun domainToEntity(model: DomainModel): EntityModel = throw NotImplementedError()
    fun entityListToDomainList(entityModel: List<EntityModel>): List<DomainModel> {
        return entityModel.map { entityToDomain(it) }
    }

    fun pojoToDomain(pojoModel: PojoModel): DomainModel = throw NotImplementedError()
    fun domainToPojo(model: DomainModel): PojoModel = throw NotImplementedError()
    fun pojoToEntity(pojoModel: PojoModel): EntityModel = throw NotImplementedError()

    fun pojoListToDomainList(pojoModel: List<PojoModel>): List<DomainModel> {
        return pojoModel.map { pojoToDomain(it) }
    }

    fun pojoListToEntityList(pojoModel: List<PojoModel>): List<EntityModel> {
        return pojoModel.map { pojoToEntity(it) }
    }
}
