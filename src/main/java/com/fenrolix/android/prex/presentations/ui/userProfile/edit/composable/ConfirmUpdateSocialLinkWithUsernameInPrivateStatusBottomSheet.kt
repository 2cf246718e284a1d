/*
 * Renders a bottom sheet explaining that social links need both performance and trading activity
 * set to public, and offers two choices: make the profile public, or update only the username. The
 * composable keeps no state of its own. It reads the sheet controller from a composition local for
 * the close icon and hands each button tap to a callback supplied by the caller. Content is
 * stacked top to bottom as close icon, title, body text and two full-width buttons, separated by
 * fixed spacers.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet

/**
 * The two callbacks are the only outputs. The first is passed to its button directly and the
 * second is wrapped in a lambda, which behaves the same on tap.
 */
@Composable
fun ConfirmUpdateSocialLinkWithUsernameInPrivateStatusBottomSheet(
    onClickMakePublicProfile: () -> Unit,
    onClickUpdateUsernameOnly: () -> Unit
) {
    // Only the close icon uses the controller. Neither button closes the sheet here, so dismissing
    // it after a choice is left to the callbacks.
    val sheetController = LocalSheetController.current
    // Inside, align(Alignment.End) pins the close icon to the trailing edge. Because
    // singleClickable comes after size in the chain, only the 20dp icon area takes taps, not the
    // 6dp and 10dp padding around it.
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.dp, bottom = 16.dp)
    ) {
        // Close icon
        PrexIcon(
            modifier = Modifier
                .padding(end = 10.dp)
                .align(Alignment.End)
                .padding(6.dp)
                .size(20.dp)
                .singleClickable { sheetController.closeSheet() },
            resId = 2131231798
        )
        Spacer(modifier = Modifier.height(16.dp))
        // A maxLines of Int.MAX_VALUE lets the title and body wrap to as many lines as needed
        // instead of being cut off.
        PrexText(
            text = "Set both to public to add social links",
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.titleStrongS
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The embedded blank line splits the body into two paragraphs within a single text
        // element.
        PrexText(
            text = "To add social links, both performance and trading activity must be set to public.\n\nSwitching to public makes your performance and trading activity visible as well. You can always go back to private anytime.",
            modifier = Modifier
                .padding(horizontal = 16.dp),
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )

        Spacer(modifier = Modifier.height(32.dp))
        // The primary hierarchy marks making the profile public as the main action, and the
        // neutral secondary button below is the alternative.
        Button(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            onClick = onClickMakePublicProfile,
            hierarchy = ButtonHierarchy.Primary,
            size = ButtonSize.Large(false)
        ) {
            PrexText(text = "Make my profile public", style = PrexTheme.typeScale.textStrongS)
        }
        // The 12dp gap between the buttons, against 32dp above the first, keeps the two actions
        // grouped apart from the text.
        Spacer(modifier = Modifier.height(12.dp))
        Button(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            onClick = { onClickUpdateUsernameOnly() },
            hierarchy = ButtonHierarchy.Secondary,
            colorSet = DefaultButtonColorSet.Neutral,
            size = ButtonSize.Large(false)
        ) {
            PrexText(text = "Update username only", style = PrexTheme.typeScale.textStrongS)
        }
    }
}
