/*
 * A plain, non-composable callback that forwards each call to the view model's navigateUp.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

internal class InstantFlipNavigateUp(private val viewModel: InstantFlipViewModel): () -> Unit {
    override fun invoke() {
        viewModel.navigateUp()
    }
}
