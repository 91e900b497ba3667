package pl.draribex.ixdador.freewheel

/**
 * Single-method callback that reports whether loading is in progress.
 */
fun interface LoadingStateListener {
    fun isLoading(isLoading: Boolean)
}
