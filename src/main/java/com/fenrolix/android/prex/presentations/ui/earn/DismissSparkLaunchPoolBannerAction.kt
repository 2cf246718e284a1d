/*
 * Lets code that expects a plain () -> Unit trigger the banner dismissal on one fixed
 * EarnViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.earn

// Callable reference to EarnViewModel.dismissSparkLaunchPoolBanner.
internal class DismissSparkLaunchPoolBannerAction(
    private val receiver: EarnViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.dismissSparkLaunchPoolBanner()
    }
}
