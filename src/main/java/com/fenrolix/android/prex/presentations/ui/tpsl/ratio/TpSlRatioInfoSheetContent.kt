/*
 * Shows the ratio info sheet by delegating straight to TpSlRatioInfoSheet.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.runtime.Composable

@Composable
fun TpSlRatioInfoSheetContent() {
    TpSlRatioInfoSheet()
}
