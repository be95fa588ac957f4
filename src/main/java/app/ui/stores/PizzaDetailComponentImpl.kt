/*
 * Fragment type combining BaseFragment with PizzaDetailComponent, with no members of its own.
 */
package app.ui.stores

import ui.base.BaseFragment

class PizzaDetailComponentImpl : BaseFragment(),PizzaDetailComponent{

}
