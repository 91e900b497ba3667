/*
 * Navigation arguments for the details screen, converted to and from an Android Bundle under the
 * keys "itemId", "type", "articleId" and "addToFav". toBundle writes all four fields. fromBundle
 * requires itemId and falls back to the constructor defaults for any other key that is absent, so
 * a round trip keeps every value.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class DetailsScreenFragmentArgs(
    val itemId: Int,
    val type: String? = null,
    val articleId: Int = -1,
    val addToFav: Boolean = false
) : NavArgs {
    /**
     * Writes every field, including a null type, so fromBundle finds each key present.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("itemId", this.itemId)
        result.putString("type", this.type)
        result.putInt("articleId", this.articleId)
        result.putBoolean("addToFav", this.addToFav)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsScreenFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = DetailsScreenFragmentArgs::class.java.classLoader
            val tmpItemId : Int
            // itemId has no fallback, so a missing key throws IllegalArgumentException. By
            // contrast, a bundle that lacks articleId yields -1 and one that lacks addToFav yields
            // false.
            if (bundle.containsKey("itemId")) {
                tmpItemId = bundle.getInt("itemId")
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            var tmpType : String? = null
            if (bundle.containsKey("type")) {
                tmpType = bundle.getString("type")

            }
            var tmpArticleId = -1
            if (bundle.containsKey("articleId")) {
                tmpArticleId = bundle.getInt("articleId")
            }
            var tmpAddToFav = false
            if (bundle.containsKey("addToFav")) {
                tmpAddToFav = bundle.getBoolean("addToFav")
            }
            return DetailsScreenFragmentArgs(tmpItemId, tmpType, tmpArticleId, tmpAddToFav)
        }
    }
}
