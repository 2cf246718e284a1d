/*
 * Progress stages of a user in the social referral programme.
 */
package com.fenrolix.android.entities.referral.socialReferral

enum class SocialReferralProgressStatus {
    NOT_PARTICIPATED,
    ONGOING,
    REWARD_RECEIVED,
}
