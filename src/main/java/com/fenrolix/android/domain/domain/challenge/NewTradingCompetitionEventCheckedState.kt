/*
 * Data-free singleton ChallengeState signalling that the new trading competition event was
 * checked.
 */
package com.fenrolix.android.domain.domain.challenge

data object NewTradingCompetitionEventCheckedState: ChallengeState()
