/*
 * Carries the DASH, HEVC DASH and DRM URLs plus a subtitle map for one product.
 */
package pl.draribex.foapp.domain.model.player

data class ProductPlayList(
    val dashUrl: String,
    val dashHevcUrl: String,
    val drmUrl: String,
    val subtitles: Map<String, String>
) {
    companion object {
        val EMPTY = ProductPlayList("", "", "", emptyMap())
    }
}
