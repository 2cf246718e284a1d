/*
 * Shows the airdrop trade-locked info sheet with no arguments, making the same call as
 * FooterSheetLambda.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer

import androidx.compose.runtime.Composable

import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.AirdropTradeLockedInfoSheet

@Composable
internal fun TradeLockTimerLambda() {
    AirdropTradeLockedInfoSheet()
}
