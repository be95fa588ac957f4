/*
 * Declares a repository that implements FeatureConfigSource and adds no members of its own.
 */
package app.config3

class FeatureConfigRepository : FeatureConfigSource
