/*
 * Reports an update click to analytics, tagged with the popup location and the current and new
 * versions. It then resolves the update link, logs it, and emits an action that opens the link in
 * a browser.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

suspend fun GlobalActionProcessor.emitVersionUpdateLink(
    collector: FlowCollector<Action>,
    versionUpdate: VersionUpdateAction
) {
    analyticsHelper.sendEvent(
        AnalyticsEvent.UpdateClick,
        mapOf(
            AnalyticsEventParam.EventLocation to "update_pop_up",
            AnalyticsEventParam.CurrentVersion to versionUpdate.currentVersion,
            AnalyticsEventParam.UpdateVersion to versionUpdate.newVersion,
        )
    )

    // The URL that is logged and emitted is the result of getAppUpdateLink, not the raw link field
    // of the action.
    val updateLink = getAppUpdateLink(versionUpdate.updateLink)
    Logger.i("Global", "Update app (Version Info). Link : $updateLink")
    val openBrowserAction = OpenBrowserAction(updateLink)
    collector.emit(openBrowserAction)
}
