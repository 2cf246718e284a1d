/*
 * Keeps a wheel picker state, an Int change callback and a modifier, and passes them to
 * PartialClosePageWheelPicker when invoked in a composition.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexWheelPickerState

private class WheelPickerContent(
    private val state: PrexWheelPickerState,
    private val onValueChange: (Int) -> Unit,
    private val modifier: Modifier
) {
    @Composable
    public operator fun invoke() {
        PartialClosePageWheelPicker(this@WheelPickerContent.state, this@WheelPickerContent.onValueChange, this@WheelPickerContent.modifier)
    }
}
