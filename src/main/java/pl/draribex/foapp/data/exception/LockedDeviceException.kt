/*
 * Declares an exception type that carries no message or cause.
 */
package pl.draribex.foapp.data.exception

class LockedDeviceException : Exception()
