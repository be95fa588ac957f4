package app.config3

/** What FeatureConfigRepository serves; its callers name no members. */
interface FeatureConfigSource
