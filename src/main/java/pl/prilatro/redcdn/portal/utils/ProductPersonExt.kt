/*
 * Collects dictionary names; a null list yields an empty list.
 */
package pl.prilatro.redcdn.portal.utils

import pl.prilatro.redcdn.portal.models.Dictionary

fun List<Dictionary>?.getNames() = this?.map { it.name } ?: emptyList()
