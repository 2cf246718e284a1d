/*
 * Shows the flash position airdrop event's web page with a close icon and a join button, for a
 * user who has not joined yet. The view model's ro state drives the button, showing a spinner
 * while the join request is loading. User events go back through userAction (onOpened,
 * onJoinNowButtonClicked) or navigateUp. The open event is sent at most once per saved page state.
 */
package com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.before

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.entities.common.http.ApiResponseStatus
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.webview.rememberPrexWebViewExternalLinkAction
import com.fenrolix.android.prex.presentations.ui.component.webview.rememberPrexWebViewLinkAction
import com.fenrolix.android.prex.presentations.ui.component.webview.PrexWebView
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.data.config.flashPositionAirdropEvents
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalDeviceHelper

@Composable
fun FlashPositionAirdropDescriptionBeforeJoinedPage(
    model: FlashPositionAirdropDescriptionBeforeJoinedViewModel = hiltViewModel(),
) {
    val viewModel = model

    // Collected with the lifecycle-aware collector, so ro stops updating while the screen is below
    // STARTED and resumes from the latest value.
    val ro by viewModel.ro.collectAsStateWithLifecycle()
    // Captured once on first composition; a later change to viewModel.userAction would not reach
    // this page.
    val userAction = remember { viewModel.userAction }
    val deviceHelper = LocalDeviceHelper.current

    // Kept with rememberSaveable so the flag survives configuration changes and state restoration,
    // which stops onOpened from firing again after a rotation.
    val isOpened = rememberSaveable { mutableStateOf(false) }

    // Notify the view model when the page is opened
    LaunchedEffect(isOpened.value) {
        // Setting the flag changes the effect key and relaunches the effect, but the relaunched
        // run sees true and does nothing, so onOpened runs only once.
        if (isOpened.value.not()) {
            isOpened.value = true
            userAction.onOpened()
        }
    }

    PrexScaffold(
        topBar = {
            PrexAppBar(Modifier.fillMaxWidth()) { _ ->
                Box(
                    Modifier
                        .padding(12.dp)
                        .singleClickable { viewModel.navigateUp() },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The close icon and the web view's onBack both call navigateUp, so both leave
                    // the page the same way.
                    PrexIcon(
                        modifier = Modifier.size(20.dp),
                        resId = R.drawable.ic_icon_ic_btn_cancel,
                        tint = PrexTheme.color.white,
                    )
                }
            }
        },
    ) {
        Column(
            Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives the web view all the height the spacer and button leave, which
            // keeps the button at the bottom of the screen. The URL is built from the device
            // helper's current API endpoint.
            PrexWebView(
                url = deviceHelper.apiEndpoint.flashPositionAirdropEvents(),
                modifier = Modifier
                    .background(PrexTheme.fdsColor.bgDefaultLevel0)
                    .weight(1f),
                isZoomEnabled = false,
                onBack = { viewModel.navigateUp() },
                linkAction = rememberPrexWebViewLinkAction(),
                externalAction = rememberPrexWebViewExternalLinkAction()
            )
            Spacer(Modifier.height(20.dp))

            // ro is a delegated local, so this lambda reads the status when it is clicked. A tap
            // while the join request is Loading is ignored, which stops duplicate requests.
            val onJoinClick = {
                if (!ro.requestJoinStatus.isLoading()) {
                    userAction.onJoinNowButtonClicked()
                }
            }
            // The click handler is wrapped by singleClickable together with the Loading check
            // above.
            Button(
                onClick = singleClickable(onJoinClick),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 20.dp,
                        top = 0.dp
                    ),
                colors = ButtonDefaults.buttonColors(backgroundColor = PrexTheme.fdsColor.bgAccentPrimary),
                contentPadding = PaddingValues(vertical = 14.dp)
            ) {
                // Only Loading swaps the label for a spinner. Every other status, including a
                // finished or failed request, shows the label, so the user can tap again.
                when (ro.requestJoinStatus) {
                    ApiResponseStatus.Loading -> {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), color = PrexTheme.fdsColor.contentDefaultLevel5, strokeWidth = 2.dp)
                    }
                    else -> {
                        // The label is a fixed string here and does not come from a string
                        // resource.
                        PrexText(
                            text = "Join now",
                            color = PrexTheme.fdsColor.contentDefaultLevel5,
                            style = PrexTheme.typeScale.textStrongM,
                        )
                    }
                }
            }
        }
    }
}
