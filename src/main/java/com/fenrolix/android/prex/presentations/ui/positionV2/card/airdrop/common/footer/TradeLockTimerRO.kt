/*
 * Shows a centered row with a tradable-after label, the remaining time from the enclosing
 * countdown timer scope and an info icon, fading in and out with the visible flag. The composable
 * must run inside a PrexCountdownTimerScope, since the time text comes from that receiver.
 * Clicking the icon calls the caller's callback and then opens a sheet through the sheet
 * controller, keyed by the card index, both read from composition locals.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R as coreR
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.positionV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.openSheet
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.component.Dhhmmss
import com.fenrolix.core.component.PrexCountdownTimerScope
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PrexCountdownTimerScope.AirdropCardTradeLockTimer(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onClickInfoIcon: () -> Unit,
) {
    val sheetController = LocalSheetController.current
    // The card index feeds both the value's test tag and the sheet call, so each card's timer and
    // sheet stay tied to that card.
    val index = LocalPositionCardItemIndex.current
    // When visible turns false the row fades out and then leaves composition, so nothing inside it
    // is shown while hidden.
    AnimatedVisibility(visible, enter = fadeIn(), exit = fadeOut()) {
        // The caller's modifier goes on the row rather than on AnimatedVisibility, and fillMaxSize
        // is added after it.
        Row(
            modifier = modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            PrexText(
                text = stringResource(coreR.string.Assets_r250401_Tradable_after),
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                style = PrexTheme.typeScale.textRegularM
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The label qualifies Dhhmmss so it resolves against this function's
            // PrexCountdownTimerScope receiver.
            PrexText(
                text = this@AirdropCardTradeLockTimer.Dhhmmss(),
                color = PrexTheme.fdsColor.contentDefaultLevel5,
                style = PrexTheme.typeScale.textStrongL,
                modifier = Modifier.taid(Accessibility.openOpenTradeableValue(index))
            )
            Spacer(modifier = Modifier.width(6.dp))
            PrexIcon(
                resId = R.drawable.ic_additional_info,
                modifier = Modifier.singleClickable(remember(onClickInfoIcon, sheetController, index) {
                    {
                        // The callback runs before the sheet is opened.
                        onClickInfoIcon()
                        // Shows the explanation sheet for the trade lock
                        sheetController.openSheet(index) {
                            TradeLockTimerLambda()
                        }
                    }
                }),
            )
        }
    }
}
