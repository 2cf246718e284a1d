/*
 * Holds the whole render state of the perpetual order entry content: a placeholder flag, the
 * selected order type, and one render object for each child component, from the trigger field
 * through the price, amount and reduce-only controls to the add-funds button. As a data class it
 * gets value equality and copy, so an updated state can be made by copying with only the changed
 * children replaced. The companion supplies a starting value made from each child's own defaults.
 */
package com.fenrolix.order.presentation.open.perp

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.order.presentation.addFunds.AddFundsButtonRO
import com.fenrolix.order.presentation.open.perp.amount.AmountConfirmButtonGroupRO
import com.fenrolix.order.presentation.open.perp.amount.AmountInputFieldRO
import com.fenrolix.order.presentation.open.perp.amount.AmountInputGuideRO
import com.fenrolix.order.presentation.open.perp.amount.AmountInputShortcutRO
import com.fenrolix.order.presentation.open.perp.amount.error.AmountInputErrorRO
import com.fenrolix.order.presentation.open.perp.price.PriceConfirmButtonRO
import com.fenrolix.order.presentation.open.perp.price.PriceInputShortcutRO
import com.fenrolix.order.presentation.open.perp.reduceOnly.ReduceOnlyToggleRO
import com.fenrolix.order.presentation.open.perp.trigger.TriggerInputFieldRO

data class PerpOrderContentRO(
    val showPlaceholder: Boolean,
    val orderType: OrderTypeDto,
    val triggerInputFieldRO: TriggerInputFieldRO,
    val priceInputShortcutRO: PriceInputShortcutRO,
    val priceConfirmButtonRO: PriceConfirmButtonRO,
    val amountInputFieldRO: AmountInputFieldRO,
    val amountInputErrorRO: AmountInputErrorRO,
    val amountInputGuideRO: AmountInputGuideRO,
    val reduceOnlyToggleRO: ReduceOnlyToggleRO,
    val amountInputShortcutRO: AmountInputShortcutRO,
    val amountConfirmButtonGroupRO: AmountConfirmButtonGroupRO,
    val addFundsButtonRO: AddFundsButtonRO,
) {
    companion object {
        /**
         * The starting state shows the placeholder and selects a market order. Every child except
         * the price confirm button uses its own empty value. The price confirm button is built
         * here with a single false argument instead.
         */
        val empty = PerpOrderContentRO(
            showPlaceholder = true,
            orderType = OrderTypeDto.ORDER_TYPE_MARKET,
            triggerInputFieldRO = TriggerInputFieldRO.empty,
            priceInputShortcutRO = PriceInputShortcutRO.empty,
            priceConfirmButtonRO = PriceConfirmButtonRO(false),
            amountInputFieldRO = AmountInputFieldRO.empty,
            amountInputErrorRO = AmountInputErrorRO.empty,
            amountInputGuideRO = AmountInputGuideRO.empty,
            reduceOnlyToggleRO = ReduceOnlyToggleRO.empty,
            amountInputShortcutRO = AmountInputShortcutRO.empty,
            amountConfirmButtonGroupRO = AmountConfirmButtonGroupRO.empty,
            addFundsButtonRO = AddFundsButtonRO.empty,
        )
    }
}
