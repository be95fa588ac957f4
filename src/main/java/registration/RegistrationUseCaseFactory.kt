/*
 * Builds a RegistrationUseCase for an auth method, or returns null.
 */
package registration

import app.auth.AuthMethod

interface RegistrationUseCaseFactory {
    fun create(authMethod: AuthMethod): RegistrationUseCase?
}
