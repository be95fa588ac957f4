package app.store

import com.talnenor.universal.domain.model.User

interface UserStore {
    /**
     * Null when no user is stored; isLoggedIn says the same.
     */
    fun getUser(): User?

    fun setUser(user: User)

    fun clear()

    fun isLoggedIn(): Boolean
}
