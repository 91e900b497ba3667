/*
 * Loads subscriber details through the update use case, maps them with MyAccountUiMapper and
 * publishes them to data-binding fields. Single-shot events drive the refresh spinner, the
 * settings redirect and closing the screen. Results from both use cases are observed on the
 * Android main thread, and each subscription is added to the inherited disposables. Failures are
 * posted to the inherited errorLiveData.
 */
package pl.draribex.foapp.view.mobile.gui.screen.myaccount.viewmodel

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetMyAccountRedirectUriUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.UpdateSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.subscriber.GenderType
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.myaccount.MyAccountUiMapper
import pl.draribex.foapp.view.mobile.gui.screen.myaccount.model.MyAccountUi
import pl.draribex.foapp.view.mobile.gui.util.logOnProdButCrashOnDebug

import timber.log.Timber

class MyAccountViewModel(
    app: Application,
    private val updateSubscriberDetailUseCase: UpdateSubscriberDetailUseCase,
    private val getMyAccountRedirectUriUseCase: GetMyAccountRedirectUriUseCase
) : BaseViewModel(app) {

    val userDetails = ObservableField<MyAccountUi>()
    val passwordField = ObservableField<String>("")
    val genderField = ObservableField<String>()

    val refreshingSwipeLayoutEvent = SingleLiveEvent<Boolean>()
    val changeSettingsRedirectEvent = SingleLiveEvent<String>()
    val closeEvent = SingleLiveEvent<Void>()

    /**
     * Becomes true only after a successful fetch, so a failed first load keeps the data hidden.
     */
    val showData = ObservableBoolean(false)

    fun fetchMyAccountData() {
        // The spinner is turned on before the request and turned off in both the success and the
        // error branch, so it stops however the call ends.
        refreshingSwipeLayoutEvent.postValue(true)
        updateSubscriberDetailUseCase.invoke()
            .map(MyAccountUiMapper::map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ myAccountUi ->
                setupPasswordField()
                setupGenderField(myAccountUi.gender)
                userDetails.set(myAccountUi)
                showData.set(true)
                refreshingSwipeLayoutEvent.postValue(false)
            }, { error ->
                logOnProdButCrashOnDebug(error)
                refreshingSwipeLayoutEvent.postValue(false)
                errorLiveData.postValue(error)
            })
            .addTo(disposables)
    }

    private fun setupPasswordField() {
        // The real password is never read; the field always shows a fixed ten-star mask formatted
        // into the user_password string.
        passwordField.set(ResProvider.getString(R.string.user_password, "**********"))
    }

    private fun setupGenderField(gender: String) {

        val genderValue =
            when (gender.toUpperCase()) {
                GenderType.MALE.name -> ResProvider.getString(R.string.gender_male)
                GenderType.FEMALE.name -> ResProvider.getString(R.string.gender_female)
                GenderType.OTHER.name -> ResProvider.getString(R.string.gender_other)
                else -> ResProvider.getString(R.string.no_data)
            }

        // user_gender is used as a format pattern, and the localized gender label fills its
        // placeholder.
        genderField.set(
            String.format(
                ResProvider.getString(R.string.user_gender),
                genderValue
            )
        )
    }

    fun onChangeSettingsClick() {
        getMyAccountRedirectUriUseCase
            .invoke()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The URI is only passed on as a single-shot event; this path leaves the spinner
                // and data fields unchanged.
                changeSettingsRedirectEvent.postValue(it)
            }, {
                Timber.e(it)
                errorLiveData.postValue(it)
            })
            .addTo(disposables)
    }

    fun onCloseClick() = closeEvent.call()
}
