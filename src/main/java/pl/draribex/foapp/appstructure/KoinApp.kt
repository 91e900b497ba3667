/*
 * Provides the base Application that starts Koin once, in onCreate, with the full module list.
 * Subclasses can use injected dependencies only after calling super.onCreate.
 */
package pl.draribex.foapp.appstructure

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.logger.EmptyLogger
import pl.draribex.foapp.appstructure.di.appModule
import pl.draribex.foapp.appstructure.di.interOpWithLegacyCodeModule
import pl.draribex.foapp.appstructure.di.repoModule
import pl.draribex.foapp.appstructure.di.useCaseModule
import pl.draribex.foapp.appstructure.di.network.ipressoNetworkModule
import pl.draribex.foapp.appstructure.di.network.networkModule
import pl.draribex.foapp.appstructure.di.network.ixdaDorNetworkModule
import pl.draribex.foapp.view.mobile.di.viewModelModule

open class KoinApp : Application() {
    override fun onCreate() {
        super.onCreate()
        initKoin()
    }

    private fun initKoin() {
        startKoin {
            // EmptyLogger discards Koin's own log output.
            logger(EmptyLogger())
            // Registers this application as the context that modules obtain through
            // androidContext().
            androidContext(this@KoinApp)
            // All modules load into one global Koin context. A second startKoin call in the same
            // process would throw.
            modules(
                listOf(
                    appModule,
                    viewModelModule,
                    interOpWithLegacyCodeModule,
                    useCaseModule,
                    repoModule,
                    networkModule,
                    ipressoNetworkModule,
                    ixdaDorNetworkModule
                )
            )
        }
    }
}
