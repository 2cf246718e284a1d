/*
 * Reports a failed trading competition registration, holding the Throwable that caused it.
 */
package com.fenrolix.android.domain.domain.challenge

data class RegisterTradingCompetitionFailedAction(
    val error: Throwable,
): ChallengeAction()
