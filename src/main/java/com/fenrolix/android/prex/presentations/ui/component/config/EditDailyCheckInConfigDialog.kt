/*
 * Renders a form for the daily check-in config held by SecretConfigViewModel. It asks the view
 * model for the data once on entry and shows the current duration and last reward hub clicked date
 * from its state flow. Edits go back through the view model's request methods. The duration text
 * and the date-picker flag live only in local remembered state. Each action button clears focus
 * first, so the keyboard is dropped before the request is sent.
 */
package com.fenrolix.android.prex.presentations.ui.component.config

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.prex.presentations.ui.component.PrexBasicTextField
import com.fenrolix.android.prex.presentations.ui.component.PrexDatePickerDialog
import com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
@Suppress("AssignedValueIsNeverRead")
internal fun EditDailyCheckInConfigDialog(viewModel: SecretConfigViewModel) {
    // Collected only while the lifecycle is at least STARTED; both texts below re-render whenever
    // the view model emits a new config.
    val dailyCheckInConfigRO by viewModel.dailyCheckInConfigRO.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current

    // Raw field text, starting empty rather than from the current duration; it survives
    // recomposition but is lost when the dialog leaves composition.
    var inputDurationInMinutes by remember { mutableStateOf("") }
    var showDatePicker by remember { mutableStateOf(false) }

    // The constant key makes this run once when the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(true) { viewModel.requestDailyCheckInData() }
    PrexScaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .singleClickable {
                // Tapping outside the field clears focus so the soft keyboard closes.
                focusManager.clearFocus()
            }
    ) {
        PrexText(
            text = "Current duration in minutes: ${dailyCheckInConfigRO.dailyCheckInDurationMinutes}",
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textRegularM
        )

        Spacer(modifier = Modifier.height(16.dp))

        PrexBasicTextField(
            value = inputDurationInMinutes,
            onValueChange = { inputDurationInMinutes = it },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        )

        Spacer(modifier = Modifier.height(8.dp))

        TextButton(onClick = singleClickable {
            focusManager.clearFocus()
            // The string is sent exactly as typed, including empty or non-numeric text, because
            // KeyboardType.Number only picks the keyboard layout.
            viewModel.requestDailyCheckInDurationMinutesChange(inputDurationInMinutes)
        }) { Text(text = "Request duration change") }

        Spacer(modifier = Modifier.height(24.dp))

        PrexText(
            text = "Last reward hub clicked date: ${dailyCheckInConfigRO.lastRewardHubClickedDate}",
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textRegularM
        )

        Spacer(modifier = Modifier.height(8.dp))

        TextButton(onClick = singleClickable {
            focusManager.clearFocus()
            // Only raises the flag; the actual change is sent from the picker's confirm callback
            // below.
            showDatePicker = true
        }) { Text(text = "Request last reward hub clicked date change") }

        Spacer(modifier = Modifier.height(24.dp))

        TextButton(onClick = singleClickable {
            focusManager.clearFocus()
            // The shown values change only after the view model emits new state, since they come
            // from the collected flow.
            viewModel.clearDailyCheckInData()
        }) { Text(text = "Clear daily check-in data") }

        // Confirm lowers the flag before forwarding the picked value, so the picker closes on both
        // dismiss and confirm.
        if (showDatePicker) {
            PrexDatePickerDialog(
                onDismissRequest = { showDatePicker = false },
                onConfirmClick = {
                    showDatePicker = false
                    viewModel.requestDailyCheckInLastRewardHubClickedDateChange(it)
                }
            )
        }
    }
}
