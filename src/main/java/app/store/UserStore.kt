package app.store

import com.talnenor.universal.domain.model.User

interface UserStore {
    /**
     * user is declared non-null; check isLoggedIn rather than testing for null.
     */
    val user: User

    fun setUser(user: User)

    fun clear()

    val isLoggedIn: Boolean
}
