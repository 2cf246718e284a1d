/*
 * Holds the referral ad bar's state as an immutable value: two referral flags, the ad text and the
 * login status.
 */
package com.fenrolix.android.entities.auth.page

data class ReferralAdBarVO (
    val hasReferral: Boolean,
    val referralLinkEntryPointEnable: Boolean,
    val referralAdText: String,
    val isLogin: Boolean
) {
    companion object {
        /**
         * Builds a new instance with every flag false and blank ad text.
         */
        fun empty(): ReferralAdBarVO {
            return ReferralAdBarVO(
                hasReferral = false,
                referralLinkEntryPointEnable = false,
                referralAdText = "",
                isLogin = false
            )
        }
    }
}
