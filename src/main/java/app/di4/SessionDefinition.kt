package app.di4

import app.analytics3.MoEngageSetup
import com.google.gson.internal.b_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Context comes from b_2.m(this), not b_2.n as in the other context arguments. The rest are
 * resolved by type.
 */
private val SessionDefinition: Scope.(parametersOf: ParametersHolder) -> MoEngageSetup = { parametersOf ->
    MoEngageSetup(
        context = b_2.m(this),
        marketConfigStore = get(),
        storage = get(),
        sharedPreferences = get(),
        localConfigStore = get(),
        onboardingAnalytics = get(),
    )
}
