package com.fenrolix.android.prex.presentations.ui.component.config

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText

import kotlinx.coroutines.delay

@Composable
public fun PrexSecretConfigDialog(model: SecretConfigViewModel) {
    // These stop collecting while the lifecycle is below STARTED. The State objects, not their
    // values, are handed to the content, so the reads happen there.
    val enableLocalization = model.localizationEnableFlow.collectAsStateWithLifecycle()
    val enableDebugBanner = model.debugBannerEnableFlow.collectAsStateWithLifecycle()
    val enableChartDataLoadingTime = model.chartDataLoadingTimeEnableFlow.collectAsStateWithLifecycle()
    val enableWebSocketStatusPanel = model.webSocketStatusPanelEnableFlow.collectAsStateWithLifecycle()
    val enableCpuUsageCheck = model.cpuUsageCheckEnableFlow.collectAsStateWithLifecycle()

    val isShowProgressBar = remember { mutableStateOf(true) }

    // Hide the progress bar shortly after the dialog is first shown
    LaunchedEffect(true) {
        // The key is a constant, so this runs once per entry into composition and is not restarted
        // by recomposition. If the dialog leaves composition and returns, the bar shows again for
        // 700 ms.
        delay(700)
        isShowProgressBar.value = false
    }

    // Turning off the platform default width lets the scaffold's fillMaxSize cover the full window
    // width. Any dismiss request, such as back, navigates up.
    Dialog(
        onDismissRequest = {
            model.navigateUp()
        },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        PrexScaffold(modifier = Modifier.fillMaxSize()) {
            PrexSecretConfigDialogContent(
                model,
                enableLocalization,
                enableDebugBanner,
                enableChartDataLoadingTime,
                enableWebSocketStatusPanel,
                enableCpuUsageCheck,
                isShowProgressBar,
            )
        }
    }
}

@Composable
public fun PrexSecretEndpointConfigPage(model: SecretConfigViewModel) {
    val currentEndpoint = model.currentEndpoint
    val customUrlFromSharedPreference = model.customUrlFromSharedPreference
    PrexSecretEndpointConfigDialog(
        currentEndpoint = currentEndpoint,
        customUrlFromSharedPreference = customUrlFromSharedPreference,
        onClickUpdateEndPoint = { endpoint, customEndpoint ->
            model.saveEndpoint(endpoint, customEndpoint)
        },
        customEndpointHistory = model.customEndpointHistory,
        onClickBackBtn = { model.navigateUp() }
    )
}

@Composable
public fun PrexBuildConfigValuesDialog(model: SecretConfigViewModel) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .scrollable(rememberScrollState(), Orientation.Vertical),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        // Each entry is one row where key and value take equal halves of the width, with a 16 dp
        // gap between them. An unlimited line count makes long values wrap instead of truncating.
        model.buildConfigValues.forEach { (k, v) ->
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                PrexText(
                    modifier = Modifier.weight(1f),
                    text = k,
                    maxLines = Int.MAX_VALUE,
                )
                Spacer(modifier = Modifier.width(16.dp))
                PrexText(
                    modifier = Modifier.weight(1f),
                    text = v.toString(),
                    maxLines = Int.MAX_VALUE,
                )
            }


            // This spacer follows every row, including the last.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
