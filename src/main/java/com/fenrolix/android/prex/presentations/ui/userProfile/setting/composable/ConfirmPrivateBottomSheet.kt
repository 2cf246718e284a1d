/*
 * Shows a bottom sheet asking the user to confirm making the profile private. It has a close icon,
 * a title marked with an alert icon, body text and a Cancel/Submit button row. The caller supplies
 * the texts and both callbacks. The sheet keeps no state, so the caller decides when to show or
 * hide it. The close icon and Cancel both call onClickClose, and Submit calls onClickConfirm.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting.composable

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet

// Label of the button that dismisses the sheet.
internal val closeButtonContent: @Composable ButtonScope.() -> Unit = {
    TextOnlyContent(
        text = "Close",
    )
}

// Label of the button that confirms switching the profile to private.
internal val setToPrivateButtonContent: @Composable ButtonScope.() -> Unit = {
    TextOnlyContent(
        text = "Set to private",
    )
}

/**
 * Both title and body can run to any length, because their texts are given no line limit.
 */
@Composable
fun ConfirmPrivateBottomSheet(
    title: String,
    body: String,
    onClickConfirm: () -> Unit,
    onClickClose: () -> Unit,
) {
    // Children stack top to bottom. The close icon's align(Alignment.End) relies on the
    // column-style scope this content lambda provides.
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.dp, bottom = 16.dp)
    ) {
        // singleClickable comes after size, so only the 20dp icon reacts to taps. The 6dp inner
        // padding and the 10dp end padding add 22dp of untappable space around it horizontally.
        PrexIcon(
            resId = R.drawable.btn_x,
            modifier = Modifier
                .padding(end = 10.dp)
                .align(Alignment.End)
                .padding(6.dp)
                .size(20.dp)
                .singleClickable { onClickClose() }
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Fixed at 24dp so the title lines up beside a constant-size alert mark.
            PrexIcon(
                modifier = Modifier.size(24.dp),
                resId = R.drawable.ic_alert,
                tint = PrexTheme.fdsColor.contentDefaultLevel3,
            )
            Spacer(modifier = Modifier.width(4.dp))
            // fillMaxWidth takes what the row has left after the 24dp icon and 4dp spacer. An
            // unlimited maxLines makes a long title wrap rather than truncate.
            PrexText(
                title,
                Modifier.fillMaxWidth(),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.titleStrongS
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Uses the same 16dp side padding as the rows, so the body's edges line up with the title
        // and buttons.
        PrexText(
            body,
            Modifier
                .padding(horizontal = 16.dp),
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )
        Spacer(modifier = Modifier.height(32.dp))
        Row(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons have weight 1f, so they split the row equally. On a 360dp-wide sheet,
            // 360 minus 32dp padding minus the 8dp spacer leaves 320dp, giving 160dp per button.
            Button(
                content = {
                    PrexText(
                        "Cancel",
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                        style = PrexTheme.typeScale.textStrongL
                    )
                },
                onClick = { onClickClose() },
                modifier = Modifier.weight(1f),
                hierarchy = ButtonHierarchy.Secondary,
                size = ButtonSize.Large(false),
                colorSet = DefaultButtonColorSet.Neutral
            )

            Spacer(modifier = Modifier.width(8.dp))

            // onClickConfirm is passed straight through. Submitting does not close the sheet here,
            // so the callback must hide it if needed.
            Button(
                content = {
                    PrexText(
                        "Submit",
                        color = PrexTheme.fdsColor.constantContentInverse,
                        style = PrexTheme.typeScale.textStrongL
                    )
                },
                onClick = onClickConfirm,
                modifier = Modifier.weight(1f),
                hierarchy = ButtonHierarchy.Primary,
                size = ButtonSize.Large(false),
            )
        }
    }
}
