/*
 * Parcelable arguments for the password sign-in screen, read by the fragment under the
 * "fragment:params" key.
 */
package com.talnenor.universal.feature.signinpassword

import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignInPasswordParams(
    val userAccount: UserAccount?,
    val loginBackState: LoginBackState,
) : FragmentParams
