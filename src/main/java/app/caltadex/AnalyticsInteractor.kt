package app.caltadex

/**
 * The product detail view models' name for the product screens' analytics, ProductAnalyticsTracker.
 */
typealias AnalyticsInteractor = ProductAnalyticsTracker
