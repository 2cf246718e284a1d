/*
 * Reports a failed challenge tab request, with its Throwable and a showNotificationCenter flag.
 */
package com.fenrolix.android.domain.domain.challenge

data class RequestChallengeTabInfoFailureAction(
    val error: Throwable,
    val showNotificationCenter: Boolean,
): ChallengeAction()
