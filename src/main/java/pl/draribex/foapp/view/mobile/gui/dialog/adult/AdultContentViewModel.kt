/*
 * Turns the dialog's accept and reject actions into ACCEPT or DISMISS one-shot events on
 * actionLiveData, which the dialog fragment observes. postValue lets these calls come from any
 * thread.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.adult

import android.app.Application
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class AdultContentViewModel(private val app: Application) : BaseViewModel(app) {

	val actionLiveData = SingleLiveEvent<AdultContentActionType>()

	fun onAccept() {
		actionLiveData.postValue(AdultContentActionType.ACCEPT)
	}

	fun onNotAccept() {
		actionLiveData.postValue(AdultContentActionType.DISMISS)
	}

	enum class AdultContentActionType {
		ACCEPT,
		DISMISS
	}

}
