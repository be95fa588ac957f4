/*
 * A result callback for a cart refresh. It logs either success or the failure's exception, and
 * each message is logged only while at least one logger is registered.
 */
package app.home.bottomnav

import logging.Logger
import com.talnenor.universal.domain.model.Cart

internal object CartRefreshCallback : Function1<Result<*>, Unit> {
    override fun invoke(result: Result<*>) {
        val exception = result.exceptionOrNull()
        if (exception == null) {
            val cart = result.getOrNull() as Cart?
            if (Logger.loggerCount() > 0) {
                Logger.log("Refresh cart successfully")
            }
        } else {
            if (Logger.loggerCount() > 0) {
                Logger.log("Refresh cart fail by $exception")
            }
        }
    }
}
