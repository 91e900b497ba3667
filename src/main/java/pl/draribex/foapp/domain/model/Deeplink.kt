package pl.draribex.foapp.domain.model

import kotlin.text.Regex

/**
 * Lets text in regex test a whole-string match rather than a substring find.
 */
operator fun Regex.contains(text: CharSequence): Boolean = this.matches(text)
