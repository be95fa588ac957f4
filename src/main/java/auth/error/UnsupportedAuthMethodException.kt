/*
 * A Throwable with a fixed message for an unsupported authentication method.
 */
package auth.error

class UnsupportedAuthMethodException : Throwable("Unsupported authentication method")
