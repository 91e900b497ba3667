/*
 * Turns failed HTTP responses into NetworkException values from the status code and, where needed,
 * a JSON error body. Both getNetworkException overloads share one lazily built Moshi adapter and
 * pass the parsed model to fromPojo.
 */
package pl.draribex.foapp.data.exception

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.Response
import pl.draribex.foapp.data.exception.model.NetworkErrorDetailPojo
import pl.draribex.foapp.domain.exception.NetworkException

object NetworkExceptionParser {

    /**
     * Built on first use and reused by both overloads.
     */
    private val errorJsonAdapter: JsonAdapter<NetworkErrorDetailPojo> by lazy {
        Moshi.Builder().build().adapter(NetworkErrorDetailPojo::class.java)
    }

    fun getNetworkException(error: HttpException): NetworkException {

        // Status checks run before any body parsing: 503 maps to SERVER_SIDE_ERROR and 404 to
        // ITEM_NOT_FOUND, while 400 or 422 fall through to parsing.
        if (error.code() >= 500) {
            return NetworkException(error.code(), NetworkException.ErrorType.SERVER_SIDE_ERROR)
        }

        if (error.code() == 404) {
            return NetworkException(error.code(), NetworkException.ErrorType.ITEM_NOT_FOUND)
        }

        // Any failure to read or parse the body yields a null model instead of propagating.
        val pojoModel = try {
            errorJsonAdapter.fromJson(error.response()?.errorBody()?.string() ?: "")
        } catch (t: Throwable) {
            null
        }

        return NetworkException.fromPojo(error.code(), pojoModel)
    }

    /**
     * Unlike the overload above, this one has no special cases for 5xx or 404, so every failed
     * status goes through body parsing.
     */
    fun getNetworkException(response: Response): NetworkException? {
        if (response.isSuccessful) return null

        val pojoModel = try {
            errorJsonAdapter.fromJson(response.body?.string() ?: "")
        } catch (t: Throwable) {
            null
        }

        return NetworkException.fromPojo(response.code, pojoModel)
    }

    // Prefers the code and id of the first validation error, falling back to the top-level ones
    private fun NetworkException.Companion.fromPojo(httpCode: Int, pojoModel: NetworkErrorDetailPojo?): NetworkException {
        val valuesPair = pojoModel?.let {
            val error = it.errors
            error?.takeIf { it.isNotEmpty() }?.get(0)?.let {
                return@let it.code to it.id
            } ?: return@let pojoModel.code to pojoModel.id
        } ?: (null to null)
        return NetworkException(httpCode, valuesPair.first, valuesPair.second)
    }
}
