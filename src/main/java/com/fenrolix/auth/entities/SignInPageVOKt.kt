@file:JvmName("SignInPageVOKt")

package com.fenrolix.auth.entities

/**
 * Returns a new page with isPasskeyEnabled set, except EmptySignInPageVO, which keeps its own
 * value.
 */
fun SignInPageVO.copy(enabled: Boolean) : SignInPageVO {
    return when (this) {
        is EmailSignInPageVO -> this.copy(isPasskeyEnabled = enabled)
        is EmptySignInPageVO -> this
        is TfaSignInVO -> this.copy(isPasskeyEnabled = enabled)
        is BiometricSignInVO -> this.copy(isPasskeyEnabled = enabled)
        is SignedInPageVO -> this.copy(isPasskeyEnabled = enabled)
    }
}
