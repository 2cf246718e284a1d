/*
 * Renders one lazy-list row holding a centered text link; both its label and its click action
 * follow the positions tab selected in the form state, and a tap hands that tab to the view model.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.controlBottomSheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.prex.presentations.ui.order.OrderViewModel
import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormRO
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/** "View all" link below the positions list, depending on the selected positions tab. */
internal class PerpetualPositionViewAllItem internal constructor(
    private val orderFormRO: OrderFormRO,
    private val viewModel: OrderViewModel,
) {

    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Centering and click handling sit on the link's own modifier, so only the link
            // responds to taps, not the full-width column.
            val modifierSingleClickable = Modifier
                .align(Alignment.CenterHorizontally)
                .singleClickable {
                    viewModel.onPositionsViewAllClicked(orderFormRO.yourPositionsSelectedTab)
                }
            // OPEN and PENDING get labels; any other tab yields an empty label while the click
            // handler still reports that tab.
            val text = when (orderFormRO.yourPositionsSelectedTab) {
                PositionsTab.OPEN -> "View all open positions"
                PositionsTab.PENDING -> "View all pending orders"
                else -> ""
            }
            TextLink2(
                text,
                modifierSingleClickable,
                PrexTheme.fdsColor.contentDefaultLevel2,
            )
        }
    }
}
