package app.di4

import app.analytics3.MoEngageSetup
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Context comes from androidApplication(), not androidContext() as in the other context arguments. The rest are
 * resolved by type.
 */
private val SessionDefinition: Scope.(parametersOf: ParametersHolder) -> MoEngageSetup = { parametersOf ->
    MoEngageSetup(
        context = androidApplication(),
        marketConfigStore = get(),
        storage = get(),
        sharedPreferences = get(),
        localConfigStore = get(),
        onboardingAnalytics = get(),
    )
}
