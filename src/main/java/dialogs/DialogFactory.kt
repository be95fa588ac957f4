package dialogs

/**
 * The info dialog under the name its callers in dialogs use; it is app.dialog.InfoDialog.
 */
typealias DialogFactory = app.dialog.InfoDialog
