package app.store

import iu.g_2

interface AuthTokenSource {
    /**
     * The type argument is nullable, so token values may be null.
     */
    fun getAuthTokenFlow(): g_2<String?>
}
