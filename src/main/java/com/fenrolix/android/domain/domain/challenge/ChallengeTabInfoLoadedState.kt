/*
 * Carries a snapshot of the loaded challenge tab as one ChallengeState: the list of challenge
 * types, a red dot flag per type, the data objects for each section, and two display flags.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.AuctionVO
import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.challenge.LaunchAirdropCacheVO
import com.fenrolix.android.entities.challenge.LaunchAirdropShareVO
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.entities.challenge.MissionsProgressVO
import com.fenrolix.android.entities.challenge.MissionsVO
import com.fenrolix.android.entities.challenge.TradingCompetitionsVO

/**
 * As a data class, two states with equal fields compare equal. viewModelHashCode is nullable and
 * may be absent. The Map type does not require tabRedDotStatus to hold a key for every entry in
 * challengeTypes.
 */
data class ChallengeTabInfoLoadedState(
    val challengeTypes: List<ChallengeType>,
    val tabRedDotStatus: Map<ChallengeType, Boolean>,
    val tradingCompetitions: TradingCompetitionsVO,
    val launchAirdrops: LaunchAirdropsVO,
    val launchAirdropCacheVO: LaunchAirdropCacheVO,
    val launchAirdropShareVO: LaunchAirdropShareVO,
    val missionsVO: MissionsVO,
    val missionsProgressVO: MissionsProgressVO,
    val auctionVO: AuctionVO,
    val showNotificationCenter: Boolean,
    val launchAirdropShareEnabled: Boolean,
    val viewModelHashCode: Int?
) : ChallengeState()
