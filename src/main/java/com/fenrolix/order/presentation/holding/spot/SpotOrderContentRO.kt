/*
 * Bundles the spot order form's display state (the price section, the amount section, the
 * add-funds button, the order type and a placeholder flag) into one immutable value. The
 * companion's empty value gives a starting state built from each part's own empty value.
 */
package com.fenrolix.order.presentation.holding.spot

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.order.presentation.addFunds.AddFundsButtonRO
import com.fenrolix.order.presentation.holding.spot.amount.AmountConfirmButtonGroupRO
import com.fenrolix.order.presentation.holding.spot.amount.AmountInputErrorRO
import com.fenrolix.order.presentation.holding.spot.amount.AmountInputFieldRO
import com.fenrolix.order.presentation.holding.spot.amount.AmountInputGuideRO
import com.fenrolix.order.presentation.holding.spot.amount.AmountInputShortcutRO
import com.fenrolix.order.presentation.holding.spot.price.PriceConfirmButtonRO
import com.fenrolix.order.presentation.holding.spot.price.PriceInputFieldRO
import com.fenrolix.order.presentation.holding.spot.price.PriceInputShortcutRO

/**
 * Because this is a data class, two states with equal parts compare equal, and copy() can replace
 * one part while keeping the rest.
 */
data class SpotOrderContentRO(
    val showPlaceholder: Boolean,
    val orderType: OrderTypeDto,
    val priceInputFieldRO: PriceInputFieldRO,
    val priceInputShortcutRO: PriceInputShortcutRO,
    val priceConfirmButtonRO: PriceConfirmButtonRO,
    val amountInputFieldRO: AmountInputFieldRO,
    val amountInputErrorRO: AmountInputErrorRO,
    val amountInputGuideRO: AmountInputGuideRO,
    val amountInputShortcutRO: AmountInputShortcutRO,
    val amountConfirmButtonGroupRO: AmountConfirmButtonGroupRO,
    val addFundsButtonRO: AddFundsButtonRO
) {
    companion object {
        /**
         * Starts with the placeholder shown and a market order type. Each part comes from its own
         * empty value except the price confirm button, which is built directly with false.
         */
        val empty: SpotOrderContentRO = SpotOrderContentRO(
            showPlaceholder = true,
            orderType = OrderTypeDto.ORDER_TYPE_MARKET,
            priceInputFieldRO = PriceInputFieldRO.empty,
            priceInputShortcutRO = PriceInputShortcutRO.empty,
            priceConfirmButtonRO = PriceConfirmButtonRO(false),
            amountInputFieldRO = AmountInputFieldRO.empty,
            amountInputErrorRO = AmountInputErrorRO.empty,
            amountInputGuideRO = AmountInputGuideRO.empty,
            amountInputShortcutRO = AmountInputShortcutRO.empty,
            amountConfirmButtonGroupRO = AmountConfirmButtonGroupRO.empty,
            addFundsButtonRO = AddFundsButtonRO.empty
        )
    }
}
