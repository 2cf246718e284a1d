/*
 * Describes a direction picker for one AlertType: the AlertDirection choices it offers and the one
 * currently selected.
 */
package com.fenrolix.order.presentation.priceAlert.setting

import com.fenrolix.order.presentation.priceAlert.AlertDirection
import com.fenrolix.order.presentation.priceAlert.AlertType

data class DirectionSelectorRO(
    val type: AlertType,
    val selections: List<AlertDirection>,
    val selected: AlertDirection,
) {
    companion object {
        /**
         * Offers no choices, yet selected must be non-null, so it is set to Above.
         */
        val empty = DirectionSelectorRO(
            type = AlertType.None,
            selections = emptyList(),
            selected = AlertDirection.Above,
        )

        /**
         * Every AlertDirection entry except None.
         */
        val all = AlertDirection.entries - AlertDirection.None
    }
}
