/*
 * Draws the body of the trading-multiplier sheet: the caller's text, then a 24 dp gap, then a
 * full-width outlined deposit button. The text arrives as a plain string, but the button label
 * comes from string resources, so only the label goes through resource lookup. Clicks are passed
 * on unchanged to onClickDepositUSDT. Closing the sheet is left to the caller;
 * TradingMultiplierSheetManager does this after running the deposit action. The JvmName annotation
 * names the generated class TradingMultiplierSheetManagerKt for Java callers.
 */
@file:JvmName("TradingMultiplierSheetManagerKt")

package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Keeps no state of its own, so what it shows depends only on its two parameters.
 */
@Composable
fun TradingMultiplierDescBody(
    onClickDepositUSDT: () -> Unit,
    sheetBodyContents: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Passing Int.MAX_VALUE as maxLines requests no practical line limit, so longer body text
        // has room to wrap.
        PrexText(
            modifier = Modifier.taid(id = "earn_stake_bottom_sheet_trading_multiplier_content"),
            text = sheetBodyContents,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE
        )
        Spacer(modifier = Modifier.height(height = 24.dp))
        // A transparent background with a 1 dp neutral3 border and 4 dp corners gives an outlined
        // look. wrapContentHeight together with 12 dp vertical padding lets the label decide the
        // button's height.
        Button(
            modifier = Modifier
                .taid(id = "earn_stake_bottom_sheet_trading_multiplier_deposit_btn")
                .prexPlaceholder(visible = false)
                .wrapContentHeight()
                .fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(width = 1.dp, color = PrexTheme.color.neutral3),
            onClick = { onClickDepositUSDT() },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                disabledBackgroundColor = Color.Transparent
            ),
            contentPadding = PaddingValues(vertical = 12.dp),
            content = {
                PrexText(
                    text = stringResource(R.string.BS_BTN_EXP_PRS_FARMING_PURE_STAKING_TITLE_5),
                    style = PrexTheme.typeScale.textStrongM
                )
            }
        )
    }
}
