/*
 * Reads, creates and deletes price alerts by passing each call straight to the trade network data
 * source.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource
import com.fenrolix.order.domain.alert.repository.AlertRepository
import com.fenrolix.order.entities.PriceAlertVO

class AlertRepositoryImpl(private val tradeNetworkDataSource: TradeNetworkDataSource) : AlertRepository {

    override suspend fun getAlerts(): List<PriceAlertVO> {
        return tradeNetworkDataSource.getAlerts()
    }

    /**
     * Returns the string the data source gives back for the posted alert, unchanged.
     */
    override suspend fun postAlert(alert: PriceAlertVO): String {
        return tradeNetworkDataSource.postAlert(alert)
    }

    override suspend fun deleteAlert(alertId: String) {
        tradeNetworkDataSource.deleteAlert(alertId)
    }
}
