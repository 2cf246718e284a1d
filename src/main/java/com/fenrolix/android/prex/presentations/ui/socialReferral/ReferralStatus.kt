/*
 * Names each state a user's referral campaign participation can be in.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

enum class ReferralStatus {
    NOT_PARTICIPATED,
    ONGOING,
    MISSION_ACCOMPLISHED,
    REWARD_PROGRESS,
    REWARD_RECEIVED,
    INVALID_CAMPAIGN,
    FINISHED_CAMPAIGN,
    FAILED,
}
