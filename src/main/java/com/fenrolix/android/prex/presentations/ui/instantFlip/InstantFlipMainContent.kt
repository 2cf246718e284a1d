/*
 * Binds the data object and view model so InstantFlipContent can be handed over as a composable
 * slot.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import androidx.compose.runtime.Composable

class InstantFlipMainContent(private val ro: InstantFlipRO, private val viewModel: InstantFlipViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        InstantFlipContent(ro, viewModel)
    }
}
