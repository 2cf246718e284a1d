/*
 * ChallengeAction with no fields; being a data object, its toString prints its name.
 */
package com.fenrolix.android.domain.domain.challenge

data object RequestUpdateLaunchAirdropsAction: ChallengeAction()
