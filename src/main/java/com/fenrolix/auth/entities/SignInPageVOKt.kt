/*
 * Adds a copy to the sealed SignInPageVO that only sets hasNewAppVersion, choosing by variant;
 * empty pages come back as they are.
 */
@file:JvmName("SignInPageVOKt")

package com.fenrolix.auth.entities

/**
 * In each branch, a member copy on the smart-cast type, if one exists, takes precedence over this
 * extension.
 */
fun SignInPageVO.copy(hasNewAppVersion: Boolean) : SignInPageVO {
    return when (this) {
        is EmailSignInPageVO -> this.copy(hasNewAppVersion = hasNewAppVersion)
        is EmptySignInPageVO -> this
        is TfaSignInVO -> this.copy(hasNewAppVersion = hasNewAppVersion)
        is BiometricSignInVO -> this.copy(hasNewAppVersion = hasNewAppVersion)
        is SignedInPageVO -> this.copy(hasNewAppVersion = hasNewAppVersion)
    }
}
