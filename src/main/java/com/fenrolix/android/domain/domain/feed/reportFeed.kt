/*
 * Sends a user's report of a feed post through the community repository, then emits a success
 * snackbar action.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FeedActionProcessor.reportFeed(
    action: ReportFeedAction,
    collector: FlowCollector<ShowBasicSnackBarAction>,
) {
    communityRepository.reportFeed(
        symbol = action.symbol,
        feedId = action.feedId,
        reportType = action.reportType,
    )
    // Runs only if reportFeed returns normally; a thrown error skips this success message.
    collector.emit(
        value = ShowBasicSnackBarAction(
            message = "Your report has been received",
            localStartIconType = LocalStartIconType.SUCCESS,
        )
    )
}
