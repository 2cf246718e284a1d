/*
 * Shows the onboarding step heading for an index, using getTitle to look up fixed text in the
 * theme's strong title style.
 */
package com.fenrolix.order.presentation.onboarding.v2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun Title(modifier: Modifier = Modifier, index: Int = 0) {
    // maxLines is set to Int.MAX_VALUE, so long headings wrap instead of being cut off.
    PrexText(
        modifier = modifier,
        text = getTitle(index),
        style = PrexTheme.typeScale.titleStrongM,
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        maxLines = Int.MAX_VALUE
    )
}

/**
 * Indexes 0 to 2 return their headings; any other index takes the else branch.
 */
private fun getTitle(index: Int): String {
    return when(index) {
        0 -> "Select your trading mode"
        1 -> "Select your order input method"
        2 -> "Adjust leverage"
        else -> ""
    }
}
