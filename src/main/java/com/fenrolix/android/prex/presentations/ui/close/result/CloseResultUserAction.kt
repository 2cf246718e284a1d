/*
 * Callback contract with five actions; done and share each take the share-to-position-feed flag,
 * which another callback also receives.
 */
package com.fenrolix.android.prex.presentations.ui.close.result

interface CloseResultUserAction {
    fun done(
        shareToPositionFeed: Boolean,
    )

    fun share(
        shareToPositionFeed: Boolean,
    )

    fun onShareToPositionFeedChanged(enabled: Boolean)

    fun onShareToPositionFeedNudgeShowed()

    fun showPositionClosedConfirmationPage(
        remainingQtyText: String
    )
}
