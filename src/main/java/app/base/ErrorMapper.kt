/*
 * Turns any throwable into a UiMessage that the UI can show.
 */
package app.base

import app.ui.model.UiMessage

interface ErrorMapper {
  fun map(error: Throwable): UiMessage
}
