/*
 * A Throwable carrying a message, with a default text when none is given.
 */
package app.mail

class UnsupportedDispositionException(message: String = "Unsupported disposition type") :
    Throwable(message)
