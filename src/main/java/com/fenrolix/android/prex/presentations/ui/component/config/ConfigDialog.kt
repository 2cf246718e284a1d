/*
 * Shows a debug settings dialog driven by SecretConfigViewModel. PrexSecretConfigDialog collects
 * five boolean flows into lifecycle-aware State and keeps a progress flag. It hands both to a
 * private content composable, which shows either a spinner or the menu. The menu shows the flags
 * as read-only ON/OFF text, then tappable rows that each call one view-model method, then
 * ConfigDialogNonReleaseMenus. Two more entry points render an endpoint editor fed from the view
 * model and a two-column list of build config values.
 */
package com.fenrolix.android.prex.presentations.ui.component.config

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import com.fenrolix.core.ext.singleClickable

import kotlinx.coroutines.delay

@Composable
public fun PrexSecretConfigDialog(model: SecretConfigViewModel) {
    // These are passed on as State objects rather than values, so the flags are read inside the
    // content composable, and a flag change recomposes that content.
    val enableLocalization = model.localizationEnableFlow.collectAsStateWithLifecycle()
    val enableDebugBanner = model.debugBannerEnableFlow.collectAsStateWithLifecycle()
    val enableChartDataLoadingTime = model.chartDataLoadingTimeEnableFlow.collectAsStateWithLifecycle()
    val enableWebSocketStatusPanel = model.webSocketStatusPanelEnableFlow.collectAsStateWithLifecycle()
    val enableCpuUsageCheck = model.cpuUsageCheckEnableFlow.collectAsStateWithLifecycle()

    // Remembered so it survives recomposition; it starts true, so the first frames always show the
    // spinner.
    val isShowProgressBar = remember { mutableStateOf(true) }

    // Hide the progress bar shortly after the dialog is first shown
    LaunchedEffect(true) {
        // The key is a constant, so this runs once per entry into composition; if the dialog
        // leaves composition before 700 ms, the coroutine is cancelled with it.
        delay(700)
        isShowProgressBar.value = false
    }

    // usePlatformDefaultWidth = false lets the scaffold's fillMaxSize cover the whole window;
    // dismissal goes to navigateUp, so navigation owns whether the dialog stays shown.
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

/**
 * The secret config menu: the debug flags, then one row per debug action of the view model.
 */
@Composable
private fun PrexSecretConfigDialogContent(
    model: SecretConfigViewModel,
    enableLocalization: State<Boolean>,
    enableDebugBanner: State<Boolean>,
    enableChartDataLoadingTime: State<Boolean>,
    enableWebSocketStatusPanel: State<Boolean>,
    enableCpuUsageCheck: State<Boolean>,
    isShowProgressBar: MutableState<Boolean>,
) {
    // The early return means the menu Column is not composed at all while the spinner is up, so no
    // row can be tapped yet.
    if (isShowProgressBar.value) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // Each row reads its State here, so a flow emission updates the label; for example, a true
        // debug banner flag renders "Debug banner : ON".
        listOf(
            "Localization" to enableLocalization.value,
            "Debug banner" to enableDebugBanner.value,
            "Chart data loading time" to enableChartDataLoadingTime.value,
            "WebSocket status panel" to enableWebSocketStatusPanel.value,
            "CPU usage check" to enableCpuUsageCheck.value,
        ).forEach { (name, enabled) ->
            PrexText(text = "$name : ${if (enabled) "ON" else "OFF"}", modifier = Modifier.padding(vertical = 12.dp))
        }
        // Each pair binds a label to a view-model function reference, and list order is on-screen
        // order; clickable comes before padding, so the tap area spans the full width including
        // the 12 dp vertical padding.
        listOf(
            "Endpoint" to model::openEndpointConfig,
            "Analytics log" to model::openAnalyticsLog,
            "Toggle secondary public domain" to model::toggleSecondaryPublicDomain,
            "Account management" to model::openAccountManagement,
            "Save log" to model::saveLog,
            "Crash" to model::makeCrash,
            "Test chart and all socket" to model::testChartAndAllSocket,
            "Clear WebView cache" to model::clearWebViewCache,
            "Reset device specific user data" to model::resetDeviceSpecificUserDataVO,
            "Daily check-in config" to model::moveDailyCheckInConfigEditPage,
            "Design system guide" to model::moveDesignSystemGuidePage,
        ).forEach { (name, action) ->
            PrexText(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .singleClickable { action() }
                    .padding(vertical = 12.dp),
            )
        }
        // Placed last inside the same scrolling Column, so its items scroll with the rows above.
        ConfigDialogNonReleaseMenus(model)
    }
}

/**
 * The endpoint and saved custom URL are read directly during composition without remember, so each
 * recomposition reads them again; saving passes both values back to the view model.
 */
@Composable
public fun PrexSecretEndpointConfigPage(model: SecretConfigViewModel) {
    val currentEndpoint = model.currentEndpoint
    val customUrlFromSharedPreference = model.getCustomUrlFromSharedPreference()
    PrexSecretEndpointConfigDialog(
        endpoint = currentEndpoint,
        savedCustomUrl = customUrlFromSharedPreference,
        saveEndpoint = { endpoint, customEndpoint ->
            model.saveEndpoint(endpoint, customEndpoint)
        },
        customEndpointHistory = model.getCustomEndpointHistory(),
        onClose = { model.navigateUp() }
    )
}

/**
 * Lays out only a scrolling Column and opens no Dialog window itself.
 */
@Composable
public fun PrexBuildConfigValuesDialog(model: SecretConfigViewModel) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        // Each entry becomes a row with two weight-1 columns that split the width left after the
        // 16 dp spacer; on a 360 dp screen that is (360 − 32 − 16) / 2 = 156 dp each. maxLines =
        // Int.MAX_VALUE lets long keys and values wrap fully, and v.toString() accepts any value
        // type.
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


            // This gap follows every row, including the last.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
