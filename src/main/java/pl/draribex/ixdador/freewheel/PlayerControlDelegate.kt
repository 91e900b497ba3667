package pl.draribex.ixdador.freewheel

/**
 * Contract for asking the content player to start, pause or resume.
 */
interface PlayerControlDelegate {
    fun requestContentPause()
    fun requestContentResume()
    fun requestContentStart()
}
