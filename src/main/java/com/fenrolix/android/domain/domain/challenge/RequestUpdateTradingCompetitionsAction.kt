/*
 * ChallengeAction carrying the trigger source and user id; equality compares both fields.
 */
package com.fenrolix.android.domain.domain.challenge

data class RequestUpdateTradingCompetitionsAction(
    val updateFrom: TradingCompetitionsUpdateTriggerSource,
    val userId: Long,
): ChallengeAction()
