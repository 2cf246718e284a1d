/*
 * Nudge state with no data, kept as one shared data object instance.
 */
package com.fenrolix.android.domain.domain.nudge

data object ShowRegisterPassKeyNudgeState : NudgeState()
