package app.ui.stores

import app.base.BaseFragment

/**
 * A BaseFragment typed as PizzaDetailComponent; declares no members of its own.
 */
class PizzaDetailComponentImpl : BaseFragment(),PizzaDetailComponent{

}
