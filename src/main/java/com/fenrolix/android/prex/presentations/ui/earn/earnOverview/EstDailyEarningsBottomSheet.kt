/*
 * Renders a bottom sheet body that shows a caller-supplied title above a longer description,
 * styled with theme colours and type scale. Both strings come in as parameters, so the sheet holds
 * no state of its own.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun EstDailyEarningsBottomSheet(
    title: String,
    description: String,
) {
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = PrexTheme.color.neutral5)
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 32.dp,
            )
    ) {
        PrexText(
            title,
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.titleStrongS
        )
        // A fixed 24dp gap separates the title from the description.
        Spacer(Modifier.height(24.dp))
        // A maxLines of Int.MAX_VALUE lets the description wrap across as many lines as it needs
        // instead of being cut off.
        PrexText(
            description,
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularL
        )
    }
}
