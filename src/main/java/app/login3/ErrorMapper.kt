/*
 * Contract that converts any thrown error into a MessageUi model that the screen can display.
 */
package app.login3

import app.ui.model.MessageUi

internal interface ErrorMapper {

    fun mapError(error: Throwable): MessageUi

}
