/*
 * Reads seven route arguments for TpSlPage and substitutes a default for each absent one. It then
 * builds the view model with getTpSlViewModel and renders the page. Five of the values passed are
 * Strings in an order different from the read order, so a swap would still compile.
 */
package com.fenrolix.android.prex.navigation

import android.os.Build
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.order.attribution.toOrderAttributionType
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.prex.presentations.base.getTpSlViewModel
import com.fenrolix.android.prex.presentations.ui.tpsl.TpSlPage

internal object TpSlPageComposable {
    /**
     * Absent keys give empty strings, and closing_price also counts an empty string as absent: ""
     * becomes "0.0", while "12.5" passes through unchanged.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val symbol = entry.arguments?.getString("symbol") ?: ""
        val orderId = entry.arguments?.getString("orderId") ?: ""
        val positionId = entry.arguments?.getString("positionId") ?: ""
        val category: TpSlPageCategory =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed getSerializable(key, Class) exists only from API 33 (TIRAMISU), so
                // older versions use the untyped call with a cast; on both branches an absent
                // value yields TpSlPageCategory.NONE.
                entry.arguments?.getSerializable("TpSlPageCategory", TpSlPageCategory::class.java) ?: TpSlPageCategory.NONE
            } else {
                (entry.arguments?.getSerializable("TpSlPageCategory") as TpSlPageCategory?) ?: TpSlPageCategory.NONE
            }
        val tpslOrderId = entry.arguments?.getString("tpsl_orderId") ?: ""
        val closingPrice = entry.arguments?.getString("closing_price")?.takeIf { it.isNotEmpty() } ?: "0.0"
        val orderAttributionTypeString = entry.arguments?.getString("order_attribution_type")
        val orderAttributionType = orderAttributionTypeString?.toOrderAttributionType() ?: OrderAttributionType.NONE

        val viewModel =
            getTpSlViewModel(
                positionId,
                symbol,
                orderId,
                tpslOrderId,
                closingPrice,
                category,
                orderAttributionType
            )
        TpSlPage(
            viewModel,
        )
    }
}
