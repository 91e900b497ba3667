/*
 * Reports an app view to analytics, but logs an error instead of reporting when either argument is
 * null.
 */
package pl.prilatro.redcdn.portal.managers;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.apputils.rx.RxExtensionsKt;
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase;

import timber.log.Timber;

public class StatisticsController {
    /**
     * Koin resolves the use case on the first getValue call, not when this controller is
     * constructed.
     */
    private final Lazy<ReportShowAppViewUseCase> reportAppViewUseCase = KoinJavaComponent.inject(ReportShowAppViewUseCase.class);

    public void onView(String type, String name) {
        if (type == null) {
            Timber.e(new NullPointerException("viewType == null"));
        } else if (name == null) {
            Timber.e(new NullPointerException("viewName == null"));
        } else {
            // The use case takes name first and type second, the reverse of this method's
            // parameter order.
            RxExtensionsKt.fireAndForget(reportAppViewUseCase.getValue().invoke(name, type));
        }
    }
}
