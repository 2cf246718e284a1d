/*
 * Draws the placeholder for a feed with no entries. It shows a column with an icon, a bold title,
 * a centered subtitle that can wrap, and, if requested, a primary share button that calls back to
 * the caller. All colors and text styles come from FdsThemeImpl, so the look follows the shared
 * theme. The preview below renders the case with the button.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.icon.FDSIcon

/**
 * onShareClick defaults to a no-op, so callers that pass showShareButton = false can leave it out;
 * passing true without a callback shows a button that does nothing.
 */
@Composable
fun EmptySocialFeed(
    title: String,
    subtitle: String,
    showShareButton: Boolean,
    onShareClick: () -> Unit = {},
) {
    // Because of fillMaxSize with Arrangement.Top, the content sits under 48dp of top padding
    // instead of being centered vertically in the free space.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 40.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FDSIcon(
            modifier = Modifier.size(40.dp),
            iconRes = R.drawable.ic_fruits_24,
            tint = FdsThemeImpl.fdsColor.contentDefaultLevel4,
        )

        Spacer(Modifier.height(12.dp))

        PrexText(
            text = title,
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.textStrongL
                .copy(fontWeight = FontWeight.SemiBold),
        )

        Spacer(Modifier.height(4.dp))

        // The call passes an unbounded maxLines, so a long subtitle wraps onto as many centered
        // lines as it needs.
        PrexText(
            text = subtitle,
            color = FdsThemeImpl.fdsColor.contentDefaultLevel2,
            style = FdsThemeImpl.typeScale.textRegularM,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
        )

        if (showShareButton) {
            // The gap above the button adds up: this 16dp spacer plus the button's own 16dp top
            // padding gives 32dp under the subtitle.
            Spacer(Modifier.height(16.dp))
            Button(
                onClick = onShareClick,
                hierarchy = ButtonHierarchy.Primary,
                size = ButtonSize.Small(false),
                modifier = Modifier.padding(top = 16.dp),
                content = { PrexText(text = "Share position") },
            )
        }
    }
}

/**
 * This preview covers only the branch with the button.
 */
@Preview
@Composable
private fun EmptyPositionFeedPreview_Default() {
    EmptySocialFeed(
        title = "No trades yet",
        subtitle = "Share your trades to connect with others.",
        showShareButton = true,
    )
}
