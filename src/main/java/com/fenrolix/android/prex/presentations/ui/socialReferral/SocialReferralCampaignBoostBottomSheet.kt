/*
 * Shows a fixed-text offer sheet: a title, a message and three full-width buttons, stacked with
 * fixed spacers. Each button only forwards its tap to its own callback, so everything a tap does
 * is decided by the caller.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * The boost offer with its video link and two add buttons. Every callback defaults to nothing, so
 * the sheet reopened after the video shows the same offer with inert buttons.
 */
@Composable
fun SocialReferralCampaignBoostBottomSheet(
    onClickWatchVideo: () -> Unit = {},
    onClickRto: () -> Unit = {},
    onClickRtu: () -> Unit = {},
) {
    // background comes before padding in the chain, so neutral5 also fills the 16dp side insets
    // and the 32dp top and bottom insets.
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 32.dp)
    ) {
        // The same title and message as the deposit sheet in SocialReferralSheetContent.
        PrexText(
            text = "Get your reward without inviting",
            style = PrexTheme.typeScale.titleStrongM,
            color = PrexTheme.color.neutral1,
        )
        // The 8dp gaps join the title to the message and space the buttons apart, while the 24dp
        // gap below the message sets the buttons off from the text.
        Spacer(modifier = Modifier.height(8.dp))
        // maxLines of Int.MAX_VALUE lets the message wrap over as many lines as the width needs,
        // without cutting it off.
        PrexText(
            text = "Deposit a new 100+ USDT to skip invites and claim 10 USDT. Your current net deposit is N USDT.",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The video button is Secondary, while both buttons below it are Primary.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onClickWatchVideo() },
            hierarchy = ButtonHierarchy.Secondary,
            state = ButtonState.Enabled,
            size = ButtonSize.Large(false),
            content = {
                TextOnlyContent(text = "Watch video")
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // RTO and RTU are styled the same and are always Enabled, so the only difference between
        // them is the callback each one calls.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onClickRto() },
            hierarchy = ButtonHierarchy.Primary,
            state = ButtonState.Enabled,
            size = ButtonSize.Large(false),
            content = {
                TextOnlyContent(text = "RTO")
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The last button has no spacer after it, so the sheet's 32dp bottom padding alone sets
        // the gap below it.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onClickRtu() },
            hierarchy = ButtonHierarchy.Primary,
            state = ButtonState.Enabled,
            size = ButtonSize.Large(false),
            content = {
                TextOnlyContent(text = "RTU")
            }
        )
    }
}
