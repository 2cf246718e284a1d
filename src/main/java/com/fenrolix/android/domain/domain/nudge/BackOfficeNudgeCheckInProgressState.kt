/*
 * NudgeReducer sets this on the in-progress action unless a back-office nudge is already shown;
 * while it is set, isAlmostVIPNudgeAvailable returns false.
 */
package com.fenrolix.android.domain.domain.nudge

data object BackOfficeNudgeCheckInProgressState: NudgeState()
