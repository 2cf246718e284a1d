/*
 * Action object pairing a TradingCompetitionsVO with the user id it applies to.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.TradingCompetitionsVO

data class DismissRedDotTradingCompetitionRelatedAction(val vo: TradingCompetitionsVO, val userId: Long): ChallengeAction()
