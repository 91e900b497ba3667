/*
 * Builds a live stream of Gemius settings by combining API info updates with the subscriber's
 * no-ads flag, and applies the same blanking rule as GetGemiusInfoUseCase.
 */
package pl.draribex.foapp.domain.interactor.analytics.gemius

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import pl.draribex.foapp.domain.model.apiinfo.GemiusInfo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class TrackGemiusInfoUseCase(private val repo: IxdaDorRepo) {

    operator fun invoke(): Observable<GemiusInfo> {
        // combineLatest emits nothing until both sources have emitted at least once, then emits
        // again whenever either source changes.
        return Observables.combineLatest(
            repo.trackApiInfo().map { it.gemiusInfo },
            repo.trackSubscriberDetail().map { it.isNoAds }
        ) { gemiusInfo, isNoAds ->
            if (isNoAds) gemiusInfo.copy(scriptIdentifier = "") else gemiusInfo
        }

    }
}
