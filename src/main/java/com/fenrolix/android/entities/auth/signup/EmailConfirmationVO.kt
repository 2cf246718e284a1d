/*
 * Immutable state for email confirmation: the address, a hash, whether sign-up came through Google
 * SSO, an error flag and the regulation type.
 */
package com.fenrolix.android.entities.auth.signup

import com.fenrolix.android.entities.i18n.RegulationType

data class EmailConfirmationVO(
    val email: String,
    val hash: String,
    val isFromGoogleSSO: Boolean,
    val showError: Boolean,
    val regulationType: RegulationType,
) {
    companion object {
        /**
         * One shared default instance with blank strings, false flags and NO_REGULATION; build
         * variants from it with copy().
         */
        val empty = EmailConfirmationVO(
            email = "",
            hash = "",
            isFromGoogleSSO = false,
            showError = false,
            regulationType = RegulationType.NO_REGULATION,
        )
    }
}
