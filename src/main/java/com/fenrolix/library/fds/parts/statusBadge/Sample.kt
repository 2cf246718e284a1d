/*
 * Preview that draws a RedDot badge over a 24 dp tinted icon. A Box stacks the two children. The
 * icon is explicitly centred, while the badge takes the box's top-start default and is told its
 * content is an icon.
 */
package com.fenrolix.library.fds.parts.statusBadge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.icon.FDSIcon

@Preview
@Composable
fun RedDotSample() {
    // Top-start applies to every child without its own align, so only the badge uses it; the icon
    // overrides it with Center.
    Box(Modifier, contentAlignment = Alignment.TopStart) {
        FDSIcon(
            Modifier
                .size(24.dp)
                .align(Alignment.Center),
            R.drawable.instagram_icon,
            contentDescription = "",
            tint = FdsThemeImpl.fdsColor.contentDefaultLevel4,
        )
        // Declared after the icon, so the Box draws it on top of the icon.
        RedDot(contentsType = StatusBadgeContentsType.Icon)
    }
}
