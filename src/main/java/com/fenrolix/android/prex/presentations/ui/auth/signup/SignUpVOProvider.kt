/*
 * Exposes the current SignUpVO that the sign-up action handlers read.
 */
package com.fenrolix.android.prex.presentations.ui.auth.signup

import com.fenrolix.android.entities.auth.signup.SignUpVO

interface SignUpVOProvider {
    val signUpVO: SignUpVO
}
