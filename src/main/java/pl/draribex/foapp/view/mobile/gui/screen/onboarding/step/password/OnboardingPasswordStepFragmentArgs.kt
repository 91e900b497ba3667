/*
 * Carries the optional reset token and old password for the onboarding password step, and moves
 * them into and out of a Bundle under two fixed keys. The key strings in toBundle and fromBundle
 * must match, or a value is read back as null.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingPasswordStepFragmentArgs(
    val passwordResetToken: String? = null,
    val oldPassword: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Null values are written too. The key is then present but holds null, and fromBundle
        // reads null in both that case and the missing-key case.
        result.putString("passwordResetToken", this.passwordResetToken)
        result.putString("oldPassword", this.oldPassword)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingPasswordStepFragmentArgs {
            bundle.classLoader = OnboardingPasswordStepFragmentArgs::class.java.classLoader
            return OnboardingPasswordStepFragmentArgs(
                if (bundle.containsKey("passwordResetToken")) bundle.getString("passwordResetToken") else null,
                if (bundle.containsKey("oldPassword")) bundle.getString("oldPassword") else null
            )
        }
    }
}
