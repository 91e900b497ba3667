/*
 * Thrown for a URI lacking deeplink in its first segment; the message includes the URI.
 */
package pl.draribex.foapp.domain.model

class NotDeepLinkUriException(uri: String): Throwable("uri has to contain \"deeplink\" word in first segment: $uri")
