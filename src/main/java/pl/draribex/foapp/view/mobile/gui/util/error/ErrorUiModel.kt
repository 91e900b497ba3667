package pl.draribex.foapp.view.mobile.gui.util.error

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R

/**
 * Model for UI error display.
 *
 *
 * @property title Error title.
 * @property subtitle Error subtitle.
 * @property errorId Error id.
 * @property errorType Error type.
 * @property errorNumber Error number.
 */
data class ErrorUiModel(
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val errorId: String? = null,
    val errorType: String? = null,
    val errorNumber: Int? = null
) : Parcelable {

    /**
     * Android looks this up by the name CREATOR. Reads must follow the exact order and format of
     * writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<ErrorUiModel> {
        override fun createFromParcel(parcel: Parcel): ErrorUiModel {
            return ErrorUiModel(
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<ErrorUiModel?> = arrayOfNulls(size)
    }

    /**
     * Returns `true` if this error model has valid [title].
     */
    val hasTitle: Boolean = !title.isNullOrBlank()

    /**
     * Returns `true` if this error model has valid [subtitle].
     */
    val hasSubtitle: Boolean = !subtitle.isNullOrBlank()

    /**
     * Returns `true` if this error model has at least one of [title] or [subtitle].
     */
    val hasMessage: Boolean = hasTitle || hasSubtitle

    /**
     * Returns `true` if this error model has valid [errorId].
     */
    val hasErrorId: Boolean = !errorId.isNullOrBlank()

    /**
     * Returns `true` if this error model has valid [errorType].
     */
    val hasErrorType: Boolean = !errorType.isNullOrBlank()

    /**
     * Returns `true` if this error model has valid [errorNumber].
     */
    val hasErrorNumber: Boolean = errorNumber?.let { it != 0 } ?: false

    /**
     * Returns default error title.
     */
    val defaultTitle: CharSequence get() = ResProvider.getSpannedString(R.string.default_error)

    /**
     * Returns default error subtitle.
     */
    val defaultSubtitle: CharSequence get() = ResProvider.getSpannedString(R.string.error_unknown)

    /**
     * Returns [title] if there is valid [title]. Returns default title otherwise.
     */
    val titleOrDefault: CharSequence = if (hasTitle) title!! else defaultTitle

    /**
     * Returns [subtitle] if there is valid [subtitle]. Returns default subtitle otherwise.
     */
    val subtitleOrDefault: CharSequence = if (hasSubtitle) subtitle!! else defaultSubtitle

    /**
     * Returns single line error message according to the following rules:
     *
     * 1. If this model has a valid [title] field, then returns that [title].
     * 2. If this model has a valid [subtitle] field, then returns that [subtitle].
     * 3. Returns default value for [title].
     */
    val singleLineMessage: CharSequence by lazy {
        // The title wins over the subtitle. Only when both are blank does the default title
        // appear.
        if (hasTitle) title!!
        else if (hasSubtitle) subtitle!!
        else defaultTitle
    }

    /**
     * Returns [singleLineMessage] prefixed with [errorInfo] in brackets
     * if [errorInfo] is not blank, like in the following string
     *  `"[_AF83KBD_] Some message..."`.
     */
    val singleLineMessageWithPrefixInfo: CharSequence by lazy {
        val info = errorInfo
        if (info.isNotBlank()) "[$info] $singleLineMessage"
        else singleLineMessage
    }

    /**
     * Returns [singleLineMessage] followed by [errorInfo] in parentheses
     * if [errorInfo] is not blank, like in the following string
     *  `"Some message... (_AF83KBD_)"`.
     */
    val singleLineMessageWithPostfixInfo: CharSequence by lazy {
        val info = errorInfo
        if (info.isNotBlank()) "$singleLineMessage ($info)"
        else singleLineMessage
    }

    /**
     * Returns error info string according to the following rules, in order:
     *
     * 1. `"[errorType]:[errorId]"` if this model has no valid [title] or [subtitle]
     * but has valid [errorType] and [errorId].
     * 2. `"[errorNumber]:[errorId]"` if [errorNumber] and [errorId] are valid.
     * 3. [errorId] if it is valid.
     * 4. `"[errorNumber]:[errorType]"` if [errorNumber] and [errorType] are valid.
     * 5. [errorType] if it is valid.
     * 6. [errorNumber] string if it is valid.
     * 7. An empty string otherwise.
     */
    val errorInfo: String by lazy {
        // A type:id pair is used only when there is no message. For example, errorNumber 404 with
        // errorId "X1" gives "404:X1", and errorType "T" alone gives "T".
        if (!hasMessage && hasErrorType && hasErrorId) "$errorType:$errorId"
        else if (hasErrorNumber && hasErrorId) "$errorNumber:$errorId"
        else if (hasErrorId) errorId.toString()
        else if (hasErrorNumber && hasErrorType) "$errorNumber:$errorType"
        else if (hasErrorType) errorType.toString()
        else if (hasErrorNumber) errorNumber.toString()
        else ""
    }

    override fun toString(): String {
        // This is used for display and logging, so it shows the message with the info suffix
        // rather than the field dump a data class would give.
        return singleLineMessageWithPostfixInfo.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        TextUtils.writeToParcel(title, parcel, 0)
        TextUtils.writeToParcel(subtitle, parcel, 0)
        parcel.writeString(errorId)
        parcel.writeString(errorType)
        // The flag int keeps null apart from any real value; createFromParcel reads the second int
        // only when the flag is non-zero.
        if (errorNumber != null) {
            parcel.writeInt(1)
            parcel.writeInt(errorNumber)
        } else {
            parcel.writeInt(0)
        }
    }
}
