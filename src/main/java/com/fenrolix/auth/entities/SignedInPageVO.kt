/*
 * Sign-in page state that pairs the four overridden SignInPageVO fields with a UserVO.
 */
package com.fenrolix.auth.entities

import com.fenrolix.android.entities.auth.UserVO

data class SignedInPageVO(
    override val forgotUrl: String,
    override val signInBonusImageUrl: String,
    override val hasNewAppVersion: Boolean,
    override val isPasskeyEnabled: Boolean,
    val userVO: UserVO,
) : SignInPageVO
