package app.di4

import app.analytics3.MoEngageSetup
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Context comes from androidApplication(), not androidContext() as in the other context arguments. The rest are
 * resolved by type.
 */
val SessionDefinition: Scope.(parametersOf: ParametersHolder) -> MoEngageSetup = { parametersOf ->
    MoEngageSetup(
        context = androidApplication(),
        marketConfigManager = get(),
        buildConfigProvider = get(),
        prefs = get(),
        reactorHeaderProvider = get(),
        onBoardingAnalyticsInteractor = get(),
    )
}
