/*
 * Renders the header row above a collection of open position cards, with a column holding a
 * position count and a symbol line on the left and a "close all" text action on the right. The
 * count comes from header.openPositionsCount, formatted into a string resource. The symbol line is
 * either the header's ready-made name string or, when that string is longer than 34 characters, a
 * resource formatted with the size of the header's name list. Tapping the right-hand text calls
 * the caller's onCloseAllClick, and no state is kept here. Two private previews render it inside
 * PrexTheme with a SheetController provided through LocalSheetController.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.collection.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.underline
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.theme.PrexTheme
import kotlinx.collections.immutable.persistentListOf

/**
 * Stateless: everything shown is read from header, and the only outward effect is the
 * onCloseAllClick callback.
 */
@Composable
fun OpenPositionSymbolNames(
    modifier: Modifier = Modifier,
    header: PositionCardCollectionHeaderRO,
    onCloseAllClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this column all the width left after the spacer and the close-all text,
        // so long symbol text wraps instead of pushing the action out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            PrexText(
                text = stringResource(
                    R.string.Assets_r250401_Count_positions,
                    header.openPositionsCount.toString()
                ),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongL,
            )
            // Long symbol lists are replaced by a count summary
            val symbols = if (header.openPositionsByDisplayShortNames.length <= 34) {
                header.openPositionsByDisplayShortNames
            } else {
                // The 34-character limit is measured on the string and is inclusive, so a
                // 35-character string lands here; the count passed in is the size of
                // openPositionsByDisplayShortName, so a 25-entry list gives the resource text with
                // 25.
                stringResource(
                    R.string.asset_your_holdings_open_positions_count_by_symbols,
                    header.openPositionsByDisplayShortName.size
                )
            }
            // maxLines = Int.MAX_VALUE lets the symbol line wrap onto as many lines as its text
            // needs.
            PrexText(
                text = symbols,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // singleClickable attaches onCloseAllClick to this text alone, taid tags it with an
        // identifier, and the underline is drawn in the level-2 colour while the text uses level
        // 4.
        PrexText(
            text = stringResource(R.string.Assets_r250401_Close_all),
            modifier = Modifier
                .taid("tab_ close_all_no1")
                .singleClickable(onCloseAllClick)
                .underline(
                    PrexTheme.fdsColor.contentDefaultLevel2,
                    0.5.dp,
                    1.2.dp,
                ),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongM,
        )
    }
}

@Composable
private fun Preview() {
    val sheetState = rememberBottomSheetState()
    // Keyed on sheetState, so the controller is built once and rebuilt only if a different sheet
    // state object is returned.
    val controller = remember(sheetState) { SheetController(sheetState) }
    PrexTheme {
        // The previews supply a SheetController through LocalSheetController so the component
        // renders with that local present.
        CompositionLocalProvider(LocalSheetController provides controller) {
            OpenPositionSymbolNames(
                header = PositionCardCollectionHeaderRO.preview.copy(
                    openPositionsByDisplayShortName = persistentListOf(
                        "BTC",
                        "ETH",
                        "SOL",
                        "DOGE",
                        "APE"
                    )
                ),
                onCloseAllClick = {}
            )
        }
    }
}

@Composable
private fun Preview_LongNumber() {
    val sheetState = rememberBottomSheetState()
    val controller = remember(sheetState) { SheetController(sheetState) }
    PrexTheme {
        CompositionLocalProvider(LocalSheetController provides controller) {
            OpenPositionSymbolNames(
                header = PositionCardCollectionHeaderRO.preview.copy(
                    openPositionsByDisplayShortName = persistentListOf(
                        "BTC",
                        "ETH",
                        "SOL",
                        "DOGE",
                        "APE",
                        "TRB",
                        "RLC",
                        "1000SHIB",
                        "BOBA",
                        "AVAX",
                        "LTC",
                        "KAVA",
                        "UNI",
                        "JOE",
                        "HEX",
                        "MIX",
                        "HBAR",
                        "ALGO",
                        "SLP",
                        "PERL",
                        "AMPL",
                        "CELR",
                        "MAKER",
                        "ICP",
                        "KNC",
                    )
                ),
                onCloseAllClick = {}
            )
        }
    }
}
