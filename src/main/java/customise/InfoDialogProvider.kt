package customise

/** The pizza screen's size/crust warning: the first commit's app.ui.stores.ConfirmCrustChangeDialog. */
typealias InfoDialogProvider = app.ui.stores.ConfirmCrustChangeDialog
