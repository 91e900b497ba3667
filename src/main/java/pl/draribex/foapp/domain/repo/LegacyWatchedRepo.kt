/*
 * Exposes one synchronous reload call that returns nothing and signals no result.
 */
package pl.draribex.foapp.domain.repo

interface LegacyWatchedRepo {

    fun forceReloadData()
}
