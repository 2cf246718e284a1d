/*
 * Callback that closes the screen by delegating to the view model's navigateUp.
 */
package com.fenrolix.android.prex.presentations.ui.nps

internal class CloseNavigateUpAction(private val viewModel: UserNpsViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.navigateUp()
    }
}
