/*
 * Mutable filter options, holding a single vegetable flag.
 */
package menu

data class MenuFilter(
    var isVegetable: Boolean,
)
