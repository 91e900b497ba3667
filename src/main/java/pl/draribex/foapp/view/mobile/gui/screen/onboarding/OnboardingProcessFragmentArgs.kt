/*
 * Moves the optional password reset token between navigation and the onboarding fragment. toBundle
 * writes it under the "passwordResetToken" key, and fromBundle reads it back into a new instance.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingProcessFragmentArgs(
    val passwordResetToken: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("passwordResetToken", this.passwordResetToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingProcessFragmentArgs {
            bundle.classLoader = OnboardingProcessFragmentArgs::class.java.classLoader
            val __passwordResetToken : String?
            if (bundle.containsKey("passwordResetToken")) {
                __passwordResetToken = bundle.getString("passwordResetToken")
            } else {
                __passwordResetToken = null
            }
            return OnboardingProcessFragmentArgs(__passwordResetToken)
        }
    }
}
