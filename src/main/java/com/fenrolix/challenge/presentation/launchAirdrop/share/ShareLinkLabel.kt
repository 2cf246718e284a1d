/*
 * Lays out a white share icon, a small gap and the "Share link" text. As a RowScope extension it
 * can only be called inside a Row, which places the three side by side.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.share

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Suppress("KotlinConstantConditions")
@Composable
fun RowScope.ShareLinkLabel() {
    PrexIcon(
        modifier = Modifier.width(20.dp),
        resId = R.drawable.ic_share_24,
        tint = PrexTheme.color.white,
    )
    // Keeps a 4 dp gap between the 20 dp icon and the text.
    Spacer(modifier = Modifier.width(4.dp))
    PrexText(
        text = "Share link",
        style = PrexTheme.typeScale.textStrongM,
        color = PrexTheme.color.white,
    )
}
