/*
 * Builds the bottom-sheet bodies for the position feed: an edit/delete action menu, a fixed delete
 * confirmation, and two reusable prompts that take a title, a message and button labels. Each
 * composable hands its content to CommonBottomSheetView and does no work of its own. User choices
 * go back to the caller only through the lambda callbacks, so the caller decides what happens and
 * whether the sheet closes. None of them keeps any state, so the caller must recompose with new
 * arguments to change what is shown.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * Two full-width tappable rows, Edit then Delete, each routing its tap to one callback; both
 * callbacks default to no-ops, so an omitted one leaves its row tappable but inert.
 */
@Composable
internal fun PositionFeedCardMoreActionSheet(
    onClickEdit: () -> Unit = {},
    onClickDelete: () -> Unit = {},
) {
    // The 12dp top and 32dp bottom insets are set on the sheet itself, with no horizontal inset,
    // so each row applies its own 16dp sides.
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 12.dp,
                end = 0.dp,
                bottom = 32.dp,
            )
    ) {
        Anchor()
        Spacer(modifier = Modifier.height(16.dp))
        // The 48dp height and the fill width make the whole row the hit area, not just the icon or
        // label; the handler is attached after padding, so the 16dp side margins are not tappable.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                )
                .fillMaxWidth()
                .height(48.dp)
                .singleClickable(onClick = onClickEdit),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexIcon(
                modifier = Modifier.size(24.dp),
                resId = R.drawable.ic_edit_outlined,
                tint = FdsThemeImpl.fdsColor.contentDefaultLevel3
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Reuses the textStrongL size and metrics but overrides the weight to Normal, so the
            // label keeps its scale without the bold look.
            PrexText(
                text = "Edit",
                color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongL.copy(fontWeight = FontWeight.Normal)
            )
        }
        // Same layout as the Edit row; only the icon, label and callback differ, so keep both rows
        // in step when changing one.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                )
                .fillMaxWidth()
                .height(48.dp)
                .singleClickable(onClick = onClickDelete),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexIcon(
                modifier = Modifier.size(24.dp),
                resId = R.drawable.ic_trash_outlined,
                tint = FdsThemeImpl.fdsColor.contentDefaultLevel3
            )
            Spacer(modifier = Modifier.width(8.dp))
            PrexText(
                text = "Delete",
                color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongL.copy(fontWeight = FontWeight.Normal)
            )
        }

    }
}

/**
 * Fixed delete prompt with Cancel and Delete buttons, for when the caller has no custom copy;
 * AlertBottomSheet is the parameterised form.
 */
