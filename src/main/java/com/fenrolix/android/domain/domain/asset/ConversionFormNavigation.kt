/*
 * Opens the conversion form page for the convert button, passing the target currency name as a
 * navigation parameter.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal class ConversionFormNavigation(
    private val action: AssetClickConversionButtonAction,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // A null toCurrencyName becomes an empty string, so the parameter map always holds the
        // ToCurrency key.
        collector.emit(
            PageNavigateAction(
                page = Page.ConversionFormV2Page,
                param = mapOf(
                    NavigationParamKey.ToCurrency.key to (action.toCurrencyName ?: ""),
                ),
            )
        )
    }
}
