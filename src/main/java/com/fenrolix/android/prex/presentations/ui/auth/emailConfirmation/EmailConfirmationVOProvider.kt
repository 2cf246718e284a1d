/*
 * Gives user-action code read access to the email confirmation view object.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailConfirmation

import com.fenrolix.android.entities.auth.signup.EmailConfirmationVO

interface EmailConfirmationVOProvider {
    val emailConfirmationVO: EmailConfirmationVO
}
