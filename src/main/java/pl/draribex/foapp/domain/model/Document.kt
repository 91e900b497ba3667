package pl.draribex.foapp.domain.model

/**
 * A text served by the platform (terms, privacy policy, help): its [name] and [content].
 */
open class Document(
    open val name: String,
    open val content: String
)
