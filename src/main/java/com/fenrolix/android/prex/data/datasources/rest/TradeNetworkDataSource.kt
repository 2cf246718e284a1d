/*
 * Wraps two REST clients, prexRestApi and prexRestApiV2, behind suspend functions for trading:
 * opening, closing, flipping and cancelling orders and positions, margin and leverage changes,
 * favorites, price alerts, listings and leaderboards. Every method makes one API call and hands
 * the reply to checkResponse from BaseNetworkDataSource. Most then map the checked body to a view
 * object with a toVO extension, while the Unit-returning ones only check it. Many actions come in
 * pairs: a multi-position variant addressed by positionIdx and a one-way-mode variant without it.
 * The class holds no state besides the two clients, so calls need no particular order.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.AdjustFundsRequestDto
import com.fenrolix.android.domain.data.repositories.dto.AdjustLeverageRequestDto
import com.fenrolix.android.domain.data.repositories.dto.InstantFlipRequestDto
import com.fenrolix.android.domain.data.repositories.dto.ProfitBoostRequestDTO
import com.fenrolix.android.domain.data.repositories.dto.TradeModeRequestDto
import com.fenrolix.android.domain.data.repositories.dto.toVO
import com.fenrolix.android.entities.close.PositionCloseAllResponseVO
import com.fenrolix.android.entities.earn.WinnersVO
import com.fenrolix.android.entities.holding.ConditionalHoldingVO
import com.fenrolix.android.entities.holding.HoldingVO
import com.fenrolix.android.entities.position.ClosePositionVO
import com.fenrolix.android.entities.position.OpenOrderListVO
import com.fenrolix.android.entities.position.OpenOrderVO
import com.fenrolix.android.entities.position.OpenPositionVO
import com.fenrolix.android.entities.position.OrderCancelSuccessVO
import com.fenrolix.android.entities.profile.TopTradersPositionsVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.symbol.UpcomingListingVO
import com.fenrolix.android.entities.tpsl.PendingOrderTpSlResultVO
import com.fenrolix.android.entities.trade.AdjustFundsResponseVO
import com.fenrolix.android.entities.trade.FavoritesVO
import com.fenrolix.android.entities.trade.InstantFlipResponseVO
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource
import com.fenrolix.core.data.config.dto.FavoriteRequestDto
import com.fenrolix.order.domain.addposition.data.dto.AddPositionRequestDto
import com.fenrolix.order.domain.alert.data.dto.toDto
import com.fenrolix.order.domain.alert.data.dto.toVO
import com.fenrolix.order.domain.close.data.dto.CloseAllMultiPositionRequestDto
import com.fenrolix.order.domain.close.data.dto.CloseAllOneWayPositionRequestDto
import com.fenrolix.order.domain.close.data.dto.CloseMultiPositionRequestDto
import com.fenrolix.order.domain.close.data.dto.CloseOneWayPositionRequestDto
import com.fenrolix.order.domain.close.data.dto.PartialClosePositionRequestDto
import com.fenrolix.order.domain.open.data.dto.ConditionalOrderTpSlOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.ConditionalSpotOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.MultiPositionConditionalOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.MultiPositionOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.OneWayConditionalOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.OneWayPositionOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.OneWayTpSlRequestDto
import com.fenrolix.order.domain.open.data.dto.OrderCancelRequestDto
import com.fenrolix.order.domain.open.data.dto.SpotOrderSubmitRequestDto
import com.fenrolix.order.domain.open.data.dto.toVO
import com.fenrolix.order.entities.PriceAlertVO
import com.fenrolix.order.entities.addposition.AddPositionResponseVO
import com.fenrolix.trade.domain.data.toVO
import com.fenrolix.trade.entities.CategoryDetailVO

/**
 * Both clients are injected. The older prexRestApi serves favorites, listings, alerts, winners and
 * top-trader data, while prexRestApiV2 serves symbols, orders and positions.
 */
