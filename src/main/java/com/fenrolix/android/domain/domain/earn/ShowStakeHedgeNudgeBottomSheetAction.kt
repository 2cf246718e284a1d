/*
 * EarnAction carrying a single Long launchpool id for the stake hedge nudge sheet.
 */
package com.fenrolix.android.domain.domain.earn

data class ShowStakeHedgeNudgeBottomSheetAction(
    val launchpoolId: Long,
) : EarnAction()
