/*
 * Shows a fixed disclaimer that the displayed data comes from an outside source and is for
 * reference only, in the secondary content colour and small regular text.
 */
package com.fenrolix.order.presentation.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun TokenInfoCaption(
    modifier: Modifier = Modifier,
) {
    // maxLines is Int.MAX_VALUE so this long sentence is not held to a fixed line count.
    PrexText(
        text = "*Data is provided by CMC and is for reference only. It is presented on this basis and does not serve as any form of representation or guarantee.",
        modifier = modifier,
        color = PrexTheme.fdsColor.contentDefaultLevel2,
        maxLines = Int.MAX_VALUE,
        style = PrexTheme.typeScale.textRegularS
    )
}
