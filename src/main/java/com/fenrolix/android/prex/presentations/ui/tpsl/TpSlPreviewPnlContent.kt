/*
 * Lays out an estimated PnL preview: the amount text, then a row with the percent text and a fixed
 * " USDT" label. Both values arrive as preformatted strings and are shown as given. Their color
 * comes from the PnL status, while the unit label always uses the neutral color.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

class TpSlPreviewPnlContent(
    private val estPnlStatus: PnlStatus,
    private val estPnl: String,
    private val estPnlPercent: String,
) {
    @Composable
    operator fun invoke(contentScope: FlowRowScope) {
        // A maxLines of Int.MAX_VALUE lets long values wrap instead of being cut off. The test id
        // tells this text apart from the percent text.
        PrexText(
            text = estPnl,
            modifier = Modifier
                .wrapContentSize()
                .taid("tpsl_order_form_est_pnl_value_no1"),
            color = estPnlStatus.color(),
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
        // Grouping the percent and the unit in one Row keeps them together and vertically centered
        // when the surrounding flow row wraps its items.
        Row(Modifier, Arrangement.Start, Alignment.CenterVertically) {
            PrexText(
                text = estPnlPercent,
                modifier = Modifier
                    .wrapContentSize()
                    .taid("tpsl_order_form_est_pnl_value_no2"),
                color = estPnlStatus.color(),
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularM,
            )
            // The leading space separates the unit from the percent. This text has no test id.
            PrexText(
                text = " USDT",
                modifier = Modifier.wrapContentSize(),
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
    }
}
