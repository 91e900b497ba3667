/*
 * Keeps the iPresso API URL, application ID, customer ID and push token in one private
 * SharedPreferences file. The string getters turn a missing value into an empty string, except
 * getUrlApi, which returns null so the repository can fall back to a derived endpoint.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.dao

import android.content.Context
import timber.log.Timber

class IpressoConfigurationDao(private val ctx: Context) {

	private companion object {
		private const val SHARED_PREF_NAME = "IPRESSO_CREDENTIALS"
		private const val URL_API = "urlApi"
		private const val APPLICATION_ID = "appId"
		private const val CUSTOMER_ID = "idCustomer"
		private const val PUSH_TOKEN = "pushToken"
	}

	/**
	 * Lazy, so the preferences file is opened on first use and not at construction.
	 */
	private val prefs by lazy { ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE) }

	fun setCredentials(urlApi: String, appId: String, customerId: String) {
		Timber.d("setCredentials $urlApi $appId $customerId")
		// The three values go through one editor and are applied together; apply() persists
		// asynchronously and leaves the push token untouched.
		prefs.edit()
			.putString(URL_API, urlApi)
			.putString(APPLICATION_ID, appId)
			.putString(CUSTOMER_ID, customerId)
			.apply()
	}

	fun getUrlApi(): String? {
		// When no URL has been stored, null is returned.
		val urlApi = prefs.getString(URL_API, null)
		Timber.d("get Ipresso base url=$urlApi")
		return urlApi
	}

	fun getCustomerId(): String {
		val customerId = prefs.getString(CUSTOMER_ID, "")
			?: ""
		Timber.d("Get customer id=$customerId")
        return customerId
	}

	fun getApplicationId(): String {
		val appId = prefs.getString(APPLICATION_ID, "") ?: ""
		Timber.d("get app id=$appId")
		return appId
	}

    fun getPushToken(): String  {
        val pushToken = prefs.getString(PUSH_TOKEN, "") ?: ""
        Timber.d("getPushToken $pushToken")
		return pushToken
	}

    fun setPushToken(token: String) {
        Timber.d("setPushToken $token")
		prefs.edit().putString(PUSH_TOKEN, token).apply()
	}

}
