/*
 * Declares two calls that each return a Flow of Result: register carries a Boolean, and signUp a
 * User.
 */
package app.account

import com.talnenor.universal.domain.model.RegistrationData
import com.talnenor.universal.domain.model.SignUpData
import com.talnenor.universal.domain.model.User
import kotlinx.coroutines.flow.Flow

interface RegistrationRepository {
    fun register(data: RegistrationData): Flow<Result<Boolean>>
    fun signUp(data: SignUpData): Flow<Result<User>>
}
