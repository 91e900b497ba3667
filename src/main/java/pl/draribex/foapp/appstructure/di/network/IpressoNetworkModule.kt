/*
 * Holds the Koin qualifier names shared by the Ipresso network definitions.
 */
package pl.draribex.foapp.appstructure.di.network

object IpressoNetworkModule {
    const val OK_HTTP = "ipresso_okHTTP"
    const val RETROFIT = "ipresso_Retrofit"
}
