/*
 * Implements ChallengeRepository by forwarding each call to the injected ChallengeDataSource and
 * keeps no other state, so calls can come in any order. Read calls map the data source's response
 * with toVO before returning it. Write calls pass their arguments through unchanged and return
 * Unit. Only getLaunchAirdrops catches failures; every other method lets exceptions from the data
 * source or mapping reach the caller.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.dto.toVO
import com.fenrolix.android.entities.challenge.LaunchAirdropShareVO
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.entities.challenge.MissionsProgressVO
import com.fenrolix.android.entities.challenge.MissionsVO
import com.fenrolix.android.entities.challenge.NewListingCompetitionVO
import com.fenrolix.android.entities.challenge.TradingCompetitionsVO
import com.fenrolix.android.entities.challenge.AuctionVO
import com.fenrolix.android.entities.challenge.sort
import com.fenrolix.android.prex.data.datasources.rest.ChallengeDataSource
import com.fenrolix.core.data.config.dto.BidAuctionRequestDTO
import com.fenrolix.core.data.config.dto.LaunchAirdropClaimRequestDTO
import com.fenrolix.core.data.config.dto.LaunchAirdropRegisterRequestDTO
import com.fenrolix.core.repository.ChallengeRepository

internal class ChallengeRepositoryImpl(
    private val challengeDataSource: ChallengeDataSource,
) : ChallengeRepository {
    /**
     * Any exception from the request or toVO propagates to the caller, unlike getLaunchAirdrops.
     */
    override suspend fun getTradingCompetitionsList(): TradingCompetitionsVO =
        challengeDataSource.getTradingCompetitionsList().toVO()

    /**
     * runCatching wraps the fetch, the toVO mapping and the sort together. If any step throws, the
     * caller gets LaunchAirdropsVO.empty(), so a failure looks the same as having no airdrops. On
     * success the result comes back already sorted.
     */
    override suspend fun getLaunchAirdrops(): LaunchAirdropsVO = runCatching {
        challengeDataSource.getLaunchAirdrops().toVO().sort()
    }.getOrDefault(LaunchAirdropsVO.empty())

    /**
     * The nullable code is forwarded as is, and nothing here checks or defaults it.
     */
    override suspend fun registerTradingCompetition(id: String, code: String?) {
        challengeDataSource.registerTradingCompetition(id, code)
    }

    override suspend fun getNewListingTradingCompetitionsList(): TradingCompetitionsVO =
        challengeDataSource.getNewListingTradingCompetitionsList().toVO()

    /**
     * Unlike the list getters, this returns a plain List of NewListingCompetitionVO mapped from
     * the response for the given competition id.
     */
    override suspend fun getNewListingTradingCompetition(id: String): List<NewListingCompetitionVO> =
        challengeDataSource.getNewListingTradingCompetition(id).toVO()

    override suspend fun registerLaunchAirdrop(id: String, request: LaunchAirdropRegisterRequestDTO) {
        challengeDataSource.registerLaunchAirdrop(id, request)
    }

    override suspend fun claimLaunchAirdrop(id: String, request: LaunchAirdropClaimRequestDTO) {
        challengeDataSource.claimLaunchAirdrop(id, request)
    }

    override suspend fun getLaunchAirdropShare(): LaunchAirdropShareVO {
        return challengeDataSource.getLaunchAirdropShare().toVO()
    }

    override suspend fun getMissions(): MissionsVO {
        return challengeDataSource.getMissions().toVO()
    }

    override suspend fun getMissionsProgress(): MissionsProgressVO {
        return challengeDataSource.getMissionsProgress().toVO()
    }

    override suspend fun getAuctions(): AuctionVO {
        return challengeDataSource.getAuctions().toVO()
    }

    /**
     * Like the other write calls, it returns nothing, so success is signalled only by the absence
     * of an exception.
     */
    override suspend fun bidAuction(id: String, request: BidAuctionRequestDTO) {
        challengeDataSource.bidAuction(id, request)
    }
}
