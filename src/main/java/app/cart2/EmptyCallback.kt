/*
 * A no-argument lambda that does nothing, for an unused callback slot.
 */
package app.cart2

internal val EmptyCallback = {}
