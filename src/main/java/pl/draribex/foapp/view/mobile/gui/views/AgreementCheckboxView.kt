/*
 * Shows an Agreement as a checkbox whose label is the agreement's HTML description. Setting
 * agreement updates the checked state and rebuilds the label. The label's leading margin either
 * draws a tinted asterisk for obligatory agreements or leaves blank space of the same width, so
 * all labels line up. Link taps go through a movement method shared by every instance.
 */
package pl.draribex.foapp.view.mobile.gui.views

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.text.SpannableString
import android.text.style.DrawableMarginSpan
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.text.HtmlCompat
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.domain.model.agreement.Agreement
import pl.draribex.foapp.view.mobile.R

class AgreementCheckboxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatCheckBox(ContextThemeWrapper(context, R.style.CheckBox), attrs, defStyleAttr) {

    companion object {
        private val checkboxLinkMovementMethod: CheckboxLinkMovementMethod by lazy {
            CheckboxLinkMovementMethod()
        }
    }

    var agreement: Agreement? = null
        set(value) {
            // Assigning an equal agreement skips the rebuild.
            if(value == field) return
            field = value
            refreshData()
        }

    private val obligatoryIconDrawable: InsetDrawable by lazy{
        ResProvider.getDrawable(R.drawable.ic_asterisk)!!.run{
            this.setTint(ResProvider.getColor(R.color.agreementObligatoryIconTint))
            // Centres the icon in the first line, e.g. line height 20 and icon height 12 give a
            // top inset of 4.
            val topMargin = (lineHeight - this.intrinsicHeight) / 2
            InsetDrawable(this, 0, topMargin, 0, 0)
        }
    }

    init {
        movementMethod = checkboxLinkMovementMethod
    }

    private fun refreshData(){
        // A null agreement gives an unchecked box with empty text.
        isChecked = agreement?.isAccepted ?: false
        val text: CharSequence = agreement?.description?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: ""
        val leadingMarginSpan = if(agreement?.isObligatory == true){
           DrawableMarginSpan(obligatoryIconDrawable, paddingStart)
        }else{
           // DrawableMarginSpan's margin is the drawable width plus the padding, so this blank
           // margin matches it.
           LeadingMarginSpan.Standard(paddingStart + obligatoryIconDrawable.intrinsicWidth)
        }
        setText(SpannableString(text).apply { setSpan(leadingMarginSpan, 0, 0, 0) })
    }
}
