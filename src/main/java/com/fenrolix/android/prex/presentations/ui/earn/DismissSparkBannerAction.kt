/*
 * A callback whose invoke forwards to the view model's dismissSparkLaunchPoolBanner and does
 * nothing else.
 */
package com.fenrolix.android.prex.presentations.ui.earn

private class DismissSparkBannerAction(
    private val viewModel: EarnViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissSparkLaunchPoolBanner()
    }
}
