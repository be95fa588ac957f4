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
class PhoneSignUpAction(private val helper: SignUpHelper, amplifyHelper: AmplifyHelper) :
    RegistrationUseCase {
    init {
        amplifyHelper.configure()
    }

    /**
     * Only a Phone dto with a non-null number signs up; Email or null dtos and null numbers throw
     * synchronously, before any flow exists.
     */
    override fun register(dto: RegistrationRequestDto?): Flow<UiState> {
        when (dto) {
            is RegistrationRequestDto.Phone -> {
                val phoneNumber = dto.phoneNumber
                if (phoneNumber != null) {
                    return helper.signUp(
                        phoneNumber,
                        dto.password,
                        AuthUserAttributeKey.phoneNumber()
                    )
                }
            }
            is RegistrationRequestDto.Email, null -> {}
        }
        throw UnsupportedAuthMethodException()
    }
}
