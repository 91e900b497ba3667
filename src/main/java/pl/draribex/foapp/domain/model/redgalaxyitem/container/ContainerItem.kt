package pl.draribex.foapp.domain.model.redgalaxyitem.container

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * Declares no members beyond those of IxdaDorItem.
 */
interface ContainerItem<T>: IxdaDorItem
