/*
 * Opens the conversion form page from the currency bottom sheet, passing the chosen currency as a
 * navigation parameter.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal class CurrencyBottomSheetNavigation(
    private val action: AssetClickConversionButtonFromCurrencyBottomSheetAction,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // The same page as ConversionFormNavigation opens, but the currency goes under the
        // FromCurrency key instead of ToCurrency.
        collector.emit(
            PageNavigateAction(
                page = Page.ConversionFormV2Page,
                param = mapOf(
                    NavigationParamKey.FromCurrency.key to action.currency.currency,
                ),
            )
        )
    }
}
