/*
 * Id and type shared by the deal and product selection classes.
 */
package com.talnenor.universal.domain.model.menu

interface MenuItemSelect {
    val id: String
    val type: String
}
