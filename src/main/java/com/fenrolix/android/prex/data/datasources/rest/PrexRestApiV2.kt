/*
 * Declares the Retrofit service for the v2 REST endpoints: health, market data, leaderboards,
 * pages, trade mode, and position and order management in one-way and multi-position modes, plus
 * PnL and snapshot specs. Every method is a suspend function that returns retrofit2.Response, so
 * an HTTP error status comes back to the caller as data rather than as an exception, and callers
 * must check it themselves. Every path starts with "/", so Retrofit resolves it against the host
 * root of the base URL. Multi-position routes address a position by symbol plus an integer slot,
 * while one-way routes use the symbol alone.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.AdjustFundsRequestDto
import com.fenrolix.android.domain.data.repositories.dto.AdjustFundsResponseDto
import com.fenrolix.android.domain.data.repositories.dto.AdjustLeverageRequestDto
import com.fenrolix.android.domain.data.repositories.dto.AllPositionCloseResponseDto
import com.fenrolix.android.domain.data.repositories.dto.InstantFlipRequestDto
import com.fenrolix.android.domain.data.repositories.dto.InstantFlipResponseDto
import com.fenrolix.android.domain.data.repositories.dto.MarketStatsDTO
import com.fenrolix.android.domain.data.repositories.dto.OrderCancelResponseDto
import com.fenrolix.android.domain.data.repositories.dto.OrderSubmitV2ResponseDto
import com.fenrolix.android.domain.data.repositories.dto.PagesResourceResponseDto
import com.fenrolix.android.domain.data.repositories.dto.PnlSummaryResponseDto
import com.fenrolix.android.domain.data.repositories.dto.ProfitBoostRequestDTO
import com.fenrolix.android.domain.data.repositories.dto.SnapshotSpecsResponseDto
import com.fenrolix.android.domain.data.repositories.dto.SpotOrderSubmitResponseDto
import com.fenrolix.android.domain.data.repositories.dto.TradeModeRequestDto
import com.fenrolix.android.domain.data.repositories.dto.TradingLeaderboardsDto
import com.fenrolix.order.domain.addposition.data.dto.AddPositionRequestDto
import com.fenrolix.order.domain.addposition.data.dto.AddPositionResponseDto
import com.fenrolix.order.domain.close.data.dto.CloseAllMultiPositionRequestDto
import com.fenrolix.order.domain.close.data.dto.CloseAllOneWayPositionRequestDto
import com.fenrolix.order.domain.close.data.dto.CloseMultiPositionRequestDto
import com.fenrolix.order.domain.close.data.dto.CloseOneWayPositionRequestDto
import com.fenrolix.order.domain.close.data.dto.PartialClosePositionRequestDto
import com.fenrolix.order.domain.close.data.dto.PositionCloseV2ResponseDto
import com.fenrolix.order.domain.open.data.dto.ConditionalHoldingResponseDto
import com.fenrolix.order.domain.open.data.dto.ConditionalOrderTpSlOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.ConditionalOrderTpSlOrderResponseDto
import com.fenrolix.order.domain.open.data.dto.ConditionalSpotOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.MultiPositionConditionalOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.MultiPositionConditionalOrderResponseDto
import com.fenrolix.order.domain.open.data.dto.MultiPositionOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.OneWayConditionalOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.OneWayConditionalOrderResponseDto
import com.fenrolix.order.domain.open.data.dto.OneWayPositionOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.OneWayTpSlRequestDto
import com.fenrolix.order.domain.open.data.dto.OneWayTpSlResponseDto
import com.fenrolix.order.domain.open.data.dto.OrderCancelRequestDto
import com.fenrolix.order.domain.open.data.dto.SpotOrderSubmitRequestDto
import com.fenrolix.trade.domain.data.CategoryDetailResponseDto
import com.fenrolix.trade.domain.data.SortedSymbolsResponseV2Dto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime, and the annotations alone set the HTTP method,
 * path, query and body encoding.
 */
interface PrexRestApiV2 {
	/**
	 * Response<Unit> discards any body, so a caller can judge health only from the status code.
	 */
	@GET("/api/v2/health")
	suspend fun getHealthz(): Response<Unit>

	/**
	 * Retrofit URL-encodes currency before putting it in the path, so a value containing "/" stays
	 * one segment.
	 */
	@GET("/api/v2/market/stats/{currency}")
	suspend fun getMarketStats(
		@Path("currency") currency: String,
	): Response<MarketStatsDTO>

