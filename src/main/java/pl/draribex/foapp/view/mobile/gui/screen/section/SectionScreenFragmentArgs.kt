/*
 * Carries the section screen's two navigation arguments between a Bundle and a typed value.
 * toBundle writes them under fixed keys and fromBundle reads the same keys back, so both methods
 * must use matching key strings. A missing key falls back to the constructor's defaults.
 */
package pl.draribex.foapp.view.mobile.gui.screen.section

import android.os.Bundle
import androidx.navigation.NavArgs

data class SectionScreenFragmentArgs(
        val label: String = "main",
        val showAlphabetSection: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("label", this.label)
        result.putBoolean("showAlphabetSection", this.showAlphabetSection)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SectionScreenFragmentArgs {
            // The class loader is set before any read so the bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = SectionScreenFragmentArgs::class.java.classLoader
            val __label : String?
            if (bundle.containsKey("label")) {
                __label = bundle.getString("label")
                // A key that is present but holds null is rejected. Only a missing key yields
                // "main".
                if (__label == null) {
                    throw IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.")
                }
            } else {
                __label = "main"
            }
            val __showAlphabetSection : Boolean
            if (bundle.containsKey("showAlphabetSection")) {
                __showAlphabetSection = bundle.getBoolean("showAlphabetSection")
            } else {
                __showAlphabetSection = false
            }
            return SectionScreenFragmentArgs(__label, __showAlphabetSection)
        }
    }
}
