/*
 * Immutable sign-up form state: user inputs, validation flags and the regulation type, plus terms
 * and privacy URLs derived from webEndpoint.
 */
package com.fenrolix.android.entities.auth.signup

import com.fenrolix.android.entities.i18n.RegulationType

data class SignUpVO(
    val webEndpoint: String?,
    val signUpBonusImageUrl: String?,
    val emailInput: String,
    val isEmailAddressAlreadyTaken: Boolean,
    val passwordInput: String,
    val passwordConfirmInput: String,
    val initialReferralCode: String,
    val referralCodeInput: String,
    val referralCodeInvalid: Boolean,
    val policyCheckedInput: Boolean,
    val showPolicyUncheckedError: Boolean,
    val regulationType: RegulationType,
) {
    /**
     * Null when there is no webEndpoint; an endpoint E gives E/policies, recomputed on every
     * copy().
     */
    private val policyWebPageUrl = webEndpoint?.let{ "${it}/policies" }
    /**
     * Becomes an empty string, not null, when there is no endpoint; otherwise it is
     * E/policies/terms.
     */
    val termsUrl = policyWebPageUrl?.let{ "${it}/terms" }.orEmpty()
    /**
     * Follows the same rule as termsUrl, giving E/policies/privacy.
     */
    val privacyUrl = policyWebPageUrl?.let{ "${it}/privacy" }.orEmpty()

    companion object {
        // Prefills referralCodeInput with the given code, so both referral fields match until the
        // user edits one; every other field is blank, false or null.
        fun empty(initialReferralCode: String) =
            SignUpVO(
                webEndpoint = null,
                signUpBonusImageUrl = null,
                emailInput = "",
                isEmailAddressAlreadyTaken = false,
                passwordInput = "",
                passwordConfirmInput = "",
                initialReferralCode = initialReferralCode,
                referralCodeInput = initialReferralCode,
                referralCodeInvalid = false,
                policyCheckedInput = false,
                showPolicyUncheckedError = false,
                regulationType = RegulationType.NO_REGULATION,
            )
    }
}
