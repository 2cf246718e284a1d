/*
 * Opens the action's URL through the device helper. The helper's callback reports two launch
 * failures, and each is turned into a one-button dialog. A security exception gives a dialog
 * saying the browser failed to launch. An activity-not-found exception gives one saying WebView is
 * not installed. The flow collector receives nothing in any case.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.OpenBrowserCallback
import kotlinx.coroutines.flow.FlowCollector

internal class OpenBrowserCollector(
    private val processor: GlobalActionProcessor,
    private val action: OpenBrowserAction,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        processor.deviceHelper.openBrowser(action.url, object: OpenBrowserCallback {
            override fun onSecurityException(exception: Exception) {
                // The callback methods are not suspend functions and so cannot call
                // collector.emit, which is why the dialog goes through the dispatcher.
                processor.dispatcher.dispatch(
                    ShowOneBtnSimpleDialogAction(
                        "Web browser failed to launch.",
                        "Please check the device settings and restart the app.",
                        "Dismiss",
                    )
                )
            }

            override fun onActivityNotFoundException(exception: Exception) {
                // This uses the same dispatcher path as the security case, only with the WebView
                // message.
                processor.dispatcher.dispatch(
                    ShowOneBtnSimpleDialogAction(
                        "WebView not installed.",
                        "Please check the device settings and restart the app.",
                        "Dismiss",
                    )
                )
            }

        })
    }
}
