/*
 * Width and height as floats, compared together by data-class equality.
 */
package app.ui.model

data class Ratio(val width: Float, val height: Float)
