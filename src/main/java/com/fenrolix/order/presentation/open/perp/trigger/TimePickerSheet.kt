/*
 * Shows a bottom sheet where the user picks a time of day on a wheel and confirms it. The wheel
 * starts at the given time and writes each change into three remembered int states. A confirm
 * button builds a LocalTime from those states, passes it to onTimeSelected and then closes the
 * sheet through the controller from LocalSheetController. A Boolean from the wheel's onScrolling
 * callback switches the button between enabled and disabled.
 */
package com.fenrolix.order.presentation.open.perp.trigger

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.button.TextOnlyContent

import unnamed.TimeWheelPicker

import kotlinx.datetime.LocalTime

@Composable
fun TimePickerSheet(
    modifier: Modifier = Modifier,
    time: LocalTime, onTimeSelected: (LocalTime) -> Unit,
) {
    val controller = LocalSheetController.current
    // The three fields are seeded from time only on first composition, since remember has no key,
    // so a different time passed in later does not reset them. Confirming without touching the
    // wheel returns the same values, e.g. 09:30:15 stays 09:30:15.
    var selectedHour by remember { mutableIntStateOf(time.hour) }
    var selectedMinute by remember { mutableIntStateOf(time.minute) }
    var selectedSecond by remember { mutableIntStateOf(time.second) }
    // Starts true so the sheet can be confirmed at once, and afterwards holds whatever Boolean the
    // wheel last passed to onScrolling.
    var enableConfirm by remember { mutableStateOf(true) }

    CommonBottomSheetView(
        modifier = modifier.fillMaxWidth()
            .background(PrexTheme.fdsColor.bgDefaultLevel1)
            .padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(4.dp))
        Anchor()
        Spacer(modifier = Modifier.height(18.dp))

        Title(
            text = stringResource(R.string.Trade_r250401_Trigger_set_time_label),
        )
        Spacer(modifier = Modifier.height(24.dp))
        PrexText(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.Trade_r250401_Trigger_set_time_description),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(modifier = Modifier.height(24.dp))

        // The wheel's starting position comes from the time parameter rather than from the
        // selected state, and only onTimeChange writes the selection back.
        TimeWheelPicker(
            modifier = Modifier.fillMaxWidth(),
            hour = time.hour,
            minute = time.minute,
            second = time.second,
            onScrolling = { enableConfirm = it },
            onTimeChange = { hours, minutes, seconds ->
                selectedHour = hours
                selectedMinute = minutes
                selectedSecond = seconds
            },
        )
        Spacer(modifier = Modifier.height(24.dp))

        // onTimeSelected runs before closeSheet, so the caller gets the value while the sheet is
        // still open. No nanosecond is given to LocalTime, so any fraction of a second in the
        // incoming time is not carried over, and an out-of-range hour, minute or second would make
        // the constructor throw.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                onTimeSelected(
                    LocalTime(
                        hour = selectedHour,
                        minute = selectedMinute,
                        second = selectedSecond,
                    )
                )
                controller.closeSheet()
            },
            hierarchy = ButtonHierarchy.Primary,
            colorSet = DefaultButtonColorSet.Accent,
            state = if (enableConfirm) {
                ButtonState.Enabled
            } else {
                ButtonState.Disabled
            },
            size = ButtonSize.Large(false)
        ) {
            TextOnlyContent(
                text = stringResource(R.string.Common_r250401_Confirm)
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
    }
}
