/*
 * Shows the airdrop events web page under an app bar with a close icon, with a full-width trade
 * button below it. The view model handles navigation, and its userAction receives the opening
 * report and the trade click. The close icon and the web view's own close callback both leave
 * through model.navigateUp(), so they share one exit path. The page's URL comes from the API
 * endpoint that LocalDeviceHelper provides.
 */
package com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.after

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.webview.PrexWebView
import com.fenrolix.android.prex.presentations.ui.component.webview.rememberPrexWebViewExternalLinkAction
import com.fenrolix.android.prex.presentations.ui.component.webview.rememberPrexWebViewLinkAction
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.data.config.flashPositionAirdropEvents
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalDeviceHelper

@Composable
fun FlashPositionAirdropDescriptionAfterJoinedPage(
    model: FlashPotionAirdropDescriptionAfterJoinedViewModel = hiltViewModel(),
) {
    // With no keys, remember keeps the first userAction it reads while this composition lasts, so
    // the effect and the button call the same object on every recomposition.
    val userAction = remember { model.userAction }
    val deviceHelper = LocalDeviceHelper.current
    // rememberSaveable keeps the flag in saved instance state. A plain remember would reset it to
    // false after rotation and report the opening a second time.
    var isOpened by rememberSaveable { mutableStateOf(false) }

    // Reports the page opening only once, surviving recreation via saved state
    LaunchedEffect(isOpened) {
        if (!isOpened) {
            // The flag is set before onOpened runs. The key change restarts the effect, but this
            // time the guard finds true and skips, so the trace is false, then report, then true,
            // then no-op.
            isOpened = true
            userAction.onOpened()
        }
    }

    PrexScaffold(
        topBar = {
            PrexAppBar(modifier = Modifier.fillMaxWidth()) {
                // singleClickable wraps navigateUp here, so this icon leaves the page the same way
                // as the web view's onCloseWebView.
                Box(modifier = Modifier
                    .padding(12.dp)
                    .singleClickable { model.navigateUp() }) {
                    PrexIcon(
                        modifier = Modifier.size(20.dp),
                        resId = R.drawable.ic_icon_ic_btn_cancel,
                        tint = PrexTheme.color.white
                    )
                }
            }
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives the web view all height left over after the spacer and button,
                // which keeps the button pinned at the bottom. Refresh is disabled here.
                PrexWebView(
                    modifier = Modifier
                        .background(PrexTheme.fdsColor.bgDefaultLevel0)
                        .weight(1f),
                    url = deviceHelper.apiEndpoint.flashPositionAirdropEvents(),
                    isRefreshEnabled = false,
                    onPrexLinkClick = rememberPrexWebViewLinkAction(),
                    onExternalLinkClick = rememberPrexWebViewExternalLinkAction(),
                    onCloseWebView = { model.navigateUp() }
                )
                Spacer(Modifier.height(20.dp))
                // The button is full width, with 16dp side insets and 20dp below. Its
                // PaddingValues(0.dp, 14.dp) adds vertical space only.
                Button(
                    onClick = singleClickable { userAction.onTradeNowButtonClicked() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
                    colors = ButtonDefaults.buttonColors(PrexTheme.fdsColor.bgAccentPrimary),
                    contentPadding = PaddingValues(0.dp, 14.dp),
                ) {
                    // The label comes from a string resource, so it follows the device locale.
                    Text(stringResource(R.string.trade_now))
                }
            }
        }
    )
}
