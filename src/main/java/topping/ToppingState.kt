/*
 * Layout modes; ExpandableState holds flags the presenter changes in place.
 */
package topping

sealed interface ToppingState {
    object DefaultState : ToppingState
    class ExpandableState(var vertical: Boolean, var expanded: Boolean) : ToppingState
}
