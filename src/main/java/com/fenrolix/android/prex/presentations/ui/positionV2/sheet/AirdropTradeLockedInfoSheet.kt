/*
 * Shows a static bottom sheet telling the user that trading is locked, with a title and a
 * description from string resources stacked inside CommonBottomSheetView. It takes only a modifier
 * and has no callbacks of its own.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.theme.PrexTheme

@Composable
fun AirdropTradeLockedInfoSheet(
    modifier: Modifier = Modifier
) {
    // The caller's modifier gets full width, then background, then padding, so the background
    // color also fills the padded area. The text sits 16dp from each side, 28dp from the top and
    // 32dp from the bottom.
    CommonBottomSheetView(
        modifier = modifier
            .fillMaxWidth()
            .background(PrexTheme.fdsColor.bgDefaultLevel1)
            .padding(start = 16.dp, end = 16.dp, top = 28.dp, bottom = 32.dp),
    ) {
        // The 16dp spacing applies only between the title and the description, not above or below
        // them.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = stringResource(R.string.trade_is_locked),
                style = PrexTheme.typeScale.titleStrongXS,
                color = PrexTheme.fdsColor.fgDefaultNormal
            )
            Text(
                text = stringResource(R.string.trade_is_locked_desc),
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.fgDefaultSubtle
            )
        }
    }
}

@Preview()
@Composable
private fun Preview() {
    // Renders the sheet with a plain Modifier inside PositionCardPreviewTheme.
    PositionCardPreviewTheme {
        AirdropTradeLockedInfoSheet(
            modifier = Modifier
        )
    }
}
