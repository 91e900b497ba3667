/*
 * Holds the single required phone argument for the verification step and converts it to and from a
 * Bundle. toBundle and fromBundle must use the same "phoneWithPrefix" key. fromBundle throws
 * IllegalArgumentException when the key is absent or its value is null.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.phone

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingPhoneVerificationStepFragmentArgs(
    val phoneWithPrefix: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("phoneWithPrefix", this.phoneWithPrefix)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingPhoneVerificationStepFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = OnboardingPhoneVerificationStepFragmentArgs::class.java.classLoader
      val __phoneWithPrefix : String?
      if (bundle.containsKey("phoneWithPrefix")) {
        __phoneWithPrefix = bundle.getString("phoneWithPrefix")
        if (__phoneWithPrefix == null) {
          throw IllegalArgumentException("Argument \"phoneWithPrefix\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneWithPrefix\" is missing and does not have an android:defaultValue")
      }
      return OnboardingPhoneVerificationStepFragmentArgs(__phoneWithPrefix)
    }
  }
}
