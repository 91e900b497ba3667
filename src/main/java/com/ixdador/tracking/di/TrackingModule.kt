/*
 * Registers the tracking repository and the three tracking use cases as Koin singletons, with each
 * constructor argument resolved by type through get().
 */
package com.ixdador.tracking.di

import com.ixdador.tracking.interactor.AddTrackingEventUseCase
import com.ixdador.tracking.interactor.EndTrackingSessionUseCase
import com.ixdador.tracking.interactor.StartTrackingSessionUseCase
import com.ixdador.tracking.repo.TrackingRepo
import com.ixdador.tracking.repo.TrackingRepoImpl
import org.koin.dsl.module

val trackingModule = module {
    // Bound to the TrackingRepo interface, so consumers inject the interface type.
    single<TrackingRepo> { TrackingRepoImpl(get()) }
    single { StartTrackingSessionUseCase(get(), get(), get()) }
    single { EndTrackingSessionUseCase(get()) }
    single { AddTrackingEventUseCase(get()) }
}
