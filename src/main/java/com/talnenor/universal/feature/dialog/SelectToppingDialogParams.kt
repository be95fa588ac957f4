package com.talnenor.universal.feature.dialog

import app.ui.model.SelectableList
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.domain.model.OptionOffer
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Arguments of the sauce or cheese sheet: its title, the offers to choose from, the id of the one
 * chosen so far and the kind of choice ("sauce" or "cheese"). The offers are kept as they are
 * (they are no parcels of their own).
 */
@Parcelize
data class SelectToppingDialogParams(
    val title: String?,
    val items: @RawValue SelectableList<OptionOffer>?,
    val toppingSelected: String?,
    val type: String?,
) : FragmentParams
