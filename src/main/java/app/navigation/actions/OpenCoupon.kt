/*
 * Navigation action that carries a non-null coupon code to open.
 */
package app.navigation.actions

data class OpenCoupon(val code: String) : NavigationAction
