/*
 * Declares a connectivity check; BodyCallAdapter throws NetworkError when it returns false.
 */
package app.network2

interface NetworkConnection {
    fun isConnected(): Boolean
}
