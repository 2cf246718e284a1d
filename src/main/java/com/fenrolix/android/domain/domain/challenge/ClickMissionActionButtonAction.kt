/*
 * Action object holding a locator string plus an authentication flag.
 */
package com.fenrolix.android.domain.domain.challenge

data class ClickMissionActionButtonAction(val locator: String, val isAuthenticated: Boolean): ChallengeAction()
