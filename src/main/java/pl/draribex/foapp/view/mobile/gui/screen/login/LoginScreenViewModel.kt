/*
 * Holds the two-way bound login name and password and runs the login use case, publishing the
 * outcome as a LoginState. The fragment observes loginState, and the returned SubscriberDetail is
 * not kept.
 */
package pl.draribex.foapp.view.mobile.gui.screen.login

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import io.reactivex.rxkotlin.addTo

import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class LoginScreenViewModel(
    app: Application,
    private val loginUserUseCase: LoginUserUsingStandardMethodUseCase
) : BaseViewModel(app) {

    val loginName = ObservableField<String>()
    val loginPassword = ObservableField<String>()
    val loginState = MutableLiveData<LoginState>()

    /**
     * Unset fields are sent as empty strings, and the subscription joins the base class's
     * disposables.
     */
    fun preformLogin() {
        loginUserUseCase(loginName.get() ?: "", loginPassword.get() ?: "")
            .subscribe(::onLoginSuccess, ::onLoginFailure)
            .addTo(disposables)
    }

    private fun onLoginSuccess(subscriberDetail: SubscriberDetail) {
        // postValue hands the value to the main thread, so these callbacks may run on any thread.
        loginState.postValue(LoginState.Success)
    }

    private fun onLoginFailure(e: Throwable) {
        loginState.postValue(LoginState.Failure(e))
    }

    sealed class LoginState {
        object Success : LoginState()
        class Failure(val error: Throwable) : LoginState()
    }
}