	/**
	 * When productType is null, Retrofit leaves the query parameter out entirely instead of
	 * sending it empty.
	 */
	@GET("/api/v2/market/symbols")
	suspend fun getSymbols(
		@Query("productType") productType: String?
	): Response<SortedSymbolsResponseV2Dto>

	@GET("/api/v2/market/category-detail/{category}")
	suspend fun getCategoryDetail(
		@Path("category") category: String
	): Response<CategoryDetailResponseDto>

	/**
	 * Both parameters are non-null, so every request carries both league and interval.
	 */
	@GET("/api/v2/trading-leaderboards")
	suspend fun getTradingLeaderboards(
		@Query("league") league: String,
		@Query("interval") interval: String,
	): Response<TradingLeaderboardsDto>

	/**
	 * The map is serialized by the configured converter, and the caller chooses its keys.
	 */
	@PUT("/api/v2/trading-leaderboards/opt-out")
	suspend fun hideTradingLeaderboardRank(
		@Body body: Map<String, Boolean>
	): Response<Unit>

	/**
	 * Takes no parameters and returns the same DTO type as getTradingLeaderboards.
	 */
	@GET("/api/v2/trading-leaderboards/me")
	suspend fun getTradingLeaderboardsMe(): Response<TradingLeaderboardsDto>

	@GET("/api/v2/pages")
	suspend fun getPagesResource(
		@Query("imageFormat") imageFormat: String
	): Response<PagesResourceResponseDto>

	@PUT("/api/v2/trade/mode")
	suspend fun putTradeMode(
		@Body body: TradeModeRequestDto
	): Response<Unit>

	/**
	 * The Int slot becomes its decimal text in the path, so symbol S with slot 2 gives
	 * /api/v2/trade/positions/S/2/leverage.
	 */
	@PUT("/api/v2/trade/positions/{symbol}/{slot}/leverage")
	suspend fun putLeverage(
		@Path("symbol") symbol: String,
		@Path("slot") slot: Int,
		@Body body: AdjustLeverageRequestDto
	): Response<Unit>

	/**
	 * Same route shape as the leverage call, but this one returns a response DTO instead of Unit.
	 */
	@PUT("/api/v2/trade/positions/{symbol}/{slot}/margin")
	suspend fun putMargin(
		@Path("symbol") symbol: String,
		@Path("slot") slot: Int,
		@Body body: AdjustFundsRequestDto
	): Response<AdjustFundsResponseDto>

	@POST("/api/v2/trade/positions/{symbol}/{slot}/boost")
	suspend fun postMultiPositionModeProfitBoost(
		@Path("symbol") symbol: String,
		@Path("slot") slot: Int,
		@Body body: ProfitBoostRequestDTO
	): Response<Unit>

	/**
	 * The one-way route takes no slot, and the call returns no body.
	 */
	@POST("/api/v2/trade/one-way/order/{symbol}")
	suspend fun postOneWayModeTradePositions(
		@Path("symbol") symbol: String,
		@Body body: OneWayPositionOrderRequestDto
	): Response<Unit>

	/**
	 * Sent as POST with no symbol in the path, and returns the same type as the multi-position
	 * deleteAllPositions.
	 */
	@POST("/api/v2/trade/one-way/close-order")
	suspend fun deleteOneWayAllPosition(
		@Body body: CloseAllOneWayPositionRequestDto
	): Response<AllPositionCloseResponseDto>

	/**
	 * A per-symbol close in one-way mode that shares PositionCloseV2ResponseDto with the
	 * multi-position close calls.
	 */
	@POST("/api/v2/trade/one-way/close-order/{symbol}")
	suspend fun postOneWayModeCloseOrder(
		@Path("symbol") symbol: String,
		@Body body: CloseOneWayPositionRequestDto
	): Response<PositionCloseV2ResponseDto>

	/**
	 * Uses the same request and response types as postFlipOrder, which is a PUT addressed by slot.
	 */
	@POST("/api/v2/trade/one-way/flip-order/{symbol}")
	suspend fun postOneWayModeFlipOrder(
		@Path("symbol") symbol: String,
		@Body body: InstantFlipRequestDto
	): Response<InstantFlipResponseDto>

	@POST("/api/v2/trade/one-way/conditional-order/{symbol}")
	suspend fun postOneWayModeConditionalOrder(
		@Path("symbol") symbol: String,
		@Body body: OneWayConditionalOrderRequestDto
	): Response<OneWayConditionalOrderResponseDto>

