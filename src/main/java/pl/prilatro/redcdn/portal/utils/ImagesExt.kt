/*
 * Picks the first 16x9 cover's mini URL, else its main URL, as an https URL.
 */
package pl.prilatro.redcdn.portal.utils

import pl.prilatro.redcdn.portal.models.Cover

fun Map<String, List<Cover>>.get16x9MiniImageUri() = get("16x9")?.getMiniOrElseMain()

private fun List<Cover>.getMiniOrElseMain() = (firstOrNull()?.miniUrl ?: getMain())?.addHttpsSchemeIfNeeded()

private fun List<Cover>.getMain() = firstOrNull()?.mainUrl?.addHttpsSchemeIfNeeded()

fun String.addHttpsSchemeIfNeeded() = if (startsWith("//")) "https:$this" else this
