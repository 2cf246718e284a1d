/*
 * ChallengeAction carrying only a url string, passed on with no validation here.
 */
package com.fenrolix.android.domain.domain.challenge

data class ShowTradingCompetitionPageAction(
    val url: String,
) : ChallengeAction()
