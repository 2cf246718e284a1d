/*
 * Shows the airdrop trade-locked info sheet, called with no arguments and no surrounding layout.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer

import androidx.compose.runtime.Composable

import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.AirdropTradeLockedInfoSheet

@Composable
internal fun FooterSheetLambda() {
    AirdropTradeLockedInfoSheet()
}
