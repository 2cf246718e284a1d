/*
 * Composable app bar title that shows the fixed text "History" in white, centred, using the
 * theme's strong large text style.
 */
package com.fenrolix.android.prex.presentations.ui.historyList

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun RowScope.HistoryListAppBarTitle(style: PrexAppBarStyle) {
    PrexText(
        text = "History",
        color = PrexTheme.color.white,
        textAlign = TextAlign.Center,
        style = PrexTheme.typeScale.textStrongL,
    )
}
