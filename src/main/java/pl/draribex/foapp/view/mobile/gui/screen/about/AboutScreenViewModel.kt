/*
 * Exposes the about content as LiveData and reports that the screen was shown to analytics under
 * SETTINGS and ABOUT_APP.
 */
package pl.draribex.foapp.view.mobile.gui.screen.about

import android.app.Application
import androidx.lifecycle.LiveData
import io.reactivex.disposables.Disposable
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.rx.toLiveData
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.about.GetAboutUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class AboutScreenViewModel(
    app: Application,
    private val getAbout: GetAboutUseCase,
    private val reportShowAppViewUseCase: ReportShowAppViewUseCase
) : BaseViewModel(app) {

    fun reportShowAppView(): Disposable = reportShowAppViewUseCase("SETTINGS", "ABOUT_APP").fireAndForget()

    /**
     * Every read calls getAbout again and builds a new LiveData, with failures sent to
     * errorLiveData. Each read therefore starts a separate load.
     */
    val aboutLiveData: LiveData<String>
        get() = getAbout().toLiveData(errorLiveData)
}
