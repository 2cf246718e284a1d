/*
 * Renders a confirmation sheet for a Sparks bid as one column: a close icon, a title, an optional
 * new-total line, a refund note, a full-width Confirm button and a centered Cancel text button.
 * The wording depends on ro.prevMyBidSparks. When it is empty, the sheet reads as a first bid.
 * When it is not, it reads as adding to an existing bid and shows the new total. The sheet keeps
 * no state of its own: the close icon calls onDismiss, Confirm calls onConfirm and Cancel calls
 * onCancel, leaving the caller to act on each.
 */
package com.fenrolix.android.prex.presentations.ui.bidSparks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonSize

@Composable
fun BidSparksConfirmSheet(
    ro: BidSparksRO,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.fdsColor.bgDefaultLevel0)
            .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon is aligned to the end edge, inside the 16dp end padding; the graphicsLayer
        // translation moves where it is drawn without shifting the layout of the rows below.
        PrexIcon(
            modifier = Modifier
                .align(Alignment.End)
                .padding(6.dp)
                .graphicsLayer {
                    // Shift the close icon 8dp to the right
                    translationX = 8.dp.toPx()
                }
                .singleClickable(onDismiss),
            resId = R.drawable.ic_dialog_close
        )
        Spacer(Modifier.height(8.dp))

        PrexText(
            buildString {
                // Example: with prevMyBidSparks empty and inputSparks 50 the title reads "Place 50
                // Sparks bid"; with a previous bid it reads "Add 50 Sparks".
                if (ro.prevMyBidSparks.isNotEmpty()) append("Add ") else append("Place ")
                append(ro.inputSparks)
                append(" Sparks")
                if (ro.prevMyBidSparks.isEmpty()) append(" bid")
            },
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongS
        )
        Spacer(Modifier.height(16.dp))
        // newTotalBidSparks is shown as given by ro, not computed here; the 2dp spacer is inside
        // the branch so that gap goes away with the line.
        if (ro.prevMyBidSparks.isNotEmpty()) {
            PrexText(
                "Your new total bid: ${ro.newTotalBidSparks} Sparks",
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textStrongM
            )
            Spacer(Modifier.height(2.dp))
        }
        PrexText(
            "You will get your Sparks returned if you don’t win.",
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )
        Spacer(Modifier.height(32.dp))
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = onConfirm,
            size = ButtonSize.Large(false)
        ) {
            PrexText("Confirm")
        }
        Spacer(Modifier.height(20.dp))
        TextButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onClick = onCancel,
            size = TextButtonSize.Large
        ) {
            PrexText("Cancel")
        }
    }
}
