/*
 * Ties each price-alert error case to its string key through the `PrexErrorType` contract, so
 * callers can match an error string against these constants.
 */
package com.fenrolix.order.entities

import com.fenrolix.android.entities.common.error.PrexErrorType

enum class PriceAlertErrorType (override val error: String) : PrexErrorType {
    INVALID_PARAMETER("api.invalidParameter"),
    SYMBOL_MAX_ALERTS("api.priceAlert.symbolMaxAlerts"),
    TOTAL_MAX_ALERTS("api.priceAlert.totalMaxAlerts")
}
