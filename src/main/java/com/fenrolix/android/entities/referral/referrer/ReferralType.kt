/*
 * Two ways a referral link is passed on: share or copy.
 */
package com.fenrolix.android.entities.referral.referrer

enum class ReferralType {
    SHARE,
    COPY,
}
