/*
 * Singleton ChallengeAction with no fields; as a data object, it equals only itself.
 */
package com.fenrolix.android.domain.domain.challenge

data object UpdateLaunchAirdropsInProgressAction : ChallengeAction()
