/*
 * Shows InstantFlipInfoSheet with only showComboInfo, which is read from the captured object on
 * each invocation.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import androidx.compose.runtime.Composable

internal class InstantFlipBodyInfoSheetAltContent(private val flipOrderRO: InstantFlipRO): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        InstantFlipInfoSheet(flipOrderRO.showComboInfo)
    }
}
