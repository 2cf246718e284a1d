/*
 * Shows a bottom sheet that explains USDT perpetual contracts, with a title, a description and an
 * underlined "learn more" link. The link is the sheet's only interactive element and calls the
 * given callback. The sheet does no navigation itself, so the caller decides what a tap on the
 * link opens. Fixed spacers set the vertical gaps between the sections.
 */
package com.fenrolix.trade.presentation.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PerpetualInfoSheet(onFundingFeeLearnMoreClick: () -> Unit) {
    // This padding frames the whole sheet content, so the spacers below only add gaps between the
    // sections.
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
    ) {
        Title(
            text = "USDT Perpetual",
            modifier = Modifier.taid("product_list_main_info_title"),
            color = PrexTheme.color.neutral2,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Message(
            text = "Perpetual swaps are cryptocurrency futures contracts without an expiry date. A perpetual swap derives its value from the underlying crypto asset and enables traders to speculate on the underlying cryptocurrency’s future price movements.",
            modifier = Modifier.taid("product_list_main_info_description"),
        )

        Spacer(modifier = Modifier.height(20.dp))

        PrexText(
            text = "Learn more about perpetual contracts",
            modifier = Modifier
                .singleClickable(onFundingFeeLearnMoreClick)
                .taid("product_list_main_info_link"),
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textStrongM,
            decoration = TextDecoration.Underline
        )

        // This leaves a 12 dp gap below the link, on top of the sheet's 20 dp bottom padding.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
