/*
 * Builds an action that dismisses the holder's snackbar, if any.
 */
package app.snackbar

fun DismissSnackbarAction(holder: NotificationSnackbarHolder): () -> Unit = {
    holder.snackbar?.dismiss()
}
