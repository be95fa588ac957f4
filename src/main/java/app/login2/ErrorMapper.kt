/*
 * Turns any failure into a user-facing message model for the login flow.
 */
package app.login2

import app.ui.model.MessageUi

interface ErrorMapper {
    fun mapError(throwable: Throwable): MessageUi
}
