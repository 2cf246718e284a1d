/*
 * Sign-in page state that carries email, Password and token together with the same four overridden
 * SignInPageVO fields.
 */
package com.fenrolix.auth.entities

import com.fenrolix.android.entities.common.Password

data class TfaSignInVO(
    val email: String,
    val password: Password,
    val token: String,
    override val forgotUrl: String,
    override val signInBonusImageUrl: String,
    override val hasNewAppVersion: Boolean,
    override val isPasskeyEnabled: Boolean
) : SignInPageVO
