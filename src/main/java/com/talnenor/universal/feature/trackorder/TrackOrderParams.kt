/*
 * Parcelable arguments for the track-order screen, holding only the tab to navigate back to.
 */
package com.talnenor.universal.feature.trackorder

import app.tabs.MainTab
import com.talnenor.universal.common.FragmentParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackOrderParams(
    val directionNavigateBack: MainTab
) : FragmentParams
