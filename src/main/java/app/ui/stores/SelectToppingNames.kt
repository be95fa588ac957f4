package app.ui.stores

import dialogs.SelectToppingFragment

/** The sheet's factory is its companion, which builds a sheet with its arguments. */
internal val SelectToppingFragment.SelectToppingFactory.factory: SelectToppingFragment.SelectToppingFactory
    get() = this
