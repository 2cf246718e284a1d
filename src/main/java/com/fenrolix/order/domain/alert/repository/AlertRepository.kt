/*
 * Declares suspending operations to list, create and delete price alerts; posting an alert returns
 * a String.
 */
package com.fenrolix.order.domain.alert.repository

import com.fenrolix.order.entities.PriceAlertVO

interface AlertRepository {
    suspend fun getAlerts(): List<PriceAlertVO>


    suspend fun postAlert(alert: PriceAlertVO): String

    suspend fun deleteAlert(id: String)

}
