/*
 * Holds the three navigation arguments of the catalog screen and converts them to and from an
 * Android Bundle under the keys "label", "categoryId" and "screenTitle". toBundle writes each
 * property as a string. fromBundle reads each one back and requires every key to be present. It
 * rejects a null value only for label and screenTitle, so a bundle made by toBundle yields an
 * equal instance.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import android.os.Bundle
import androidx.navigation.NavArgs

data class CatalogScreenFragmentArgs(
    val label: String,
    val categoryId: String?,
    val screenTitle: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("label", this.label)
        result.putString("categoryId", this.categoryId)
        result.putString("screenTitle", this.screenTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CatalogScreenFragmentArgs {
            bundle.setClassLoader(CatalogScreenFragmentArgs::class.java.classLoader)
            val __label : String?
            if (bundle.containsKey("label")) {
                // A key that is present but holds null fails with a different message than a
                // missing key, so the exception shows which of the two cases occurred.
                __label = bundle.getString("label")
                if (__label == null) {
                    throw IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue")
            }
            val __categoryId : String?
            if (bundle.containsKey("categoryId")) {
                // categoryId may be null but its key must still exist. A bundle mapping
                // "categoryId" to null gives a null categoryId, while a bundle without the key
                // throws.
                __categoryId = bundle.getString("categoryId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            val __screenTitle : String?
            if (bundle.containsKey("screenTitle")) {
                __screenTitle = bundle.getString("screenTitle")
                if (__screenTitle == null) {
                    throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenTitle\" is missing and does not have an android:defaultValue")
            }
            return CatalogScreenFragmentArgs(__label,
                    __categoryId, __screenTitle)
        }
    }
}
