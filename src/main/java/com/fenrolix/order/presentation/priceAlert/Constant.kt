/*
 * Holds the price alert screen title and maps entity alert enums onto the presentation AlertType
 * and AlertDirection.
 */
package com.fenrolix.order.presentation.priceAlert

import com.fenrolix.order.entities.AlertPriceDirectionTypeVO
import com.fenrolix.order.entities.AlertTypeVO

internal const val Title = "Price alerts"

/**
 * A null receiver, or any value not listed, falls to None.
 */
internal fun AlertTypeVO?.getRo(): AlertType {
    return when (this) {
        AlertTypeVO.SimplePrice -> AlertType.PriceMovement
        AlertTypeVO.PercentInterval -> AlertType.PriceChange
        else -> AlertType.None
    }
}

internal fun AlertPriceDirectionTypeVO?.getRo(): AlertDirection {
    return when (this) {
        AlertPriceDirectionTypeVO.Up -> AlertDirection.Above
        AlertPriceDirectionTypeVO.Down -> AlertDirection.Below
        // Equal maps to Above, so this mapping never yields a separate equal direction.
        AlertPriceDirectionTypeVO.Equal -> AlertDirection.Above
        else -> AlertDirection.None
    }
}
