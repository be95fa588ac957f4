package com.talnenor.universal.feature.changepassword

import analytics2.AnalyticTracker
import app.event.AnalyticsEventWrapper
import app.marketconfig.api.FieldValidators
import org.koin.core.context.GlobalContext

/** The save tap of the change-password screen, sent to the analytics tracker that Koin holds. */
internal fun FieldValidators.logEventChangePassordSaveTapped() {
    GlobalContext.getOrNull()?.getOrNull<AnalyticTracker>()
        ?.track(AnalyticsEventWrapper(mapOf("event_name" to "change_password_save_tapped")))
}
