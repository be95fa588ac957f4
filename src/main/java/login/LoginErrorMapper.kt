/*
 * Turns a sign-in, reset or user-loading failure into a UI message.
 */
package login

import app.ui.model.MessageUi

interface LoginErrorMapper {
    fun mapError(error: Throwable): MessageUi
}
