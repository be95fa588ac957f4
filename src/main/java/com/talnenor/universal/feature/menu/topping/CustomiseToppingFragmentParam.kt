/*
 * Holds the parcelable arguments for the topping screen. Only menuId is required, and groupIndex
 * is returned unchanged in the save result.
 */
package com.talnenor.universal.feature.menu.topping

import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomiseToppingFragmentParam(
    val menuId: String,
    val dealId: String?,
    val sizeId: String?,
    val crustId: String?,
    val customiseToppingParam: CustomiseToppingParam?,
    val groupIndex: Int?
) : FragmentParams
