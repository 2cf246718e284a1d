/*
 * Supplies the EmailVerificationVO whose email and password the user-action handlers read when
 * dispatching.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailVerification

import com.fenrolix.android.entities.auth.signup.EmailVerificationVO

interface EmailVerificationVOProvider {
    val emailVerificationVO: EmailVerificationVO
}
