/*
 * Reads the API-ModifiedAt header from a Retrofit response, matching the name case-insensitively,
 * and returns its first value or an empty string.
 */
package pl.draribex.foapp.data.source.ixdador.helper

import retrofit2.Response

class HeaderHelper {
    fun extractApiModifiedAt(
        response: Response<*>
    ): String {
        return response.headers().toMultimap()
            .filter { it.key.lowercase() == API_MODIFIED_AT_HEADER_NAME }
            .values.firstOrNull()?.firstOrNull()
            .orEmpty()
    }

    companion object {
        /**
         * Kept lowercase so it can be compared with header names that are lowercased before the
         * check.
         */
        val API_MODIFIED_AT_HEADER_NAME: String = "API-ModifiedAt".lowercase()
    }
}
