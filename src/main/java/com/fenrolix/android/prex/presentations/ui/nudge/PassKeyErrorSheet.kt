/*
 * Shows a bottom sheet with a close icon at the top end, a centred block holding a large tinted
 * icon, a title and a description, and an optional full-width button below them. PassKeyErrorSheet
 * builds the sheet and hands the text block to the private Content. The sheet keeps no state of
 * its own, so the caller decides what closing and confirming do through the two callbacks.
 */
package com.fenrolix.android.prex.presentations.ui.nudge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * A null bottomButtonText leaves out the button entirely, so onClickConfirm can then never be
 * called, while onClickClose always stays reachable through the close icon.
 */
@Composable
fun PassKeyErrorSheet(
    title: String,
    description: String,
    bottomButtonText: String? = null,
    onClickClose: () -> Unit,
    onClickConfirm: () -> Unit,
) {
    // The 16dp horizontal padding applies to every child, and spacedBy puts 16dp between the close
    // icon, the content block and the button when it is present.
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 6.dp, bottom = 24.dp),
        vertical = Arrangement.spacedBy(16.dp),
    ) {
        // align(Alignment.End) works because the sheet lays its children out in a column, which
        // pins the icon to the trailing edge.
        PrexIcon(
            resId = R.drawable.ic_close_white,
            modifier = Modifier.taid().align(Alignment.End).singleClickable(
                onClick = { onClickClose() }
            )
        )
        Content(
            title,
            description
        )
        // The null check smart-casts bottomButtonText, which lets it go to TextOnlyContent as a
        // non-null String.
        if (bottomButtonText != null) {
            Button(
                modifier = Modifier.fillMaxWidth().prexPlaceholder(false),
                onClick = { onClickConfirm() },
                hierarchy = ButtonHierarchy.Secondary,
                colorSet = DefaultButtonColorSet.Neutral,
                state = ButtonState.Enabled,
                size = ButtonSize.Large(false),
            ) {
                TextOnlyContent(text = bottomButtonText)
            }
        }
    }
}

@Composable
private fun Content(
    title: String,
    description: String,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrexIcon(
            resId = com.fenrolix.library.fds.R.drawable.ic_close_thin,
            modifier = Modifier
                .size(80.dp)
                .taid(),
            tint = FdsThemeImpl.fdsColor.contentAccentInfo,
        )
        // The gap below the icon is 8dp, half the 16dp gap between title and description.
        Spacer(Modifier.height(8.dp))
        PrexText(
            text = title,
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.titleStrongS,
        )
        Spacer(Modifier.height(16.dp))
        // maxLines of Int.MAX_VALUE lets a long description wrap onto as many centred lines as it
        // needs.
        PrexText(
            text = description,
            color = FdsThemeImpl.fdsColor.contentDefaultLevel3,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
            style = FdsThemeImpl.typeScale.textRegularM,
        )
    }
}