class TradeNetworkDataSource(
    private val prexRestApi: PrexRestApi,
    private val prexRestApiV2: PrexRestApiV2
): BaseNetworkDataSource() {

    /**
     * The nullable symbol is forwarded to the API unchanged. Only the mapped body is returned; the
     * headers are dropped.
     */
    suspend fun getSymbols(symbol: String?): SortedSymbolsVO =
        checkResponse(prexRestApiV2.getSymbols(symbol)).toVO()

    /**
     * The raw response is kept in a local so that the checked, mapped body and the header multimap
     * come from the same reply. Each header name maps to all of its values. Unlike getSymbols,
     * symbol must be non-null here.
     */
    suspend fun getSymbolsWithHeaders(symbol: String): Pair<SortedSymbolsVO, Map<String, List<String>>> {
        val response = prexRestApiV2.getSymbols(symbol)
        return checkResponse(response).toVO() to response.headers().toMultimap()
    }

    /**
     * The multi-position submit returns the opened position as an OpenPositionVO, mapped from the
     * checked body.
     */
    suspend fun orderSubmitV2(
        accountId: String,
        request: MultiPositionOrderRequestDto
    ): OpenPositionVO =
        checkResponse(prexRestApiV2.postTradePositions(accountId, request)).toVO()

    /**
     * The one-way-mode submit discards the body after checking it, so callers get no position back
     * and must fetch it separately if needed.
     */
    suspend fun orderSubmitV2OneWayMode(
        accountId: String,
        request: OneWayPositionOrderRequestDto
    ) {
        checkResponse(prexRestApiV2.postOneWayModeTradePositions(accountId, request))
    }

    /**
     * positionIdx selects which position within the account the added size applies to.
     */
    suspend fun addPosition(
        accountId: String,
        positionIdx: Int,
        request: AddPositionRequestDto
    ): AddPositionResponseVO =
        checkResponse(prexRestApiV2.addPositions(accountId, positionIdx, request)).toVO()

    /**
     * Only the nested position field of the checked body is mapped. Any other fields in the reply
     * are ignored, as in positionCloseV2OneWayMode and closePartialPositions.
     */
    suspend fun positionCloseV2(
        accountId: String,
        positionIdx: Int,
        request: CloseMultiPositionRequestDto
    ): ClosePositionVO = checkResponse(prexRestApiV2.deletePosition(accountId, positionIdx, request)).position.toVO()

    suspend fun positionCloseV2OneWayMode(
        accountId: String,
        request: CloseOneWayPositionRequestDto
    ): ClosePositionVO = checkResponse(prexRestApiV2.postOneWayModeCloseOrder(accountId, request)).position.toVO()

    /**
     * Multi-position and one-way conditional orders both map to an OpenOrderListVO, so a single
     * request can yield several pending orders.
     */
    suspend fun conditionalOrderV2(
        accountId: String,
        request: MultiPositionConditionalOrderRequestDto
    ): OpenOrderListVO =
        checkResponse(prexRestApiV2.postConditionalOrder(accountId, request)).toVO()

    suspend fun conditionalOrderV2OneWayMode(
        accountId: String,
        request: OneWayConditionalOrderRequestDto
    ): OpenOrderListVO =
        checkResponse(prexRestApiV2.postOneWayModeConditionalOrder(accountId, request)).toVO()

    /**
     * Unlike the conditional variants, the one-way TP/SL call maps to a single OpenOrderVO.
     */
    suspend fun tpslOrderOneWayMode(
        accountId: String,
        request: OneWayTpSlRequestDto
    ): OpenOrderVO =
        checkResponse(prexRestApiV2.postTpSlOrderOneWayMode(accountId, request)).toVO()

    suspend fun conditionalSpotOrder(
        accountId: String,
        request: ConditionalSpotOrderRequestDto
    ): ConditionalHoldingVO =
        checkResponse(prexRestApiV2.postConditionalSpotOrder(accountId, request)).toVO()

    /**
     * Updates the TP/SL of an existing conditional order identified by orderId, rather than
     * creating a new order.
     */
    suspend fun putConditionalOrderTpSlOrder(
        accountId: String,
        orderId: String,
        request: ConditionalOrderTpSlOrderRequestDto
    ): PendingOrderTpSlResultVO =
        checkResponse(prexRestApiV2.putConditionalOrderTpSlOrder(accountId, orderId, request)).toVO()

    /**
     * The multi-position flip is addressed by symbol and positionIdx, while the one-way flip below
     * is addressed by accountId. Both reuse InstantFlipRequestDto and InstantFlipResponseVO.
     */
    suspend fun instantFlip(
        symbol: String,
        positionIdx: Int,
        request: InstantFlipRequestDto
    ): InstantFlipResponseVO =
        checkResponse(prexRestApiV2.postFlipOrder(symbol, positionIdx, request)).toVO()

    suspend fun instantFlipOneWayMode(
        accountId: String,
        request: InstantFlipRequestDto
    ): InstantFlipResponseVO =
        checkResponse(prexRestApiV2.postOneWayModeFlipOrder(accountId, request)).toVO()

    /**
     * The response is held in a local before checking. The effect is the same as the inline form
     * used by the other methods.
     */
    suspend fun orderCancel(
        accountId: String,
        orderId: String,
        request: OrderCancelRequestDto
    ): OrderCancelSuccessVO {
        val response = prexRestApiV2.deleteOrder(accountId, orderId, request)
        return checkResponse(response).toVO()
    }

    /**
     * Margin is adjusted for the one position picked by positionIdx and returns the adjusted funds
     * as an AdjustFundsResponseVO.
     */
    suspend fun putMargin(
        accountId: String,
        positionIdx: Int,
        request: AdjustFundsRequestDto
    ): AdjustFundsResponseVO =
        checkResponse(prexRestApiV2.putMargin(accountId, positionIdx, request)).toVO()

    suspend fun closePartialPositions(
        accountId: String,
        positionIdx: Int,
        request: PartialClosePositionRequestDto
    ): ClosePositionVO = checkResponse(
        prexRestApiV2.closePartialPositions(
            accountId,
            positionIdx,
            request
        )
    ).position.toVO()

    /**
     * Sent through the older client; the reply body is discarded after checking.
     */
    suspend fun putFavorite(
        accountId: String,
        request: FavoriteRequestDto
    ) {
        checkResponse(prexRestApi.putFavorite(accountId, request))
    }

    suspend fun getFavorites(): FavoritesVO =
        checkResponse(prexRestApi.getFavorites()).toVO()

    /**
     * No accountId is passed. The scope of positions to close is carried entirely by the request
     * DTO, as in the one-way variant.
     */
    suspend fun closeAllPosition(
        request: CloseAllMultiPositionRequestDto
    ): PositionCloseAllResponseVO =
        checkResponse(prexRestApiV2.deleteAllPositions(request)).toVO()

    suspend fun closeAllPositionOneWayMode(
        request: CloseAllOneWayPositionRequestDto
    ): PositionCloseAllResponseVO =
        checkResponse(prexRestApiV2.deleteOneWayAllPosition(request)).toVO()

    /**
     * The checked body maps to a list of UpcomingListingVO.
     */
    suspend fun getUpcomingListings(): List<UpcomingListingVO> =
        checkResponse(prexRestApi.getUpcomingListings()).toVO()

    suspend fun getCategoryDetail(
        categoryId: String
    ): CategoryDetailVO = checkResponse(prexRestApiV2.getCategoryDetail(categoryId)).toVO()

    /**
     * The shared gson instance is handed to toVO, so parsing follows that instance's
     * configuration. postAlert uses the same instance for serializing.
     */
    suspend fun getAlerts(): List<PriceAlertVO> =
        checkResponse(prexRestApi.getAlerts()).toVO(gson)

    /**
     * Runs in three steps: convert the alert to a DTO with gson, post it, then check the reply and
     * map its body to a String. If the post or the check fails, nothing is mapped.
     */
    suspend fun postAlert(
        alert: PriceAlertVO
    ): String = alert.toDto(gson).let { dto ->
        prexRestApi.postAlerts(dto)
    }.let { res ->
        checkResponse(res).toVO()
    }

    /**
     * Returns Unit; success is signalled only by checkResponse completing.
     */
    suspend fun deleteAlert(alertId: String) {
        checkResponse(
            prexRestApi.deleteAlerts(alertId)
        )
    }

    /**
     * Both leaderboard reads take no arguments and go through the older client.
     */
    suspend fun getExchangeWinners(): WinnersVO =
        checkResponse(prexRestApi.getExchangeWinners()).toVO()

    suspend fun getTopTradersOpenPositions(): TopTradersPositionsVO =
        checkResponse(prexRestApi.getTopTradersOpenPositions()).toVO()

    /**
     * A spot order returns the resulting holding rather than a position.
     */
    suspend fun spotOrderSubmitV2(
        accountId: String,
        request: SpotOrderSubmitRequestDto
    ): HoldingVO =
        checkResponse(prexRestApiV2.postTradeSpots(accountId, request)).toVO()

    /**
     * Leverage is set per positionIdx and no result is returned.
     */
    suspend fun adjustLeverage(
        accountId: String,
        positionIdx: Int,
        request: AdjustLeverageRequestDto
    ) {
        checkResponse(prexRestApiV2.putLeverage(accountId, positionIdx, request))
    }

    /**
     * No accountId or position is passed, so the mode change is described only by the request DTO.
     */
    suspend fun changeTradeMode(
        request: TradeModeRequestDto
    ) {
        checkResponse(
            prexRestApiV2.putTradeMode(request)
        )
    }

    /**
     * Addressed by symbol and positionIdx, like instantFlip. The reply body is discarded after
     * checking.
     */
    suspend fun multiPositionProfitBoost(
        symbol: String,
        positionIdx: Int,
        request: ProfitBoostRequestDTO
    ) {
        checkResponse(
            prexRestApiV2.postMultiPositionModeProfitBoost(symbol, positionIdx, request)
        )
    }

}