	@POST("/api/v2/trade/one-way/tpsl/{symbol}")
	suspend fun postTpSlOrderOneWayMode(
		@Path("symbol") symbol: String,
		@Body body: OneWayTpSlRequestDto
	): Response<OneWayTpSlResponseDto>

	/**
	 * Multi-position conditional orders go under trade/orders rather than trade/positions.
	 */
	@POST("/api/v2/trade/orders/{symbol}")
	suspend fun postConditionalOrder(
		@Path("symbol") symbol: String,
		@Body body: MultiPositionConditionalOrderRequestDto
	): Response<MultiPositionConditionalOrderResponseDto>

	@POST("/api/v2/trade/orders/spot/{symbol}")
	suspend fun postConditionalSpotOrder(
		@Path("symbol") symbol: String,
		@Body body: ConditionalSpotOrderRequestDto
	): Response<ConditionalHoldingResponseDto>

	/**
	 * The order is addressed by symbol then orderId, and the tpsl sub-path updates it with PUT.
	 */
	@PUT("/api/v2/trade/orders/{symbol}/{orderId}/tpsl")
	suspend fun putConditionalOrderTpSlOrder(
		@Path("symbol") symbol: String,
		@Path("orderId") orderId: String,
		@Body body: ConditionalOrderTpSlOrderRequestDto
	): Response<ConditionalOrderTpSlOrderResponseDto>

	/**
	 * POST to symbol and slot, unlike postTradePositions, which POSTs to the symbol alone.
	 */
	@POST("/api/v2/trade/positions/{symbol}/{slot}")
	suspend fun addPositions(
		@Path("symbol") symbol: String,
		@Path("slot") slot: Int,
		@Body body: AddPositionRequestDto
	): Response<AddPositionResponseDto>

	// multiPositionMode - closePosition

	@HTTP(method = "DELETE", path = "/api/v2/trade/positions", hasBody = true)
	suspend fun deleteAllPositions(
		@Body body: CloseAllMultiPositionRequestDto
	): Response<AllPositionCloseResponseDto>

	@HTTP(method = "DELETE", path = "/api/v2/trade/positions/{symbol}/{slot}", hasBody = true)
	suspend fun deletePosition(
		@Path("symbol") symbol: String,
		@Path("slot") slot: Int,
		@Body body: CloseMultiPositionRequestDto
	): Response<PositionCloseV2ResponseDto>

	/**
	 * A partial close is a PUT to the size sub-resource and returns the same DTO as a full close.
	 */
	@PUT("/api/v2/trade/positions/{symbol}/{slot}/size")
	suspend fun closePartialPositions(
		@Path("symbol") symbol: String,
		@Path("slot") slot: Int,
		@Body body: PartialClosePositionRequestDto
	): Response<PositionCloseV2ResponseDto>

	/**
	 * Sent as PUT to the side sub-resource, even though the method is named post.
	 */
	@PUT("/api/v2/trade/positions/{symbol}/{slot}/side")
	suspend fun postFlipOrder(
		@Path("symbol") symbol: String,
		@Path("slot") slot: Int,
		@Body body: InstantFlipRequestDto
	): Response<InstantFlipResponseDto>

	@GET("/api/v2/pnl/summary")
	suspend fun getPnlSummary(): Response<PnlSummaryResponseDto>

	/**
	 * The Boolean is always sent, as the text true or false.
	 */
	@GET("/api/v2/snapshot/specs")
	suspend fun getSnapshotSpecs(
		@Query("showAll") showAll: Boolean
	): Response<SnapshotSpecsResponseDto>

	@HTTP(method = "DELETE", path = "/api/v2/trade/orders/{symbol}/{order_id}", hasBody = true)
	suspend fun deleteOrder(
		@Path("symbol") symbol: String,
		@Path("order_id") orderId: String,
		@Body body: OrderCancelRequestDto,
	): Response<OrderCancelResponseDto>

	/**
	 * Opens multi-position orders on the symbol alone, with no slot in the path.
	 */
	@POST("/api/v2/trade/positions/{symbol}")
	suspend fun postTradePositions(
		@Path("symbol") symbol: String,
		@Body body: MultiPositionOrderRequestDto
	): Response<OrderSubmitV2ResponseDto>

	/**
	 * Spot orders use their own request and response DTOs under trade/spots.
	 */
	@POST("/api/v2/trade/spots/{symbol}")
	suspend fun postTradeSpots(
		@Path("symbol") symbol: String,
		@Body body: SpotOrderSubmitRequestDto
	): Response<SpotOrderSubmitResponseDto>
}
