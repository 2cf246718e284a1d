/*
 * Narrows the full alert list to one symbol, matching symbols by exact string equality.
 */
@file:JvmName("AlertRepositoryKt")

package com.fenrolix.order.domain.alert.repository

import com.fenrolix.order.entities.PriceAlertVO

suspend fun AlertRepository.getAlertsBySymbol(symbol: String): List<PriceAlertVO> =
    getAlerts().filter { it.symbol == symbol }
