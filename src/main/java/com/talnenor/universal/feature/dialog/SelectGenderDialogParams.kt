package com.talnenor.universal.feature.dialog

import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.presentation.model.GenderUi
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the gender dialog: the gender to preselect, or null for "rather not say".
 */
@Parcelize
data class SelectGenderDialogParams(val genderUi: GenderUi?) : FragmentParams
