/*
 * Shows a bottom sheet explaining that social links need performance and trading activity set to
 * public, and offers two choices. The make-public button only forwards to the caller's callback.
 * The close icon and the keep-private button both dismiss the sheet through the sheet controller
 * taken from the composition.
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

import com.fenrolix.android.prex.R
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
 * The caller owns whatever follows a make-public tap, including closing the sheet, since this code
 * never closes it on that path.
 */
@Composable
fun ConfirmUpdateSocialLinkInPrivateStatusBottomSheet(onClickMakePublicProfile: () -> Unit) {
    // Read once per composition so the close icon and the keep-private button share the same
    // controller.
    val sheetController = LocalSheetController.current
    // Horizontal padding is zero here, so each child adds its own 16dp side inset instead.
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, end = 0.dp, top = 6.dp, bottom = 16.dp),
    ) {
        // Close icon aligned to the end of the sheet
        PrexIcon(
            Modifier
                .padding(end = 10.dp)
                .align(Alignment.End)
                .padding(6.dp)
                .size(20.dp)
                .singleClickable { sheetController.closeSheet() },
            R.drawable.ico_close,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // With maxLines set to Int.MAX_VALUE the title wraps onto as many lines as it needs rather
        // than being cut off.
        PrexText(
            text = "Set both to public to add social links",
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.titleStrongS,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The embedded blank line splits the body into two paragraphs. Unlike the title, this text
        // does not fill the width.
        PrexText(
            text = "To add social links, both performance and trading activity must be set to public.\n\nSwitching to public makes your performance and trading activity visible as well. You can always go back to private anytime.",
            modifier = Modifier
                .padding(horizontal = 16.dp),
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )

        Spacer(modifier = Modifier.height(32.dp))

        // The button passes the callback straight through without wrapping it, so nothing else
        // runs on tap.
        Button(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            onClick = onClickMakePublicProfile,
            hierarchy = ButtonHierarchy.Primary,
            size = ButtonSize.Large(false),
            content = {
                PrexText(
                    text = "Make profile public",
                )
            },
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Matches the close icon: it dismisses the sheet and does not call the callback.
        Button(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            onClick = { sheetController.closeSheet() },
            hierarchy = ButtonHierarchy.Secondary,
            colorSet = DefaultButtonColorSet.Neutral,
            size = ButtonSize.Large(false),
            content = {
                PrexText(
                    text = "Keep profile private",
                )
            },
        )
    }
}
