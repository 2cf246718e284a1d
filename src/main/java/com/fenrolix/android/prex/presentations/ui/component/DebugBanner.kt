/*
 * Shows a faint label at the top start with the build type and the API environment name, but only
 * while SecretConfigViewModel's debug banner flag is on.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalDeviceHelper

@Composable
fun DebugBanner() {
    val viewModel = hiltViewModel<SecretConfigViewModel>()
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and it
    // recomposes when the flag changes.
    val enabled by viewModel.debugBannerEnableFlow.collectAsStateWithLifecycle()

    val deviceHelper = LocalDeviceHelper.current
    if (enabled) {
        Box(
            modifier = Modifier
                .padding(8.dp)
                .background(color = PrexTheme.color.black.copy(alpha = 0.3f), RoundedCornerShape(4.dp))
            ,
            contentAlignment = Alignment.TopStart
        ) {
            // This is a fixed literal, so the label always reads RELEASE.
            val buildType = "release".uppercase()
            // The Env line shows the name of the apiEndpoint held by the DeviceHelper from
            // LocalDeviceHelper.
            val api = deviceHelper.apiEndpoint.name

            val debugMessage = "Build type : $buildType\nEnv : $api"
            Text(text = debugMessage,
                modifier = Modifier.padding(8.dp),
                color = PrexTheme.color.white.copy(alpha = 0.3f))

        }
    }
}
