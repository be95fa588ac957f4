/*
 * Declares a use case that yields Unit and is requested with a country code.
 */
package account.usecase

import app.usecase.UseCase

interface GetPhoneCountryUseCase : UseCase<Unit, GetPhoneCountryUseCase.Params> {
    data class Params(val countryCode: String)
}
