package pl.draribex.foapp.appstructure.di.network

object IxdaDorNetworkModule {

	/**
	 * Qualifier names that tell apart the IxdaDor HTTP client and its two Retrofit instances.
	 */
	const val OK_HTTP = "IxdaDor_okHTTP"

	const val RETROFIT = "IxdaDor_retrofit"
	const val RETROFIT_LEGACY = "IxdaDor_retrofit_legacy"
}
