/*
 * Composable bottom sheet for the total balance that passes a full-width, themed, padded modifier
 * to CommonBottomSheetView.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.theme.PrexTheme

@Composable
fun TotalBalanceBottomSheet() {
    // The modifier order matters: background is applied before padding, so the neutral5 colour
    // fills the padded area as well.
    CommonBottomSheetView(modifier = Modifier
        .fillMaxWidth()
        .background(color = PrexTheme.color.neutral5)
        .padding(
            start = 16.dp,
            top = 24.dp,
            end = 16.dp,
            bottom = 32.dp,
        )) {
    }
}
