/*
 * Moves the single required email argument of the email verification step between a Bundle and a
 * typed value. toBundle writes it under the key email. fromBundle reads that key back and throws
 * IllegalArgumentException if the key is missing or its value is null.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.email

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingEmailVerificationStepFragmentArgs(
    val email: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingEmailVerificationStepFragmentArgs {
            // Sets the class loader before reading, so the bundle can unparcel its contents.
            bundle.classLoader = OnboardingEmailVerificationStepFragmentArgs::class.java.classLoader
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return OnboardingEmailVerificationStepFragmentArgs(__email)
        }
    }
}
