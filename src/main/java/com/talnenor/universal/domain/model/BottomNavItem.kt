package com.talnenor.universal.domain.model

/**
 * A tab of the bottom navigation as the backend lists it, with its title; Unknown for an id the
 * app does not know.
 */
sealed class BottomNavItem {
    data class Home(val name: String) : BottomNavItem()
    data class Menu(val name: String) : BottomNavItem()
    data class Coupon(val name: String) : BottomNavItem()
    data class Account(val name: String) : BottomNavItem()
    object Unknown : BottomNavItem()
}
