/*
 * Each constant carries a fixed string tag for one UI element, read through tag.
 */
package pl.prilatro.redcdn.portal.fragments

enum class TestTags(val tag:String) {
    MORE_AND_LESS("moreLessButton"),
    APP_VARSION("version"),
    LANGUAGES("languages"),
    CONSENTS("consents"),
    LOGOUT("logout"),
    LOGIN("login")
}
