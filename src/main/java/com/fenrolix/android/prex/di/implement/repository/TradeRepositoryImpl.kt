/*
 * Sends position and trade mode changes to the trade network data source, the single dependency of
 * this repository. Margin, leverage and profit boost requests address a position by symbol plus
 * position index, while a one-way flip needs only the symbol. Changing the trade mode is the only
 * method that builds its request body here; the rest forward the DTO they are given, and only the
 * two flip methods return a response.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.TradeRepository
import com.fenrolix.android.domain.data.repositories.dto.AdjustFundsRequestDto
import com.fenrolix.android.domain.data.repositories.dto.AdjustLeverageRequestDto
import com.fenrolix.android.domain.data.repositories.dto.InstantFlipRequestDto
import com.fenrolix.android.domain.data.repositories.dto.ProfitBoostRequestDTO
import com.fenrolix.android.domain.data.repositories.dto.TradeModeRequestDto
import com.fenrolix.android.entities.trade.InstantFlipResponseVO
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource

class TradeRepositoryImpl(
	private val tradeNetworkDataSource: TradeNetworkDataSource
) : TradeRepository {

	override suspend fun putMargin(
		symbol: String,
		positionIdx: Int,
		request: AdjustFundsRequestDto
	) {
		tradeNetworkDataSource.putMargin(symbol, positionIdx, request)
	}

	override suspend fun multiPositionFlip(
		symbol: String,
		positionIdx: Int,
		request: InstantFlipRequestDto
	): InstantFlipResponseVO {
		// Calls the data source's instantFlip with the position index, unlike oneWayFlip below.
		val response = tradeNetworkDataSource.instantFlip(
			symbol = symbol,
			positionIdx = positionIdx,
			request = request
		)
		return response
	}

	override suspend fun oneWayFlip(symbol: String, request: InstantFlipRequestDto): InstantFlipResponseVO {
		return tradeNetworkDataSource.instantFlipOneWayMode(symbol, request)
	}

	override suspend fun adjustLeverage(
		symbol: String,
		positionIdx: Int,
		request: AdjustLeverageRequestDto
	) {
		tradeNetworkDataSource.adjustLeverage(symbol, positionIdx, request)
	}

	override suspend fun changeTradeMode(mode: PositionModeVO) {
		// The request carries the enum constant's name as a plain string.
		val requestDto = TradeModeRequestDto(mode = mode.name)
		tradeNetworkDataSource.changeTradeMode(requestDto)
	}

	override suspend fun requestProfitBoost(
		symbol: String,
		positionIdx: Int,
		request: ProfitBoostRequestDTO
	) {
		// Forwards to the multi-position profit boost call and discards no result, since this
		// method returns nothing.
		tradeNetworkDataSource.multiPositionProfitBoost(
			symbol = symbol,
			positionIdx = positionIdx,
			request = request
		)
	}
}
