/*
 * Wraps a SuggestPickupUi as a Parcelable FragmentParams so it can be carried in a fragment
 * arguments bundle.
 */
package com.talnenor.universal.feature.localization.delivery

import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.presentation.model.SuggestPickupUi
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuggestPickupFragmentParam(val data: SuggestPickupUi) : FragmentParams
