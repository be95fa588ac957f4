/*
 * Exposes a Koin module whose declarations all come from DeepLinkModuleConfig.
 */
package app.di4

val deepLinkModule: org.koin.core.module.Module = org.koin.dsl.module(
moduleDeclaration = DeepLinkModuleConfig
)
