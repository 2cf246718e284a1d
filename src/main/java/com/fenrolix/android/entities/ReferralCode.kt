/*
 * Groups the Get output, which holds one non-null referral code string.
 */
package com.fenrolix.android.entities

class ReferralCode {
    class Get {
        data class OutputDto(
            val referralCode: String,
        )
    }
}
