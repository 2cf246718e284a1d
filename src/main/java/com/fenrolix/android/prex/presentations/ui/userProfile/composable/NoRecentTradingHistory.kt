/*
 * Renders an empty state for a profile's trading history: a top gap, an icon, a centered message,
 * an optional button, and a weighted spacer that takes up the rest of the height. The two previews
 * show it with and without the button.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize

/**
 * The caller supplies the message. showButton alone decides whether onButtonClick can ever fire.
 */
@Composable
internal fun NoRecentTradingHistory(
    text: String,
    showButton: Boolean,
    onButtonClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(48.dp))
        PrexIcon(
            modifier = Modifier.size(40.dp),
            resId = R.drawable.il_product_history_small,
            tint = PrexTheme.fdsColor.contentDefaultLevel3,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The fixed 242 dp width with unlimited lines makes long messages wrap into a centered
        // block, instead of stretching or being cut off.
        PrexText(
            modifier = Modifier.width(242.dp),
            text = text,
            style = PrexTheme.typeScale.textRegularM, color = PrexTheme.fdsColor.contentDefaultLevel2,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
        )
        // When showButton is false, no button is composed, so the default no-op onButtonClick is
        // never used.
        if (showButton)
            Button(
                modifier = Modifier.padding(top = 16.dp),
                onClick = onButtonClick,
                hierarchy = ButtonHierarchy.Primary,
                size = ButtonSize.Small(false),
            ) {
                PrexText("See markets")
            }
        // A weight of 1f takes whatever vertical space the column has left, keeping the content
        // pinned under its 48 dp top gap.
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * This preview shows the button but passes no click handler, so tapping it does nothing.
 */
@Preview(name = "마이 프로필")
@Composable
fun MyNoRecentTradingHistoryPreview() {
    Surface(color = PrexTheme.color.neutral6) {
        NoRecentTradingHistory(
            text = "You haven't traded before.\nDive into the market to start your journey!",
            showButton = true,
        )
    }
}

/**
 * This preview hides the button, showing only the icon and message.
 */
@Preview(name = "타인 프로필")
@Composable
fun OthersNoRecentTradingHistoryPreview() {
    Surface(color = PrexTheme.color.neutral6) {
        NoRecentTradingHistory(
            text = "The trader didn't trade before.",
            showButton = false,
        )
    }
}
