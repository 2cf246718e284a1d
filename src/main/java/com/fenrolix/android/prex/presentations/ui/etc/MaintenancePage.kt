/*
 * Shows a maintenance web page full-screen and asks the main view model, once on entry, to recheck
 * maintenance status remotely. Back presses go to the view model's back-without-backstack handler
 * with a nanosecond timestamp instead of default navigation. An invisible box over the web view's
 * top-right corner counts taps toward opening the secret config list.
 */
package com.fenrolix.android.prex.presentations.ui.etc

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.domain.domain.maintenance.CheckMaintenanceStatusFromRemoteAction
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInNano
import com.fenrolix.android.prex.presentations.ui.LocalMainViewModel
import com.fenrolix.android.prex.presentations.ui.component.webview.PrexWebView
import com.fenrolix.android.prex.presentations.ui.component.webview.rememberPrexWebViewLinkAction
import com.fenrolix.core.ext.singleClickable

@Composable
fun MaintenancePage(url: String) {
    val viewModel = LocalMainViewModel.current

    fun checkMaintenance() {
        viewModel.dispatch(CheckMaintenanceStatusFromRemoteAction)
    }

    // rememberUpdatedState lets the run-once effect below call the latest checkMaintenance, and so
    // the current view model, not the one captured at first composition.
    val checkMaintenanceState by rememberUpdatedState(::checkMaintenance)

    // A constant key runs the check once when the page enters composition and never restarts it on
    // recomposition.
    LaunchedEffect(true) {
        checkMaintenanceState()
    }

    fun onBack() {
        viewModel.onBackPressedWithoutBackstack(getCurrentTimeStampInNano())
    }

    BackHandler(onBack = ::onBack)

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        PrexWebView(
            modifier = Modifier.fillMaxSize(),
            url = url,
            webViewLinkAction = rememberPrexWebViewLinkAction(),
            isSettingsInitializedValue = false,
        )
        // Seven taps on the top-right corner open the secret config list.
        var count = 0
        fun onClick() {
            count += 1
            // Resetting to zero means each further opening needs another seven taps.
            if (count >= 7) {
                count = 0
                viewModel.userAction.openSecretConfigListPage()
            }
        }
        // Declared after the web view, this 100 by 100 dp box is drawn above it in the top-right
        // corner, so taps there reach onClick.
        Box(
            modifier = Modifier
                .width(100.dp)
                .height(100.dp)
                .align(Alignment.TopEnd)
                .singleClickable(onClick = ::onClick),
        )
    }
}
