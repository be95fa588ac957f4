/*
 * Koin definition that builds a StoreAvailabilityMapper from StringProvider, the timepicker
 * DateTimeFormatter and DateHelper. These are resolved left to right, so the first missing one
 * raises the error.
 */
package app.di4

import timepicker.DateTimeFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.support.DateHelper
import app.support.StringProvider
import app.storetime.StoreAvailabilityMapper

object ServiceDefinition19 : (Scope, ParametersHolder) -> StoreAvailabilityMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): StoreAvailabilityMapper {
        val bind = StoreAvailabilityMapper(scope.get<StringProvider>(), scope.get<DateTimeFormatter>(), scope.get<DateHelper>())
        return bind
    }
}
