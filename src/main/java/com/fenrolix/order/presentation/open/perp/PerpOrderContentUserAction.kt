/*
 * Defines the callbacks that the perpetual order content sends user input to. Most components get
 * a handler object of their own. Price text, price shortcut taps and the reduce-only switch go
 * straight to the three methods at the bottom.
 */
package com.fenrolix.order.presentation.open.perp

import com.fenrolix.order.presentation.addFunds.AddFundsButtonUserAction
import com.fenrolix.order.presentation.open.perp.amount.AmountConfirmButtonGroupUserAction
import com.fenrolix.order.presentation.open.perp.amount.AmountInputFieldUserAction
import com.fenrolix.order.presentation.open.perp.amount.AmountInputGuideUserAction
import com.fenrolix.order.presentation.open.perp.amount.AmountInputShortcutUserAction
import com.fenrolix.order.presentation.open.perp.amount.error.AmountInputErrorUserAction
import com.fenrolix.order.presentation.open.perp.trigger.TriggerInputFieldUserAction

interface PerpOrderContentUserAction {
    val amountInputFieldUserAction: AmountInputFieldUserAction
    val amountInputErrorUserAction: AmountInputErrorUserAction

    val amountInputGuideUserAction: AmountInputGuideUserAction
    val triggerInputFieldUserAction: TriggerInputFieldUserAction
    val amountInputShortcutUserAction: AmountInputShortcutUserAction

    val amountConfirmButtonGroupUserAction: AmountConfirmButtonGroupUserAction

    val addFundsButtonUserAction: AddFundsButtonUserAction

    /**
     * Receives the raw input text unparsed, so the implementation must handle empty or non-numeric
     * strings.
     */
    fun onPriceInputChanged(value: String)
    /**
     * The shortcut's percentage arrives as a Float.
     */
    fun onPriceInputShortcutClicked(percentage: Float)
    fun onReduceOnlyToggleSwitched(enabled: Boolean)
}
