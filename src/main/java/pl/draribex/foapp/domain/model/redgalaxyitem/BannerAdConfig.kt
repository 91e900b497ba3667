/*
 * Holds a banner ad's system, space id and optional keywords, with a parser that maps stored text
 * onto AdSystem.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem

import java.io.Serializable

data class BannerAdConfig(
    val adSystem: AdSystem,
    val spaceId: String,
    val keywords: List<String>? = null
) : Serializable {
    enum class AdSystem {
        AD_OCEAN, FREEWHEEL, NOT_DEFINED, NOT_KNOWN;

        companion object {
            /**
             * Null gives NOT_DEFINED; other text must match an enum name exactly, case included,
             * or it becomes NOT_KNOWN.
             */
            fun fromString(value: String?): AdSystem {
                return when (value) {
                    null -> NOT_DEFINED
                    else -> values().firstOrNull { it.name == value } ?: NOT_KNOWN
                }
            }
        }
    }
}
