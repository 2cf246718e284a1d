/*
 * Keeps the view model so InstantFlipPage can stand in for a no-argument composable slot.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import androidx.compose.runtime.Composable

class InstantFlipPageContent(private val viewModel: InstantFlipViewModel): @Composable () -> Unit  {
    @Composable
    override fun invoke() {
        InstantFlipPage(viewModel)
    }
}
