/*
 * Delivers the loaded challenge tab contents in one ChallengeAction: the challenge types, a
 * red-dot flag per type, and value objects for trading competitions, launch airdrops, missions and
 * auctions.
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
 * No field has a default, so every value must be given when it is built. viewModelHashCode is the
 * only nullable field, like the field of that name on RequestChallengeTabInfoAction.
 * tabRedDotStatus is keyed by ChallengeType, so it holds at most one flag per type.
 */
data class RequestChallengeTabInfoSuccessAction(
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
    val viewModelHashCode: Int?,
): ChallengeAction()
