package pl.draribex.foapp.data.source.ad.freewheel

import pl.draribex.foapp.app.ResUtils
import timber.log.Timber

/**
 * Creates site section for FW ad request, based on a template with device type and label placeholders.
 */
class FreewheelSiteSectionFactory(
    private val siteSectionTemplate: String,
) {
    companion object {
        /**
         * Placeholders are literal dollar-wrapped tokens. A template without them is returned
         * unchanged.
         */
        private const val LABEL_TEMPLATE = "\$label\$"
        private const val DEVICE_TEMPLATE = "\$devicetype\$"

        private const val DEVICE_MOBILE = "mobile"
        /**
         * TV devices also use this value.
         */
        private const val DEVICE_TABLET = "tablet"

        private const val FALLBACK_SITE_SECTION_LABEL = "main"
    }

    /**
     * Creates site section for FW ad request.
     */
    fun createForLabel(label: String) = siteSectionTemplate
        .replace(DEVICE_TEMPLATE, if (ResUtils.isTablet() || ResUtils.isTv()) DEVICE_TABLET else DEVICE_MOBILE)
        .replace(LABEL_TEMPLATE, label.ifBlank { null } ?: getFallbackSiteSectionLabel())

    /**
     * Returns the site section label used when the given label is blank.
     */
    private fun getFallbackSiteSectionLabel(): String {
        // Logged as an error on every blank or whitespace-only label.
        Timber.e("Missing site section label for Freewheel. Will use fallback.")
        return FALLBACK_SITE_SECTION_LABEL
    }
}
