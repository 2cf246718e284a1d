/*
 * Shows the transactable row for the form's holdings item: one callback switches the bottom sheet
 * to Order, the other reports a more-action for the currency, then opens the asset sheet.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.controlBottomSheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenrolix.android.prex.presentations.ui.asset.openAssetSheet
import com.fenrolix.android.prex.presentations.ui.holdings.TransactableItem
import com.fenrolix.android.prex.presentations.ui.order.OrderViewModel
import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormRO
import com.fenrolix.core.overlay.LocalSheetController

internal class SpotHoldingsTransactableItem internal constructor(
    private val orderFormRO: OrderFormRO,
    private val viewModel: OrderViewModel,
) {

    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {
        // Read during composition, since composition locals can't be read inside the click
        // callbacks.
        val sheetController = LocalSheetController.current
        val holdingsItemRO = orderFormRO.holdingsItemRO
        // Throws NullPointerException if holdingsItemRO is null when this row is composed; the
        // callbacks check it again at click time.
        TransactableItem(
            holdingsItemRO!!,
            {
                viewModel.clickOrderFormPositionsSwitch(OrderFormRO.BottomSheetType.Order)
            },
            {
                viewModel.clickMoreAction(orderFormRO.holdingsItemRO!!.currencyName)
                sheetController.openAssetSheet(orderFormRO.holdingsItemRO!!, viewModel, true)
            },
        )
    }
}
