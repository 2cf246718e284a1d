/*
 * Shows a bottom sheet telling the user that the trigger time will be pre-set to an economic
 * event's time, with the caller's eventDateTime string displayed as given. The sheet controller is
 * read from LocalSheetController, and the same controller closes the sheet from three places. The
 * close icon and Cancel only close the sheet. Continue calls onSingleConfirm first and then closes
 * it. Each element carries an Accessibility tag through taid.
 */
package com.fenrolix.trade.presentation.component.tradingIdea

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.button.Text
import com.fenrolix.library.fds.parts.textButton.DefaultTextButtonColorSet
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize
import com.fenrolix.library.fds.parts.textButton.Text

@Composable
fun EconomicEventConfirmSheet(
    modifier: Modifier = Modifier,
    eventDateTime: String,
    onSingleConfirm: () -> Unit
) {
    // Read once per composition; each close lambda captures this instance and is remembered with
    // it as the key, so the lambdas are rebuilt only when the provided controller changes.
    val sheetController = LocalSheetController.current
    CommonBottomSheetView(
        modifier = modifier
            .fillMaxWidth()
            .taid(Accessibility.BottomSheetTriggerTimePreset)
            .background(PrexTheme.fdsColor.bgDefaultLevel1)
            .padding(horizontal = 16.dp)
    ) {
        // Padding is start 6, top 12, end 0 and bottom 6 around a 20dp icon. align(Alignment.End)
        // pins it to the trailing edge. Tapping it only closes the sheet and does not call
        // onSingleConfirm.
        PrexIcon(
            modifier = Modifier.taid(Accessibility.BottomSheetButtonClose).padding(6.dp, 12.dp, 0.dp, 6.dp).size(20.dp).align(Alignment.End)
                .singleClickable(remember(sheetController) { { sheetController.closeSheet() } }),
            resId = R.drawable.x_mark_icon
        )
        Spacer(modifier = Modifier.height(16.dp))
        Title("Your trigger time will be pre-set", modifier = Modifier.taid(Accessibility.BottomSheetTriggerTimePresetTitle))
        Spacer(modifier = Modifier.height(16.dp))
        // maxLines of Int.MAX_VALUE lets the description wrap over as many lines as it needs
        // instead of truncating.
        PrexText(text = "Trigger time will be pre-set to the event time.  You will be able to edit in the next step.", modifier = Modifier.fillMaxWidth().taid(Accessibility.BottomSheetTriggerTimePresetDescription), color = PrexTheme.fdsColor.contentDefaultLevel2, maxLines = Int.MAX_VALUE, style = PrexTheme.typeScale.textRegularM)
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth().taid(Accessibility.BottomSheetTriggerTimePreset).padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            PrexIcon(Modifier.size(24.dp), R.drawable.clock_icon, tint = PrexTheme.fdsColor.contentDefaultLevel4)
            Spacer(modifier = Modifier.width(8.dp))
            // eventDateTime is shown exactly as passed, with no formatting or parsing here. The
            // caller must supply a display-ready string.
            PrexText(eventDateTime, color = PrexTheme.fdsColor.contentDefaultLevel4, style = PrexTheme.typeScale.textStrongM)
        }
        PrexDivider(color = PrexTheme.fdsColor.borderDefaultLevel1)
        Spacer(modifier = Modifier.height(32.dp))
        // The confirm lambda is remembered against both onSingleConfirm and sheetController.
        // Without the onSingleConfirm key, a new callback from the caller would be ignored.
        Button(
            onClick = singleClickable(
                remember(onSingleConfirm, sheetController) {
                    {
                        // The callback runs before closeSheet, so it executes while the sheet is
                        // still open. If it throws, the close call after it is not reached.
                        onSingleConfirm()
                        sheetController.closeSheet()
                    }
                }
            ),
            hierarchy = ButtonHierarchy.Primary,
            colorSet = DefaultButtonColorSet.Accent,
            state = ButtonState.Enabled,
            size = ButtonSize.Large(false),
            modifier = Modifier.fillMaxWidth().taid(Accessibility.BottomSheetButtonContinue),
            content = { Text(text = "Continue") },
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Cancel dismisses the sheet without invoking onSingleConfirm, so the caller gets no
        // signal that the user backed out.
        TextButton(
            onClick = remember(sheetController) { { sheetController.closeSheet() } },
            hierarchy = TextButtonHierarchy.Primary,
            colorSet = DefaultTextButtonColorSet.Default,
            size = TextButtonSize.Large,
            modifier = Modifier.align(Alignment.CenterHorizontally).taid(Accessibility.BottomSheetButtonCancel),
            content = { Text(text = "Cancel") }
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
