/*
 * Declares a single on/off check for a market feature.
 */
package app.marketconfig.api

interface FeatureFlag {
    fun isEnabled(): Boolean
}
