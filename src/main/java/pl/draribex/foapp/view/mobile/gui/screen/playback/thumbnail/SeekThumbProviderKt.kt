package pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail

// Turns a binarySearch result into the found index or the insertion point
internal fun Int.indexOrInsertionPoint(): Int = when {
  // A miss returns -(insertion point) - 1, so -3 becomes 2.
  this < 0 -> -this - 1
  else -> this
}
