/*
 * Composes the conversion form page from the current form state and the view model, under a
 * modifier that fills the page, pads for the keyboard and fixed margins, and clears focus on a
 * click. Reading roState.value during composition makes the body recompose when that state
 * changes.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.presentations.ui.conversion.ConversionViewModel
import com.fenrolix.core.ext.singleClickable

internal class ConversionFormPageBody(
    private val focusManager: FocusManager,
    private val viewModel: ConversionViewModel,
    private val roState: State<ConversionFormRO>,
) {
    @Composable
    operator fun invoke() {
        ConversionFormPageContent(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .singleClickable {
                    // A click anywhere on the page area takes focus away from whichever field
                    // holds it.
                    focusManager.clearFocus()
                },
            ro = roState.value,
            viewModel = viewModel,
        )
    }
}
