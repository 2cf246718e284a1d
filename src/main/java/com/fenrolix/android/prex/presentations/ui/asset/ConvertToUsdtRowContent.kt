/*
 * Draws the contents of a convert-to-USDT row: a strong label and, while isLoading is true, a
 * small spinner after it.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Declared on RowScope, so it can only be called inside a Row, which lays the label and spinner
 * out side by side.
 */
@Composable
fun RowScope.ConvertToUsdtRowContent(isLoading: Boolean) {
    PrexText(
        text = stringResource(R.string.Assets_r250401_Convert_to_usdt),
        style = PrexTheme.typeScale.textStrongM,
        color = PrexTheme.color.neutral1,
    )

    // When not loading, both the gap and the spinner are left out, so no space trails the label.
    if (isLoading) {
        Spacer(modifier = Modifier.width(4.dp))

        CircularProgressIndicator(
            modifier = Modifier.size(16.dp),
            color = PrexTheme.color.neutral1,
            strokeWidth = 1.5.dp,
        )
    }
}
