/*
 * Builds display text for slice counts that are capped at a maximum; the value text may be null.
 */
package app.dradeza

import java.math.BigDecimal

interface SlicesTextBuilder {

    fun sliceCountText(slicesCount: BigDecimal, maxSlices: BigDecimal? = null): CharSequence

    fun sliceValueText(slicesCount: BigDecimal?, maxSlices: BigDecimal?): CharSequence?
}
