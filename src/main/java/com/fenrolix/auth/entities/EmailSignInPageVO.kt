/*
 * View state for email sign-in, holding the entered email and Password plus SignInPageVO fields.
 */
package com.fenrolix.auth.entities

import com.fenrolix.android.entities.common.Password

/**
 * Both display flags default to false, so callers may omit them.
 */
data class EmailSignInPageVO(
    val email: String,
    val password: Password,
    val isShowPassKeySignInFailedBottomSheet: Boolean = false,
    val isShowProgressBar: Boolean = false,
    override val forgotUrl: String,
    override val signInBonusImageUrl: String,
    override val hasNewAppVersion: Boolean,
    override val isPasskeyEnabled: Boolean,
) : SignInPageVO
