package config

import app.ui.model.Ratio

/**
 * The app's image ratios: the home banner and the deals' pictures are wide (16:9), the products'
 * pictures square, as the catalogue's images are made.
 */
class ImageRatios : RatioProvider {
    override fun bannerRatio(): Ratio = Ratio(16f, 9f)

    override fun dealRatio(): Ratio = Ratio(16f, 9f)

    override fun productRatio(): Ratio = Ratio(1f, 1f)
}
