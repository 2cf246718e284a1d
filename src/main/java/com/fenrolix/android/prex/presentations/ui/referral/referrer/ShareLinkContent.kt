/*
 * Draws a share-link label from left to right: an icon, a 4dp gap and the text "Share link". The
 * icon and text are both tinted black, and the text uses the theme's strong M text style.
 */
package com.fenrolix.android.prex.presentations.ui.referral.referrer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * The RowScope receiver means this can be called only inside a Row, which places the three
 * children side by side.
 */
@Composable
internal fun RowScope.ShareLinkContent() {
    PrexIcon(
        // drawable resource id
        resId = 2131231247,
        tint = PrexTheme.color.black
    )

    Spacer(Modifier.width(4.dp))

    PrexText(
        text = "Share link",
        color = PrexTheme.color.black,
        style = PrexTheme.typeScale.textStrongM
    )
}
