/*
 * NudgeState with no data that no NudgeReducer branch returns; the first mapped nudge action
 * replaces it.
 */
package com.fenrolix.android.domain.domain.nudge

data object InitNudgeState: NudgeState()
