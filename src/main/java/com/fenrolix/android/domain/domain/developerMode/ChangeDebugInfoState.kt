/*
 * Developer-mode state bundling five debug toggles; the CPU usage check defaults to off when it is
 * not given.
 */
package com.fenrolix.android.domain.domain.developerMode

data class ChangeDebugInfoState(
    val enableLocalization: Boolean,
    val enableDebugBanner: Boolean,
    val enableChartLoadingTime: Boolean,
    val enableWebSocketStatusPanel: Boolean,
    val enableCpuUsageCheck: Boolean = false
) : DeveloperModeState()
