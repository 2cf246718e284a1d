/*
 * Renders the confirmation page for a submitted close as one vertically centred column with a
 * symbol icon, a title, an estimated realized PnL label with two values, and a detail block built
 * by CloseResult. Only the icon, display short name, close type and entry price are read from the
 * passed CloseResultRO; the PnL values and the first two CloseResult slots show literal dash text.
 * The page holds no state except the remembered entry-price string.
 */
package com.fenrolix.android.prex.presentations.ui.close.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.close.CloseAID
import com.fenrolix.android.prex.presentations.ui.close.result.component.CloseResult
import com.fenrolix.android.prex.presentations.ui.close.result.component.CloseResultTitle
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * The caller's modifier is applied only to the outer Column, so any size or padding it carries
 * frames the whole stack; the children each start from a fresh Modifier.
 */
@Composable
fun CloseSubmittedPage(
    closeResultRO: CloseResultRO,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The test tag is built from displayShortName, so the icon's id differs for each symbol
        // shown.
        SymbolImage(
            modifier = Modifier.size(40.dp).taid(CloseAID.closeConfirmationImage(closeResultRO.displayShortName)),
            model = closeResultRO.icon
        )
        Spacer(modifier = Modifier.height(16.dp))
        CloseResultTitle(
            symbol = closeResultRO.displayShortName,
            type = closeResultRO.closeType,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The label text comes from the shared core presentation resources, so it follows the
        // device locale.
        PrexText(
            text = stringResource(id = R.string.Position_close_r250401_Est_realized_pnl),
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.neutral3,
        )
        Spacer(modifier = Modifier.height(2.dp))

        // The two values sit 4dp apart, and each carries its own fixed tag ("no1", "no2") so tests
        // can find them separately.
        Row(
            Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                modifier = Modifier.taid("close_confirmation_rpnl_value_no1"),
                text = "-",
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.titleStrongXS
            )
            PrexText(
                modifier = Modifier.taid("close_confirmation_rpnl_value_no2"),
                text = "(-)",
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.titleStrongXS
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
        // The modifier and the first two slot lambdas are passed by position and the third slot is
        // the trailing lambda, so reordering these arguments changes which slot each block fills.
        CloseResult(
            Modifier.fillMaxWidth(),
            {
                PrexText(
                    text = "-",
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                )
            },
            {
                // Bottom alignment lines up the lower edges of the smaller label and the stronger
                // value, which use different text styles.
                Row(
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    val priceLabel = "-"
                    PrexText(
                        text = priceLabel,
                        style = PrexTheme.typeScale.textRegularXS,
                        color = PrexTheme.fdsColor.contentDefaultTertiary
                    )
                    PrexText(
                        text = "-",
                        style = PrexTheme.typeScale.textStrongXS,
                        color = PrexTheme.fdsColor.contentDefaultPrimary
                    )
                }
            },
        ) {
            val entryPrice = closeResultRO.entryPrice
            // Keyed on entryPrice, so the string is rebuilt only when that value changes; if
            // entryPrice prints as 1234.5, the text is "1234.5 USDT".
            val balance = remember(entryPrice) {
                "${entryPrice.toString()} USDT"
            }
            PrexCard(
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
                shape = RoundedCornerShape(8.dp),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    PrexText(
                        text = stringResource(id = R.string.Assets_r250401_Entry_price),
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                    )
                    // The weighted spacer pushes the value to the right edge; with the 12dp
                    // spacing on both sides of it, label and value stay at least 24dp apart.
                    Spacer(modifier = Modifier.weight(1f))
                    PrexText(
                        text = balance,
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                    )
                }
            }
        }
        // Arrangement.Center centres the whole stack including this spacer, so the visible content
        // sits 12dp above the true centre.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
