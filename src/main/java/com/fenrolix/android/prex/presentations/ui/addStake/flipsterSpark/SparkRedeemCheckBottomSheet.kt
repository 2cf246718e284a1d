/*
 * Shows a composable confirmation sheet for burning amount Sparks. The sheet's only state is one
 * acknowledgement flag. Both the checkbox and its clickable label write that flag, and the flag
 * decides whether Confirm is enabled. The close icon, Confirm and Cancel only call the caller's
 * callbacks, so the caller is responsible for dismissing the sheet and for doing the redeem.
 */
package com.fenrolix.android.prex.presentations.ui.addStake.flipsterSpark

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.PrexClickableTextCheckBox
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.AnnotatedStringHelper
import com.fenrolix.helpers.ClickableString
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonSize

// Content of the cancel button in the redeem check bottom sheet.
internal val cancelButtonContent: @Composable TextButtonScope.() -> Unit = {
    Content(text = "Cancel")
}

/**
 * Every callback defaults to doing nothing.
 */
@Composable
fun SparkRedeemCheckBottomSheet(
    amount: String = "",
    onIconClick: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // Starts false, so Confirm starts disabled. remember keeps the flag across recompositions, and
    // the flag is reset when the sheet leaves composition.
    var isWarningChecked by remember { mutableStateOf(false) }

    // The label's single segment flips the same flag as the box, so tapping the text has the same
    // effect as tapping the checkbox.
    val checkBoxtexts = arrayOf(
        ClickableString(
            text = "Yes, permanently burn my Sparks",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM,
            clickEvent = {
                isWarningChecked = !isWarningChecked
            }
        ),
    )

    // The helper splits its result into the annotated label and a click map, and both are passed
    // to the checkbox below.
    val (checktext, clickMap) = AnnotatedStringHelper.makeClickableStringAndClickMap(*checkBoxtexts)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.fdsColor.bgDefaultLevel0)
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Close icon sits at the end of the row, with a 6dp padding around the glyph.
        PrexIcon(
            modifier = Modifier
                .align(Alignment.End)
                .padding(6.dp)
                .graphicsLayer {
                    // Draws the glyph 8dp to the right without changing layout. The glyph's right
                    // edge moves from 16 + 6 = 22dp to 14dp from the sheet edge.
                    translationX = 8.dp.toPx()
                }
                .singleClickable(
                    onClick = onIconClick,
                ),
            resId = R.drawable.ic_close_line,
        )

        Spacer(
            modifier = Modifier.height(16.dp)
        )

        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The warning glyph takes the warning state color from the theme.
            PrexIcon(
                modifier = Modifier.size(24.dp),
                resId = R.drawable.ic_warning_line,
                tint = PrexTheme.fdsColor.contentStateWarning,
            )

            Spacer(
                modifier = Modifier.width(4.dp)
            )

            // amount is inserted as given, with no formatting. Int.MAX_VALUE lets a long title
            // wrap instead of being cut off.
            PrexText(
                text = "Permanently burn $amount Sparks?",
                style = PrexTheme.typeScale.titleStrongS,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = Int.MAX_VALUE,
            )
        }

        Spacer(
            modifier = Modifier.height(16.dp)
        )

        PrexText(
            text = "Joining the Sparks Launchpool will not return your Sparks used to participate.",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            maxLines = Int.MAX_VALUE,
        )

        Spacer(
            modifier = Modifier.height(24.dp)
        )

        // The box's own toggle and the label's clickEvent both write isWarningChecked, so the
        // checkmark and the Confirm state always match.
        PrexClickableTextCheckBox(
            text = checktext,
            checked = isWarningChecked,
            onCheckedChange = {
                isWarningChecked = it
            },
            clickMap = clickMap,
            colors = CheckboxDefaults.colors(
                checkedColor = PrexTheme.color.primaryBlue,
                uncheckedColor = PrexTheme.color.neutral3,
                checkmarkColor = PrexTheme.color.neutral6,
                disabledColor = PrexTheme.color.neutral3,
            ),
            size = 20.dp,
        )

        Spacer(
            modifier = Modifier.height(32.dp)
        )

        // Confirm only becomes enabled after the burn has been acknowledged, so onConfirm cannot
        // fire while the flag is false.
        Button(
            onClick = onConfirm,
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp),
            enabled = isWarningChecked,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PrexTheme.color.primaryBlue,
                disabledBackgroundColor = PrexTheme.fdsColor.bgInteractionDisabled,
                disabledContentColor = PrexTheme.fdsColor.contentInteractionDisabled,
            )
        ) {
            // The text color follows the same flag as enabled, so the label switches to the
            // disabled color together with the button.
            PrexText(
                text = "Confirm",
                style = PrexTheme.typeScale.textStrongM,
                color = if (isWarningChecked) PrexTheme.fdsColor.contentDefaultLevel5
                else PrexTheme.fdsColor.contentInteractionDisabled,
            )
        }

        Spacer(
            modifier = Modifier.height(20.dp)
        )

        // Cancel stays active whatever the checkbox state, and only calls onCancel.
        TextButton(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = onCancel,
            size = TextButtonSize.Large,
        ) {
            PrexText(
                text = "Cancel",
                style = PrexTheme.typeScale.textStrongM,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
        }
    }
}
