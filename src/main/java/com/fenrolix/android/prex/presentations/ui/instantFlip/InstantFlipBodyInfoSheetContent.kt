/*
 * Slot object that draws InstantFlipInfoSheet, passing it just the showComboInfo of the object
 * captured at construction.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import androidx.compose.runtime.Composable

internal class InstantFlipBodyInfoSheetContent(private val flipOrderRO: InstantFlipRO): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        InstantFlipInfoSheet(flipOrderRO.showComboInfo)
    }
}
