/*
 * Declares the suspend calls behind the challenge features: missions and their progress, auctions
 * and bids, trading competitions including newly listed ones, and launch airdrops with share,
 * register and claim. Reads return view objects. Writes take an id plus a request DTO and return
 * Unit, so a caller gets back no result data from them.
 */
package com.fenrolix.core.repository

import com.fenrolix.android.entities.challenge.AuctionVO
import com.fenrolix.android.entities.challenge.LaunchAirdropShareVO
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.entities.challenge.MissionsProgressVO
import com.fenrolix.android.entities.challenge.MissionsVO
import com.fenrolix.android.entities.challenge.NewListingCompetitionVO
import com.fenrolix.android.entities.challenge.TradingCompetitionsVO
import com.fenrolix.core.data.config.dto.BidAuctionRequestDTO
import com.fenrolix.core.data.config.dto.LaunchAirdropClaimRequestDTO
import com.fenrolix.core.data.config.dto.LaunchAirdropRegisterRequestDTO

interface ChallengeRepository {

    // region Quests
    suspend fun getMissions(): MissionsVO

    suspend fun getMissionsProgress(): MissionsProgressVO
    // endregion

    // region Auctions
    suspend fun getAuctions(): AuctionVO

    /**
     * The auction id is passed on its own, apart from the bid body in the DTO.
     */
    suspend fun bidAuction(auctionId: String, request: BidAuctionRequestDTO)
    // endregion

    // region Newly listed symbol
    /**
     * New listed symbol, flash position, multiplier & airdrop
     */
    suspend fun getTradingCompetitionsList(): TradingCompetitionsVO

    /**
     * New listed symbol, multiplier
     */
    suspend fun getNewListingTradingCompetitionsList(): TradingCompetitionsVO

    /**
     * New listed symbol, multiplier
     */
    suspend fun getNewListingTradingCompetition(competitionId: String): List<NewListingCompetitionVO>

    /**
     * multiplier defaults to null, so a plain registration passes only the competition id.
     */
    suspend fun registerTradingCompetition(
        competitionId: String,
        multiplier: String? = null
    )
    // endregion

    // region Launch Airdrop
    suspend fun getLaunchAirdrops(): LaunchAirdropsVO

    suspend fun getLaunchAirdropShare(): LaunchAirdropShareVO

    /**
     * The symbol selects the airdrop, while the DTO carries the registration body.
     */
    suspend fun registerLaunchAirdrop(
        symbol: String,
        requestBody: LaunchAirdropRegisterRequestDTO
    )

    /**
     * Claims by token id rather than by symbol, unlike registerLaunchAirdrop.
     */
    suspend fun claimLaunchAirdrop(
        tokenId: String,
        dto: LaunchAirdropClaimRequestDTO
    )
    // endregion
}
