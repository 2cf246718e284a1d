/*
 * Defines Compose bottom sheets that explain profit-and-loss figures; each wraps its content in
 * CommonBottomSheetView with full width and 16dp horizontal, 32dp vertical padding. The today and
 * daily sheets stack localized strings top to bottom: a title, formula items separated by
 * dividers, update-time text, then a full-width button that forwards to the caller's
 * onClickConfirm. Only those two sheets take a callback and set the neutral5 background. All
 * visible wording comes from string resources, so text changes belong in the resources rather than
 * here.
 */
package com.fenrolix.android.prex.presentations.ui.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.asset.BottomSheetFormulaItemM
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button

/**
 * Shows two formula items, the amount and then the percent, each followed by a divider, then a
 * notice line and the update time. The button only invokes onClickConfirm, so closing the sheet is
 * up to the caller's callback or CommonBottomSheetView.
 */
@Composable
fun TotalTodayPnlSheet(
    onClickConfirm: () -> Unit,
) = CommonBottomSheetView(
    Modifier
        .fillMaxWidth()
        .background(PrexTheme.color.neutral5)
        .padding(
            horizontal = 16.dp,
            vertical = 32.dp,
        ),
) {
    Title(
        stringResource(R.string.pnl_history_total_assets_today_pnl_bottom_sheet_title)
    )

    // Every section boundary uses 16dp spacers, placed on both sides of each divider, so the gaps
    // around a divider stay even.
    Spacer(Modifier.height(16.dp))

    BottomSheetFormulaItemM(
        title = stringResource(R.string.pnl_history_total_assets_today_pnl_formula_info_bottom_sheet_name),
        description = stringResource(R.string.pnl_history_total_assets_today_pnl_formula_info_bottom_sheet_formula),
    )

    Spacer(Modifier.height(16.dp))

    PrexDivider(
        modifier = Modifier.fillMaxWidth(),
        color = PrexTheme.fdsColor.borderDefaultLevel1,
    )

    Spacer(Modifier.height(16.dp))

    BottomSheetFormulaItemM(
        title = stringResource(R.string.pnl_history_total_assets_today_pnl_percent_formula_info_bottom_sheet_name),
        description = stringResource(R.string.pnl_history_total_assets_today_pnl_percent_formula_info_bottom_sheet_formula),
    )

    Spacer(Modifier.height(16.dp))

    PrexDivider(
        modifier = Modifier.fillMaxWidth(),
        color = PrexTheme.fdsColor.borderDefaultLevel1,
    )

    Spacer(Modifier.height(16.dp))

    // maxLines set to Int.MAX_VALUE lets the notice wrap over as many lines as the translated text
    // needs instead of being cut off.
    PrexText(
        text = stringResource(R.string.pnl_history_total_assets_today_pnl_formula_info_bottom_sheet_update_time_notice),
        color = PrexTheme.fdsColor.contentDefaultLevel1,
        maxLines = Int.MAX_VALUE,
        style = PrexTheme.typeScale.textRegularS,
    )

    Spacer(Modifier.height(8.dp))

    PrexText(
        text = stringResource(R.string.pnl_history_total_assets_today_pnl_formula_info_bottom_sheet_update_time),
        color = PrexTheme.fdsColor.contentDefaultLevel1,
        maxLines = Int.MAX_VALUE,
        style = PrexTheme.typeScale.textRegularS,
    )

    // The 32dp gap sets the button apart from the explanatory text, twice the 16dp spacing used
    // between sections.
    Spacer(Modifier.height(32.dp))

    Button(
        modifier = Modifier.fillMaxWidth(),
        onClick = { onClickConfirm() },
    ) {
        PrexText(text = stringResource(R.string.pnl_history_total_assets_today_pnl_bottom_sheet_confirm))
    }
}

/**
 * Follows the same layout as TotalTodayPnlSheet but has one formula item and only the update-time
 * line, with no notice above it.
 */
@Composable
fun TotalDailyPnLSheet(
    onClickConfirm: () -> Unit,
) = CommonBottomSheetView(
    Modifier
        .fillMaxWidth()
        .background(PrexTheme.color.neutral5)
        .padding(
            horizontal = 16.dp,
            vertical = 32.dp,
        ),
) {
    Title(
        stringResource(R.string.pnl_history_total_assets_daily_pnl_bottom_sheet_title)
    )

    Spacer(Modifier.height(16.dp))

    BottomSheetFormulaItemM(
        title = stringResource(R.string.pnl_history_total_assets_daily_pnl_formula_info_bottom_sheet_name),
        description = stringResource(R.string.pnl_history_total_assets_daily_pnl_formula_info_bottom_sheet_formula),
    )

    Spacer(Modifier.height(16.dp))

    PrexDivider(
        modifier = Modifier.fillMaxWidth(),
        color = PrexTheme.fdsColor.borderDefaultLevel1,
    )

    Spacer(Modifier.height(16.dp))

    PrexText(
        text = stringResource(R.string.pnl_history_total_assets_daily_pnl_formula_info_bottom_sheet_update_time),
        color = PrexTheme.fdsColor.contentDefaultLevel1,
        maxLines = Int.MAX_VALUE,
        style = PrexTheme.typeScale.textRegularS,
    )

    Spacer(Modifier.height(32.dp))

    Button(
        modifier = Modifier.fillMaxWidth(),
        onClick = { onClickConfirm() },
    ) {
        PrexText(text = stringResource(R.string.pnl_history_total_assets_daily_pnl_bottom_sheet_confirm))
    }
}

/**
 * Unlike the two sheets above, it takes no confirm callback and sets no background modifier, so
 * only the padding and the Title call shape it.
 */
@Composable
fun CumulativePnLSheet() = CommonBottomSheetView(
    Modifier
        .fillMaxWidth()
        .padding(
            horizontal = 16.dp,
            vertical = 32.dp,
        ),
) {
    Title(
        stringResource(R.string.pnl_history_total_assets_cumulative_profit_bottom_sheet_title)
    )
}

/**
 * Uses the same width and padding modifiers as CumulativePnLSheet, also with no background
 * modifier.
 */
@Composable
fun DailyPnLSheet() = CommonBottomSheetView(
    Modifier
        .fillMaxWidth()
        .padding(
            horizontal = 16.dp,
            vertical = 32.dp,
        ),
) {
}
