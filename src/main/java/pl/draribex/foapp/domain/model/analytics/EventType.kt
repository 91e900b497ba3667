/*
 * Lists analytics event kinds for playback, account, navigation and ads, each carrying the string
 * key held in api_key that names the event.
 */
package pl.draribex.foapp.domain.model.analytics

enum class EventType(val api_key: String) {
    START_PLAYING("start_playing"),
    PAUSE_PLAYING("pause_playing"),
    STOP_PLAYING("stop_playing"),
    BUFFERING_WHILE_PLAYING("buffering_while_playing"),
    ERROR_WHILE_PLAYING("error_while_playing"),
    CHANGE_PLAYING_SETTINGS("change_playing_settings"),
    /**
     * The key spells favorites without the u, unlike the constant name.
     */
    ADD_TO_FAVOURITES("add_to_favorites"),

    LOGIN("login"),
    LOGOUT("logout"),
    CHANGE_PROFILE("change_profile"),

    SHOW_SIGN_UP_FORM("show_sign_up_form"),
    SHOW_APP_VIEW("show_app_view"),

    START_AD("start_ad"),
    /**
     * The key reads click_ad, so the name and key differ in word order.
     */
    AD_CLICKED("click_ad"),
    FINISH_AD("finish_ad"),
    VIDEO_PROGRESS("video_progress")
}
