/*
 * Nudge action with no parameters, declared as a data object so it has a single instance.
 */
package com.fenrolix.android.domain.domain.nudge

data object ShowRegisterPassKeyNudgeAction : NudgeAction()
