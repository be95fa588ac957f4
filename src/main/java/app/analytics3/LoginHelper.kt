/*
 * Market-config-backed ActionContext with no members of its own.
 */
package app.analytics3

import app.store.MarketConfigStore

class LoginHelper(private val marketConfigManager: MarketConfigStore) : ActionContext
