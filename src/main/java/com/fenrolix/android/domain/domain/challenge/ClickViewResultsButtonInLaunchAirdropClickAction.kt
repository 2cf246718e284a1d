/*
 * Action object carrying a symbol, a user id and a nullable position value.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO

data class ClickViewResultsButtonInLaunchAirdropClickAction(val symbol: String, val position: LaunchAirdropsVO.LaunchAirdropVO.PositionVO?, val userId: Long): ChallengeAction()
