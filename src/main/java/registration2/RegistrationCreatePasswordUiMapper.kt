/*
 * Maps a possibly null failure to a MessageUi for display.
 */
package registration2

import app.ui.model.MessageUi

interface RegistrationCreatePasswordUiMapper {
    fun mapError(throwable: Throwable?): MessageUi
}
