/*
 * Maps a possibly null failure to a MessageUi for this screen.
 */
package registration2

import app.ui.model.MessageUi

interface RegistrationEmailPhoneUiMapper {
    fun mapError(throwable: Throwable?): MessageUi
}
