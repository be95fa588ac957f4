/*
 * Koin definition that builds a DeliveryFailureMapper from the scope's StringProvider and
 * DateTimeFormatter. The import makes get<DateTimeFormatter>() look up
 * timepicker.DateTimeFormatter.
 */
package app.di4

import timepicker.DateTimeFormatter
import app.delivery.location.DeliveryFailureMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.support.StringProvider

object ServiceDefinition18 : (Scope, ParametersHolder) -> DeliveryFailureMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): DeliveryFailureMapper {
        val bind = DeliveryFailureMapper(scope.get<StringProvider>(), scope.get<DateTimeFormatter>())
        return bind
    }
}
