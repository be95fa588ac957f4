/*
 * Holds the parcelable arguments for ResetPasswordFragment: the e-mail account to reset and the
 * login back state, which are read under "fragment:params".
 */
package com.talnenor.universal.feature.recovery.password

import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResetPasswordFragmentParams(
        val emailAccount: UserAccount.Email,
        val loginBackState: LoginBackState
) : FragmentParams
