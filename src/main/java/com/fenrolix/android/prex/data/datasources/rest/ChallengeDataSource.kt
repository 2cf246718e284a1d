/*
 * Wraps PrexRestApi endpoints for trading competitions, launch airdrops, missions and auctions as
 * suspend functions. Every method makes exactly one API call and passes its result to
 * checkResponse, which is inherited from BaseNetworkDataSource. The getters return whatever
 * checkResponse yields, while the register, claim and bid methods discard it and return Unit. The
 * class holds no state of its own beyond the API reference.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.AuctionDTO
import com.fenrolix.android.domain.data.repositories.dto.LaunchAirdropShareDto
import com.fenrolix.android.domain.data.repositories.dto.LaunchAirdropsDto
import com.fenrolix.android.domain.data.repositories.dto.MissionsDto
import com.fenrolix.android.domain.data.repositories.dto.MissionsProgressDto
import com.fenrolix.android.domain.data.repositories.dto.NewListingCompetitionsDto
import com.fenrolix.android.domain.data.repositories.dto.TradingCompetitionTypeDto
import com.fenrolix.android.domain.data.repositories.dto.TradingCompetitionsDto
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource
import com.fenrolix.core.data.config.dto.BidAuctionRequestDTO
import com.fenrolix.core.data.config.dto.LaunchAirdropClaimRequestDTO
import com.fenrolix.core.data.config.dto.LaunchAirdropRegisterRequestDTO

class ChallengeDataSource(
    private val prexRestApi: PrexRestApi,
) : BaseNetworkDataSource() {

    suspend fun getTradingCompetitionsList(): TradingCompetitionsDto {
        return checkResponse(
            prexRestApi.getTradingCompetitionsList()
        )
    }

    suspend fun getLaunchAirdrops(): LaunchAirdropsDto {
        return checkResponse(
            prexRestApi.getLaunchAirdrop()
        )
    }

    suspend fun registerTradingCompetition(competitionId: String, invitationCode: String?) {
        // A non-null code becomes a one-entry map, so "ABC" gives {invitationCode=ABC}; a null
        // code yields an empty map, so a body is still passed, just with no fields.
        val body = invitationCode?.let { mapOf("invitationCode" to it) } ?: emptyMap<String, String>()

        // The competition id is handed to the API's competitionUrl parameter.
        checkResponse(
            prexRestApi.registerTradingCompetition(
                competitionUrl = competitionId,
                body = body,
            )
        )
    }

    /**
     * Calls the same endpoint as getTradingCompetitionsList, adding the NEW_LISTING type's
     * requestValue as the competitionType filter.
     */
    suspend fun getNewListingTradingCompetitionsList(): TradingCompetitionsDto {
        return checkResponse(
            prexRestApi.getTradingCompetitionsList(competitionType = TradingCompetitionTypeDto.NEW_LISTING.requestValue)
        )
    }

    suspend fun getNewListingTradingCompetition(alphanumericId: String): NewListingCompetitionsDto {
        // The alphanumeric id is forwarded as the symbol argument.
        return checkResponse(
            prexRestApi.getNewListingCompetition(symbol = alphanumericId)
        )
    }

    suspend fun registerLaunchAirdrop(
        id: String,
        request: LaunchAirdropRegisterRequestDTO
    ) {
        // The checked response is dropped, so callers only learn about success through
        // checkResponse's handling of the call.
        checkResponse(
            prexRestApi.registerLaunchAirdrop(id, request)
        )
    }

    suspend fun claimLaunchAirdrop(
        id: String,
        request: LaunchAirdropClaimRequestDTO,
    ) {
        checkResponse(
            prexRestApi.claimLaunchAirdrop(id, request)
        )
    }

    suspend fun getLaunchAirdropShare(): LaunchAirdropShareDto {
        return checkResponse(
            prexRestApi.getLaunchAirdropShare()
        )
    }

    suspend fun getMissions(): MissionsDto {
        return checkResponse(
            prexRestApi.getMissions()
        )
    }

    suspend fun getMissionsProgress(): MissionsProgressDto {
        return checkResponse(
            prexRestApi.getMissionsProgress()
        )
    }

    suspend fun getAuctions(): AuctionDTO {
        return checkResponse(
            prexRestApi.getAuctions()
        )
    }

    suspend fun bidAuction(
        auctionId: String,
        request: BidAuctionRequestDTO,
    ) {
        // The auction id and bid request are passed through unchanged, and the checked result is
        // not returned.
        checkResponse(
            prexRestApi.bidAuction(auctionId, request)
        )
    }
}
