/*
 * Fetches captcha images through GetCaptchaUseCase, decodes the returned bytes into a Bitmap and
 * publishes it through captchaBitmapLiveData. captchaTextField holds what the user types. The last
 * requested type is remembered so reloadCaptcha can ask again with reload set. Before any
 * loadCaptcha call, reloading only logs an error.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.captcha

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetCaptchaUseCase
import pl.draribex.foapp.domain.model.CaptchaType
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import timber.log.Timber

class CaptchaViewModel(
    private val getCaptchaUseCase: GetCaptchaUseCase
) : BaseViewModel() {

    private var currentCaptchaType: CaptchaType? = null

    internal var captchaBitmapLiveData = MutableLiveData<Bitmap>()
    val captchaTextField = ObservableField<String>()

    fun loadCaptcha(captchaType: CaptchaType, reload: Boolean = false) {
        currentCaptchaType = captchaType
        // Clearing the text on every load means a new image never shows beside an answer typed for
        // the previous one.
        captchaTextField.set("")

        // BitmapFactory returns null when the bytes are not a decodable image.
        val getCaptchaSingle = getCaptchaUseCase(captchaType, reload).map(::decodeCaptcha)

        getCaptchaSingle.toLiveData(captchaBitmapLiveData)
    }

    fun reloadCaptcha() {
        if (currentCaptchaType == null) {
            Timber.e("Captcha type not set - cannot reload")
        } else {
            loadCaptcha(currentCaptchaType!!, reload = true)
        }
    }

    /**
     * Returns an empty string when nothing was entered and drops surrounding whitespace, so " ab1
     * " becomes "ab1".
     */
    fun getCaptchaCode() = captchaTextField.get()?.trim() ?: ""

    private fun decodeCaptcha(data: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(data, 0, data.size)
    }

    fun release() {
        // Replacing the LiveData drops the last bitmap so it is not replayed to observers
        // registered later.
        captchaBitmapLiveData = MutableLiveData()
        captchaTextField.set("")
    }

}
