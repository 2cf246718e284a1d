/*
 * Renders the body of a bottom-sheet nudge about updated terms: a title and description from `ro`,
 * a tappable terms row, and a two-button row. `onShow` fires once when the sheet content first
 * composes. The terms row only calls `onTermsClick` and leaves the sheet open, while both buttons
 * first close the sheet through the controller from `LocalSheetController` and then call their
 * callback.
 */
package com.fenrolix.android.prex.presentations.ui.nudge

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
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
 * The caller supplies the text through `ro` and decides what each callback does; this composable
 * only closes the sheet itself.
 */
@Composable
fun PanamaTransitionTermsAndAgreeNudgeBottomSheet(
    ro: NudgeRO.PanamaTransitionTermsAndAgreeBottomSheetNudgeRO,
    onShow: () -> Unit,
    onTermsClick: () -> Unit,
    onCancel: () -> Unit,
    onAgree: () -> Unit,
) {

    // This is read once from the composition local and shared by both button handlers, so they
    // close the same sheet that hosts this content.
    val bottomSheetController = LocalSheetController.current
    // Keyed on `Unit`, this effect runs only when the content enters composition, not on
    // recomposition. So `onShow` fires once per time the sheet is shown, not on every redraw.
    LaunchedEffect(Unit) {
        onShow()
    }
    // Bottom padding is zero because the trailing 24dp spacer supplies the bottom gap. The title
    // therefore starts 20 + 16 = 36dp below the top edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(PrexTheme.fdsColor.bgDefaultLevel1)
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 20.dp,
                bottom = 0.dp
            )
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        PrexText(
            text = ro.title,
            modifier = Modifier.fillMaxWidth(),
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            textAlign = TextAlign.Start,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // With `maxLines` set to `Int.MAX_VALUE`, a long description wraps fully instead of being
        // cut off.
        PrexText(
            text = ro.description,
            modifier = Modifier.fillMaxWidth(),
            style = PrexTheme.typeScale.textRegularL,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            textAlign = TextAlign.Start,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The background is applied before `singleClickable`, and padding comes after it. As a
        // result, the tappable area covers the whole rounded 36dp-high row, padding included.
        Row(
            modifier = Modifier
                .height(36.dp)
                .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel2,
                    shape = RoundedCornerShape(8.dp),
                )
                .singleClickable { onTermsClick() }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `weight(1f)` gives the label the leftover width, which pushes the chevron to the
            // row's end.
            PrexText(
                text = "Terms of Use and Policy notice Update",
                modifier = Modifier.weight(1f),
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                textAlign = TextAlign.Start,
            )
            PrexIcon(
                modifier = Modifier.size(12.dp),
                resId = R.drawable.chevron_right_line,
                tint = PrexTheme.fdsColor.contentDefaultLevel2,
            )
        }
        Spacer(modifier = Modifier.height(36.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each button has `weight(1f)` inside the 8dp-spaced row, so the two buttons split the
            // width equally.
            Button(
                modifier = Modifier.weight(1f),
                hierarchy = ButtonHierarchy.Secondary,
                onClick = singleClickable {
                    // The sheet is closed before the callback runs, so `onCancel` runs after the
                    // close request has already been made.
                    bottomSheetController.closeSheet()
                    onCancel.invoke()
                },
                size = ButtonSize.Large(false),
                colorSet = DefaultButtonColorSet.Neutral
            ) {
                PrexText(text = "Learn more")
            }
            Button(
                modifier = Modifier.weight(1f),
                onClick = singleClickable {
                    // The same close-then-callback order applies here, with `onAgree`.
                    bottomSheetController.closeSheet()
                    onAgree()
                },
                size = ButtonSize.Large(false),
                colorSet = DefaultButtonColorSet.Accent
            ) {
                PrexText(text = "Agree")
            }

        }
        // This spacer is the sheet's only space below the buttons.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
