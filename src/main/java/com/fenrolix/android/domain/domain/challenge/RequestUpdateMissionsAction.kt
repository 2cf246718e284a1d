/*
 * Singleton ChallengeAction with no payload; data object supplies equals and toString.
 */
package com.fenrolix.android.domain.domain.challenge

data object RequestUpdateMissionsAction : ChallengeAction()