@Composable
internal fun ConfirmDeleteSheet(
    onClickClose: () -> Unit = {},
    onClickConfirm: () -> Unit = {},
) {
    CommonBottomSheetView(
        modifier = Modifier.fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // An unbounded maxLines lets the question wrap fully instead of being cut off on narrow
        // screens.
        PrexText(
            modifier = Modifier.padding(16.dp),
            text = "Are you sure you want to delete this post?",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.titleStrongS.copy(fontWeight = FontWeight.SemiBold)
        )
        // The two weight(1f) buttons share what remains after padding and the spacer: in a
        // 360dp-wide sheet, 360 − 32 − 8 = 320dp, so each is 160dp.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Cancel only forwards to onClickClose; dismissing the sheet is left to the caller.
            Button(
                modifier = Modifier.weight(1f),
                onClick = { onClickClose() },
                hierarchy = ButtonHierarchy.Secondary,
                colorSet = DefaultButtonColorSet.Neutral,
                size = ButtonSize.Large(false),
                content = {
                    TextOnlyContent(text = "Cancel")
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
            Button(
                modifier = Modifier.weight(1f),
                onClick = onClickConfirm,
                hierarchy = ButtonHierarchy.Primary,
                size = ButtonSize.Large(false),
                content = {
                    TextOnlyContent(text = "Delete")
                }
            )
        }

    }
}

/**
 * General two-button prompt: the close icon and the cancel button both call onClickCancel, so
 * either way out reaches the same handler, and only the confirm button calls onClickConfirm.
 */
@Composable
internal fun AlertBottomSheet(
    title: String,
    message: String,
    confirmButtonText: String,
    cancelButtonText: String = "Cancel",
    onClickConfirm: () -> Unit,
    onClickCancel: () -> Unit,
) {
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 6.dp,
                end = 0.dp,
                bottom = 16.dp,
            )
    ) {
        // Modifier order matters here. The 10dp end padding sits outside align, and the 6dp ring
        // sits outside the 20dp icon, so the icon's edge lands 10 + 6 = 16dp from the sheet's end,
        // lining up with the 16dp text insets below. Because singleClickable comes after size,
        // only the 20dp icon area takes taps.
        PrexIcon(
            modifier = Modifier
                .padding(
                    end = 10.dp,
                )
                .align(Alignment.End)
                .padding(6.dp)
                .size(20.dp)
                .singleClickable {
                    onClickCancel()
                },
            resId = R.drawable.ic_close_outlined
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The title fills the width, but the message below does not, so only the title is
        // guaranteed to stretch edge to edge.
        PrexText(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                )
                .fillMaxWidth(),
            text = title,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.titleStrongS.copy(fontWeight = FontWeight.SemiBold)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The message wraps without a line limit, so a long message grows the sheet height instead
        // of being truncated.
        PrexText(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                ),
            text = message,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Horizontal padding only, unlike ConfirmDeleteSheet's all-round 16dp; the sheet's 16dp
        // bottom inset supplies the space under the buttons.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // cancelButtonText defaults to "Cancel", so callers usually pass only the confirm
            // label.
            Button(
                modifier = Modifier.weight(1f),
                onClick = { onClickCancel() },
                hierarchy = ButtonHierarchy.Secondary,
                colorSet = DefaultButtonColorSet.Neutral,
                size = ButtonSize.Large(false),
                content = {
                    TextOnlyContent(text = cancelButtonText)
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
            Button(
                modifier = Modifier.weight(1f),
                onClick = onClickConfirm,
                hierarchy = ButtonHierarchy.Primary,
                size = ButtonSize.Large(false),
                content = {
                    TextOnlyContent(text = confirmButtonText)
                }
            )
        }

    }
}

/**
 * Single-action variant of AlertBottomSheet with no cancel button: the close icon is the only way
 * to reach onClickCancel.
 */
@Composable
internal fun ConfirmBottomSheet(
    title: String,
    message: String,
    confirmButtonText: String,
    onClickConfirm: () -> Unit,
    onClickCancel: () -> Unit,
) {
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 6.dp,
                end = 0.dp,
                bottom = 16.dp,
            )
    ) {
        // Same 10dp + 6dp placement as in AlertBottomSheet, so the icon sits 16dp from the end
        // edge and lines up with the text.
        PrexIcon(
            modifier = Modifier
                .padding(
                    end = 10.dp,
                )
                .align(Alignment.End)
                .padding(6.dp)
                .size(20.dp)
                .singleClickable {
                    onClickCancel()
                },
            resId = R.drawable.ic_close_outlined
        )
        Spacer(modifier = Modifier.height(16.dp))
        PrexText(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                )
                .fillMaxWidth(),
            text = title,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.titleStrongS.copy(fontWeight = FontWeight.SemiBold)
        )
        Spacer(modifier = Modifier.height(16.dp))
        PrexText(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                ),
            text = message,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )
        Spacer(modifier = Modifier.height(32.dp))

        // The confirm button is placed directly in the sheet instead of in a Row, so it fills the
        // width less 16dp on each side rather than sharing space through weights.
        Button(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            onClick = onClickConfirm,
            hierarchy = ButtonHierarchy.Primary,
            size = ButtonSize.Large(false),
            content = {
                TextOnlyContent(text = confirmButtonText)
            }
        )

    }
}
