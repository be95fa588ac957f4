/*
 * Holds one read-only flag telling whether a feature is enabled.
 */
package config3

class FeatureFlag(
    val enabled: Boolean
) {
}
