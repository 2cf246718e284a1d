/*
 * Holds the biometric sign-in screen state; closing is allowed only when no session extension and
 * no progress are shown.
 */
package com.fenrolix.auth.presentation.signIn.biometric

import com.fenrolix.auth.presentation.signIn.SignInPageRO

data class BiometricSignInRO(
    val showProgressBar: Boolean,
    val extendSession: Boolean,
) : SignInPageRO {
    val closeEnabled = !extendSession && !showProgressBar
}
