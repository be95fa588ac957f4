package config

import app.ui.model.Ratio

/**
 * Width to height ratios of the app's images, from the market's settings.
 */
interface RatioProvider {
    /** The ratio of the home screen's top banner. */
    fun bannerRatio(): Ratio

    /** The ratio of a deal's image in the menu lists. */
    fun dealRatio(): Ratio

    /** The ratio of a product's image in the menu lists. */
    fun productRatio(): Ratio
}
