/*
 * Emits one navigation action to the withdrawal form page. It carries the selected currency's code
 * and whether the sheet was opened from an order, taken from the click action given at
 * construction.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal class CurrencySheetWithdrawFormNavigation(
    private val action: AssetClickWithdrawButtonFromCurrencyBottomSheetAction,
) : suspend (FlowCollector<Action>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Action>) {
        // The map keys come from NavigationParamKey, so the form page can read both values back by
        // the same keys.
        collector.emit(
            PageNavigateAction(
                page = Page.WithdrawalFormPage,
                param = mapOf(
                    NavigationParamKey.Currency.key to action.currency.currency,
                    NavigationParamKey.FromOrder.key to action.isFromOrder,
                ),
            ),
        )
    }
}
