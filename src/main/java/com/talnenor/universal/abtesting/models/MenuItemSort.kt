/*
 * Holds a crust id and a size id as one value with data-class equality.
 */
package com.talnenor.universal.abtesting.models

data class MenuItemSort(
    val crustId: String,
    val sizeId: String
)
