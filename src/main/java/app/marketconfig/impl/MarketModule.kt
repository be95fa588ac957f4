/*
 * Declares the market Koin module, which registers no definitions.
 */
package app.marketconfig.impl

import org.koin.dsl.module

val MarketModule = module {
}
