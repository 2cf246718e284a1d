/*
 * Draws an 8dp gap, a centred text link, then a 40dp gap at the end of the spot holdings list. The
 * link's text and test tag both come from the order form's selected positions tab. A click passes
 * that same tab to the view model's onPositionsViewAllClicked handler. While showPlaceHolder is
 * set, the placeholder modifier is applied over the link.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.controlBottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.prex.presentations.ui.order.OrderAID
import com.fenrolix.android.prex.presentations.ui.order.OrderViewModel
import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormRO
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

// Footer of the spot holdings list with a link that opens all holdings.
internal class SpotHoldingsViewAllItem(
    private val viewModel: OrderViewModel,
    private val orderFormRO: OrderFormRO,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TextLink2(
                when (orderFormRO.yourPositionsSelectedTab) {
                    // Only the purchased and spot-pending tabs get a label. Any other tab gets an
                    // empty string, while the click handler, placeholder and test tag are still
                    // attached.
                    PositionsTab.PURCHASED, PositionsTab.SPOT_PENDING -> "View all holdings"
                    else -> ""
                },
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .singleClickable {
                        // The tab passed here is read from the same orderFormRO that picked the
                        // label above, so the label and the click always refer to one tab.
                        viewModel.onPositionsViewAllClicked(
                            orderFormRO.yourPositionsSelectedTab
                        )
                    }
                    .prexPlaceholder(orderFormRO.showPlaceHolder)
                    .taid(OrderAID.tabOrderFormPositionButton(orderFormRO.yourPositionsSelectedTab)),
                PrexTheme.fdsColor.contentDefaultLevel2,
            )
        }
        Spacer(
            modifier = Modifier.height(40.dp)
        )
    }
}
