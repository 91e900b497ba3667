/*
 * Describes where a media item's ads go. A placement tag names the ad slots, elementaryPlacements
 * expands it into single slot names, and the toLinearAdsArray extension turns those into (slot,
 * offset in seconds) pairs, using cuePointsSeconds for midrolls.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem

data class AdBreaks(
    val placementTag: String = PlacementTypes.UNDEFINED_PLACEMENT,
    val allowSeekForwardWithoutShowingAd: Boolean = DEFAULT_ALLOW_SEEK_FORWARD_WITHOUT_SHOWING_AD,
    val cuePointsSeconds: List<Long> = listOf()
) {
    /**
     * Expands the tag: UNDEFINED gives no slots, ALL gives all three, and anything else is split
     * on underscores, so "PREROLL_MIDROLL" gives [PREROLL, MIDROLL].
     */
    val elementaryPlacements: List<String>
        get() = when (placementTag) {
            PlacementTypes.UNDEFINED_PLACEMENT -> listOf()
            PlacementTypes.ALL -> ALL_PLACEMENTS
            else -> placementTag.split(PLACEMENT_DELIMITER)
        }

    companion object {
        val ALL_PLACEMENTS: List<String> = listOf(
            PlacementTypes.POSTROLL,
            PlacementTypes.MIDROLL,
            PlacementTypes.PREROLL
        )

        const val DEFAULT_ALLOW_SEEK_FORWARD_WITHOUT_SHOWING_AD = false
        val EMPTY = AdBreaks("UNDEFINED", false, listOf())

        object PlacementTypes {
            const val ALL = "ALL"
            const val UNDEFINED_PLACEMENT = "UNDEFINED"
            const val PREROLL = "PREROLL"
            const val MIDROLL = "MIDROLL"
            const val POSTROLL = "POSTROLL"
        }

        const val PLACEMENT_DELIMITER = "_"


        /**
         * Prerolls and postrolls get offset 0, a midroll adds one pair per cue point, and
         * unrecognised names add nothing; tag "PREROLL_MIDROLL" with cues [30, 90] gives
         * (PREROLL,0), (MIDROLL,30), (MIDROLL,90).
         */
        fun AdBreaks.toLinearAdsArray(): List<Pair<String, Long>> =
            mutableListOf<Pair<String, Long>>().apply {
                elementaryPlacements.forEach { adBreakType ->
                    when (adBreakType) {
                        PlacementTypes.PREROLL -> {
                            add(Pair(adBreakType, 0L))
                        }
                        PlacementTypes.POSTROLL -> {
                            add(Pair(adBreakType, 0L))
                        }
                        PlacementTypes.MIDROLL -> {
                            cuePointsSeconds.forEach { cuePointSeconds ->
                                add(Pair(adBreakType, cuePointSeconds))
                            }
                        }
                    }
                }
            }
    }
}
