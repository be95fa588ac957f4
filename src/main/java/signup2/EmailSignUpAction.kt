package signup2

import com.talnenor.universal.data.reactor.user.registration.params.request.RegistrationRequestDto
import com.amplifyframework.auth.AuthUserAttributeKey
import auth.error.UnsupportedAuthMethodException
import registration.RegistrationUseCase
import state.UiState
import kotlinx.coroutines.flow.Flow
import auth.AmplifyHelper

/**
 * Amplify is configured once per instance, on construction.
 */
class EmailSignUpAction(private val helper: SignUpHelper, amplifyHelper: AmplifyHelper) : RegistrationUseCase {
    init {
        amplifyHelper.configure()
    }

    /**
     * Only an Email dto with a non-null email signs up; Phone or null dtos and null emails throw
     * synchronously, before any flow exists.
     */
    override fun register(dto: RegistrationRequestDto?): Flow<UiState> {
        when (dto) {
            is RegistrationRequestDto.Email -> {
                val email = dto.email
                if (email != null) {
                    return helper.signUp(
                        email,
                        dto.password,
                        AuthUserAttributeKey.email()
                    )
                }
            }
            is RegistrationRequestDto.Phone, null -> {}
        }
        throw UnsupportedAuthMethodException()
    }
}
