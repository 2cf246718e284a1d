/*
 * Shows a bottom sheet telling the user that their trigger time will be pre-set to an economic
 * event's time, with that time on display and options to continue or dismiss. The sheet controller
 * is read once from the composition. The close icon, the Continue button and the Cancel button all
 * use it to close the sheet. Only Continue also runs the caller's onSingleConfirm, and it runs
 * that callback before closing. The layout is a fixed vertical stack of spacers, a title, a
 * description, a date row, a divider and two buttons.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.DefaultTextButtonColorSet
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize

/**
 * eventDateTime is shown exactly as passed, with no parsing or formatting here, so the caller must
 * supply the final display string. The caller's modifier is extended rather than replaced, so full
 * width, the level-1 background and 16dp horizontal padding always apply on top of it.
 */
@Composable
fun EconomicEventConfirmSheet(
    modifier: Modifier = Modifier,
    eventDateTime: String,
    onSingleConfirm: () -> Unit
) {
    // This comes from the composition rather than a parameter, so the sheet must be shown inside a
    // host that provides LocalSheetController.
    val sheet = LocalSheetController.current

    CommonBottomSheetView(
        modifier = modifier.fillMaxWidth().taid("bottom_sheet_trigger_time_preset")
            .background(PrexTheme.fdsColor.bgDefaultLevel1)
            .padding(horizontal = 16.dp)
    ) {

        // align(Alignment.End) places the icon at the trailing edge of the column. Tapping it
        // dismisses the sheet without calling onSingleConfirm.
        PrexIcon(
            modifier = Modifier.taid("bottom_sheet_button_close").padding(start = 6.dp, top = 12.dp, bottom = 6.dp)
                .size(20.dp).align(Alignment.End).singleClickable { sheet.closeSheet() },
            resId = R.drawable.fds_ic_close_small
        )

        Spacer(modifier = Modifier.height(16.dp))

        Title(
            text = "Your trigger time will be pre-set",
            modifier = Modifier.taid("bottom_sheet_trigger_time_preset_title")
        )

        Spacer(modifier = Modifier.height(16.dp))

        // maxLines is set to Int.MAX_VALUE so the two-sentence description is not cut off after a
        // fixed number of lines.
        PrexText(
            text = "Trigger time will be pre-set to the event time.  You will be able to edit in the next step.",
            modifier = Modifier.fillMaxWidth().taid("bottom_sheet_trigger_time_preset_description"),
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth().taid("bottom_sheet_trigger_time_preset").padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and the date text share the same level-4 content colour, so the row reads
            // as one unit.
            PrexIcon(modifier = Modifier.size(24.dp), resId = R.drawable.fds_ic_baseline_calendar_today_24, tint = PrexTheme.fdsColor.contentDefaultLevel4)
            Spacer(modifier = Modifier.width(8.dp))
            PrexText(text = eventDateTime, style = PrexTheme.typeScale.textStrongM, color = PrexTheme.fdsColor.contentDefaultLevel4)

        }
        PrexDivider(color = PrexTheme.fdsColor.borderDefaultLevel1)

        Spacer(modifier = Modifier.height(32.dp))

        Button(
            modifier = Modifier.fillMaxWidth().taid("bottom_sheet_button_continue"),
            onClick = singleClickable { onSingleConfirm.invoke(); sheet.closeSheet.invoke() },
            hierarchy = ButtonHierarchy.Primary,
            colorSet = DefaultButtonColorSet.Accent,
            state = ButtonState.Enabled,
            size = ButtonSize.Large(false)
        ) { TextOnlyContent(text = "Continue") }

        Spacer(modifier = Modifier.height(20.dp))

        // Cancel only dismisses the sheet, like the close icon, and never calls the confirm
        // callback.
        TextButton(
            modifier = Modifier.align(Alignment.CenterHorizontally).taid("bottom_sheet_button_cancel"),
            onClick = { sheet.closeSheet.invoke() },
            hierarchy = TextButtonHierarchy.Primary,
            colorSet = DefaultTextButtonColorSet.Default,
            size = TextButtonSize.Large
        ) { Content(text = "Cancel") }

        Spacer(modifier = Modifier.height(24.dp))
    }
}
