/*
 * Parcelable signup arguments: the account, where back navigation leads, and an optional new-user
 * flag.
 */
package com.talnenor.universal.feature.signup

import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignupParams(
    val userAccount: UserAccount,
    val loginBackState: LoginBackState,
    val isNewUser: Boolean?
) : FragmentParams
