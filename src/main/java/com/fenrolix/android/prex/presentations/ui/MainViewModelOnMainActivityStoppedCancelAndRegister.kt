package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.prex.presentations.ui.component.webview.PrexWebViewChartManager
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import kotlinx.coroutines.delay

private suspend inline fun MainViewModel.onMainActivityStoppedCancelAndRegister() {
    // After 5 seconds in the background, set up the dummy chart web view if enabled
    delay(5000)
    // The config is read after the delay, so a change within those 5 seconds applies. Cancellation
    // during the delay skips this.
    if (remoteConfigRepositoryV2.get(RemoteConfigKey.ChartDummyInBgEnabled)) {
        PrexWebViewChartManager.setChartWebViewDummy(
            deviceHelper = deviceHelper,
            remoteConfigRepository = remoteConfigRepository,
        )
    }
}
