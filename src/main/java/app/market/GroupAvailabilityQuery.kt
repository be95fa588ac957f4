/*
 * Declares a use case that reports a Boolean for a country code and optional groups.
 */
package app.market

import app.usecase.UseCase

interface GroupAvailabilityQuery :
    UseCase<Boolean, GroupAvailabilityQuery.Params> {
    data class Params(
        val countryCode: String,
        val groups: String? = null
    )
}
