/*
 * Declares a plain exception that carries no message, cause or extra fields.
 */
package pl.draribex.foapp.data.source.auth.dao

class AuthTokenExpiredException : Exception()
