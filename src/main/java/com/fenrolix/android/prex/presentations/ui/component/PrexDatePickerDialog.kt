/*
 * Shows a Material 3 date picker in a dialog, opened on an epoch-millisecond time and limited by a
 * caller predicate. Confirm passes the selected millis to onConfirmClick but leaves closing the
 * dialog to the caller.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenrolix.android.prex.R
import com.fenrolix.core.ext.singleClickable
import kotlinx.datetime.Clock

/**
 * With no arguments, the picker opens on the current instant and every day can be chosen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrexDatePickerDialog(
    dateMillis: Long = Clock.System.now().toEpochMilliseconds(),
    isDateSelectable: (Long) -> Boolean = { true },
    onDismissRequest: () -> Unit,
    onConfirmClick: (Long) -> Unit,
    onDismissClick: (() -> Unit)? = null
) {
    // The caller's predicate is wrapped in SelectableDates so the picker disables any day for
    // which it returns false.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = dateMillis,
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return isDateSelectable(utcTimeMillis)
            }
        }
    )

    DatePickerDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(
                onClick = singleClickable {
                    // Only confirm when a date has actually been picked
                    datePickerState.selectedDateMillis?.let {
                        onConfirmClick(it)
                    }
                }
            ) {
                Text(
                    text = stringResource(id = R.string.common_confirm)
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = singleClickable {
                    // Cancel runs the same close as tapping outside, then the optional cancel-only
                    // callback.
                    onDismissRequest()
                    onDismissClick?.invoke()
                }
            ) {
                Text(
                    text = stringResource(id = R.string.common_cancel)
                )
            }
        }
    ) {
        DatePicker(state = datePickerState)
    }
}
