package app.ui.stores

import app.ui.model.CrustUI

/** The crust's description, as the crust list shows it under its name. */
internal val CrustUI.description: String? get() = desc
