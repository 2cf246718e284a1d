/*
 * Holds the referral page URL, referral code and login flag for the referrer screen, built from a
 * ReferrerVO by a field-by-field copy.
 */
package com.fenrolix.android.prex.presentations.ui.referral.referrer

import com.fenrolix.android.entities.referral.referrer.ReferrerVO

data class ReferrerRO(
    val referralPageUrl: String,
    val referralCode: String,
    val isLogin: Boolean,
) {
    companion object {
        /**
         * Each field comes straight from the ReferrerVO field of the same name, with no
         * conversion.
         */
        fun fromVO(vo: ReferrerVO): ReferrerRO {
            return ReferrerRO(
                referralPageUrl = vo.referralPageUrl,
                referralCode = vo.referralCode,
                isLogin = vo.isLogin,
            )
        }
    }
}
