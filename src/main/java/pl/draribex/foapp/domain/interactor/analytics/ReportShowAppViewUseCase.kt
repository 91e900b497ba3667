/*
 * Reports that a screen was shown by passing a name and a type to the analytics repository, and
 * holds the string constants that callers use for those two arguments. The type constants name
 * broad kinds of screen, while the name constants identify individual screens.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class ReportShowAppViewUseCase(private val analyticsRepo: AnalyticsRepo) {

    /**
     * The repository's Completable is returned as is; nothing here checks name or type against the
     * constants below.
     */
    operator fun invoke(name: String, type: String): Completable =
        analyticsRepo.addViewEvent(name, type)

    companion object {
        const val VIEW_TYPE_MAIN = "MAIN"
        const val VIEW_TYPE_CATEGORY = "CATEGORY"
        const val VIEW_TYPE_WATCH = "WATCH"
        const val VIEW_TYPE_DETAIL = "DETAIL"
        const val VIEW_TYPE_ONBOARDING = "ONBOARDING"
        // The value is FAVORITES, not MY_FAVORITES, so the constant name and the reported string
        // differ.
        const val VIEW_TYPE_MY_FAVORITES = "FAVORITES"
        const val VIEW_TYPE_MY_ACCOUNT = "MY_ACCOUNT"
        const val VIEW_TYPE_SEARCH = "SEARCH"
        const val VIEW_TYPE_SETTINGS = "SETTINGS"

        /** same as [VIEW_TYPE_MAIN] */
        const val VIEW_NAME_MAIN = VIEW_TYPE_MAIN

        const val VIEW_NAME_MY_ORDERS = "MY_ORDERS"
        const val VIEW_NAME_USER_SETUP = "USER_SETUP"
        const val VIEW_NAME_MANAGE_PROFILES = "MANAGE_PROFILES"
        const val VIEW_NAME_EDIT_PROFILE = "EDIT_PROFILE"
        const val VIEW_NAME_DELETE_PROFILE = "DELETE_PROFILE"
        const val VIEW_NAME_EMAIL_VERIFICATION = "EMAIL_VERIFICATION"
        const val VIEW_NAME_PHONE_VERIFICATION = "PHONE_VERIFICATION"
        const val VIEW_NAME_BLOCKED_ACCOUNT = "BLOCKED_ACCOUNT"
        const val VIEW_NAME_FORGOT_PASSWORD = "FORGOT_PASSWORD"
        const val VIEW_NAME_PASSWORD_SET = "PASSWORD_SET"
        const val VIEW_NAME_LOGIN = "LOGIN"
        const val VIEW_NAME_REGISTER = "REGISTER"
        const val VIEW_NAME_LABEL_KIDS_MAIN = "KIDS_MAIN"
        const val VIEW_NAME_LABEL_KIDS_LIVE_TV = "KIDS_LIVE_TV"
        const val VIEW_NAME_LABEL_LIVE_TV = "LIVE_TV"
        // Holds the same string as VIEW_NAME_MAIN and VIEW_TYPE_MAIN, so reports that use either
        // one cannot be told apart by name.
        const val VIEW_NAME_LABEL_MAIN = "MAIN"
        const val VIEW_NAME_ABOUT = "ABOUT_APP"
    }
}
