/*
 * Fetches economic events and market news through PrexRestApi. Each response goes through
 * checkResponse from BaseNetworkDataSource, and the resulting DTO is mapped to a list of view
 * objects with toVO.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.EconomicEventsResponseDTO
import com.fenrolix.android.domain.data.repositories.dto.MarketNewsResponseDTO
import com.fenrolix.android.domain.data.repositories.dto.toVO
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventItemVO
import com.fenrolix.android.entities.tradingIdea.news.MarketNewsItemVO
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class TradingIdeaFeedDataSource(private val prexRestApi: PrexRestApi) : BaseNetworkDataSource() {
    
    /**
     * date and limit are forwarded unchanged, so how null values are handled is up to PrexRestApi;
     * limit defaults to null.
     */
    suspend fun getEconomicEvents(date: String?, limit: Int? = null): List<EconomicEventItemVO> {
        val responseDTO: EconomicEventsResponseDTO = prexRestApi.getEconomicEvents(date, limit).checkResponse()
        return responseDTO.toVO()
    }
    
    suspend fun getMarketNews(limit: Int? = null): List<MarketNewsItemVO> {
        val responseDTO: MarketNewsResponseDTO = prexRestApi.getMarketNews(limit).checkResponse()
        return responseDTO.toVO()
    }
}
