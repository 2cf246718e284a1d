/*
 * Runs one remote version check and turns the minimum and recommended version codes into an update
 * verdict. It emits a success action carrying that verdict. For a mandatory or recommended
 * verdict, it also logs a view analytics event and dispatches an update-dialog action. The dialog
 * callbacks log click analytics and dispatch a browser action with the app-update link. Every
 * collaborator (repository, device helper, analytics, dispatcher) is reached through the shared
 * GlobalActionProcessor.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.message.ShowAppUpdateDialogUiAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.data.config.VersionCheckResult
import kotlinx.coroutines.flow.FlowCollector

internal class VersionCheckCollector(
    private val processor: GlobalActionProcessor
) {
    /**
     * Nothing here catches exceptions, so a failure in the remote call, the comparison or emit
     * propagates to whoever collects this.
     */
    suspend fun collect(collector: FlowCollector<Action>) {
        // Check version information
        val vo = processor.remoteConfigRepository.checkVersion()
        // The device helper compares the installed build with both remote version codes and
        // returns the verdict that the when block below branches on.
        val result = processor.deviceHelper.getVersionCheckResult(vo.minimumVersionCode, vo.recommendedVersionCode)
        // The success action is emitted before any analytics or dialog work, so downstream code
        // gets the verdict and the raw version data even when no update is needed.
        collector.emit(VersionCheckSuccessAction(result, vo))
        when (result) {
            // Mandatory path: the dialog names the minimum version and shows its release note. No
            // onClickClose is passed here.
            VersionCheckResult.ENFORCE_UPDATE_TO_LATEST -> {
                processor.analyticsHelper.sendEvent(
                    AnalyticsEvent.UpdatePopUpView,
                    mapOf(
                        AnalyticsEventParam.EventLocation to "update_pop_up",
                        AnalyticsEventParam.UpdateType to "mandatory",
                        AnalyticsEventParam.CurrentVersion to vo.currentVersion,
                        AnalyticsEventParam.UpdateVersion to vo.recommendedVersion,
                    )
                )
                with(processor) {
                    // The dialog action goes through the dispatcher, not through this collector,
                    // so it does not show up in this flow's own output.
                    dispatcher.dispatchAfterStream(
                        ShowAppUpdateDialogUiAction(
                            newAppVersionName = vo.minimumVersion,
                            releaseNote = vo.minimumVersionReleaseNote,
                            versionCheckResult = result,
                            onClickUpdate = {
                                processor.analyticsHelper.sendEvent(
                                    AnalyticsEvent.UpdatePopUpClick,
                                    mapOf(
                                        AnalyticsEventParam.EventLocation to "update_pop_up",
                                        AnalyticsEventParam.UpdateType to "mandatory",
                                        AnalyticsEventParam.CurrentVersion to vo.currentVersion,
                                        AnalyticsEventParam.UpdateVersion to vo.recommendedVersion,
                                    )
                                )
                                processor.getAppUpdateLink(vo.latestVersionUpdateLink).apply {
                                    // Inside apply, this is the link returned by getAppUpdateLink,
                                    // so the log line and OpenBrowserAction use the same value.
                                    Logger.i("Global", "Update app (Minimum). Link : $this")
                                    // The callback runs when the user taps update, outside this
                                    // flow's collection, so it dispatches directly rather than
                                    // emitting.
                                    processor.dispatcher.dispatch(
                                        OpenBrowserAction(this)
                                    )
                                }
                            },
                        )
                    )
                }
            }

            // Recommended path: the dialog names the recommended version and shows its release
            // note. Unlike the mandatory path, it also passes onClickClose, so closing the dialog
            // is logged as a cancel event.
            VersionCheckResult.RECOMMEND_UPDATE_TO_LATEST -> {
                processor.analyticsHelper.sendEvent(
                    AnalyticsEvent.UpdatePopUpView,
                    mapOf(
                        AnalyticsEventParam.EventLocation to "update_pop_up",
                        AnalyticsEventParam.UpdateType to "encouragement",
                        AnalyticsEventParam.CurrentVersion to vo.currentVersion,
                        AnalyticsEventParam.UpdateVersion to vo.recommendedVersion,
                    )
                )
                with(processor) {
                    dispatcher.dispatchAfterStream(
                        ShowAppUpdateDialogUiAction(
                            newAppVersionName = vo.recommendedVersion,
                            releaseNote = vo.recommendedVersionReleaseNote,
                            versionCheckResult = result,
                            onClickUpdate = {
                                processor.analyticsHelper.sendEvent(
                                    AnalyticsEvent.UpdatePopUpClick,
                                    mapOf(
                                        AnalyticsEventParam.EventLocation to "update_pop_up",
                                        AnalyticsEventParam.UpdateType to "encouragement",
                                        AnalyticsEventParam.CurrentVersion to vo.currentVersion,
                                        AnalyticsEventParam.UpdateVersion to vo.recommendedVersion,
                                    )
                                )
                                processor.getAppUpdateLink(vo.latestVersionUpdateLink).apply {
                                    Logger.i("Global", "Update app (Recommend). Link : $this")
                                    processor.dispatcher.dispatch(
                                        OpenBrowserAction(this)
                                    )
                                }
                            },
                            onClickClose = {
                                processor.analyticsHelper.sendEvent(
                                    AnalyticsEvent.UpdatePopUpCancelClick,
                                    mapOf(
                                        AnalyticsEventParam.EventLocation to "update_pop_up",
                                        AnalyticsEventParam.CurrentVersion to vo.currentVersion,
                                        AnalyticsEventParam.UpdateVersion to vo.recommendedVersion,
                                    )
                                )
                            },
                        )
                    )
                }
            }

            // No update needed, so the success action emitted above is the only output.
            VersionCheckResult.NONE -> Unit
        }
    }
}
