/*
 * register takes a possibly null request and may return a null flow of UiState.
 */
package registration

import com.talnenor.universal.data.reactor.user.registration.params.request.RegistrationRequestDto
import kotlinx.coroutines.flow.Flow
import state.UiState

interface RegistrationUseCase {
    fun register(request: RegistrationRequestDto?): Flow<UiState>?
}
