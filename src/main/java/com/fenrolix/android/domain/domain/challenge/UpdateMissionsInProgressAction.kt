/*
 * Singleton ChallengeAction without fields; being a data object, it equals only itself.
 */
package com.fenrolix.android.domain.domain.challenge

data object UpdateMissionsInProgressAction : ChallengeAction()
