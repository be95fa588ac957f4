/*
 * Turns any failure from the password change into a UI message.
 */
package changepassword

import app.ui.model.MessageUi

interface ChangePasswordErrorMapper {
    fun mapError(error: Throwable): MessageUi
}
