/*
 * Builds key strings for three nudges by appending the given epoch to a fixed prefix; epoch 42
 * yields ALMOST_VIP_NUDGE_LAST_DISPLAYED_TIME_42.
 */
package com.fenrolix.android.domain.domain.nudge

object NudgeUtils {
    fun getAlmostVIPNudgeLastDisplayedTimeKey(epoch: Long) = "ALMOST_VIP_NUDGE_LAST_DISPLAYED_TIME_$epoch"

    fun getKycRequiredNudgeLastDisplayedTimeKey(epoch: Long) = "KYC_REQUIRED_NUDGE_LAST_DISPLAYED_TIME_$epoch"

    fun getPanamaTransitionTermsAndAgreeLastDisplayedTimeKey(epoch: Long) = "PANAMA_TRANSITION_TERMS_AND_AGREE_NUDGE_LAST_DISPLAYED_TIME_$epoch"
}
