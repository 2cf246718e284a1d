/*
 * Carries five debug feature flags that the reducer copies into ChangeDebugInfoState; CPU usage
 * checking is off when omitted.
 */
package com.fenrolix.android.domain.domain.developerMode

data class GetDebugInfoSuccessAction(
    val enableLocalization: Boolean,
    val enableDebugBanner: Boolean,
    val enableChartLoadingTime: Boolean,
    val enableWebSocketStatusPanel: Boolean,
    val enableCpuUsageCheck: Boolean = false
): DeveloperModeAction()
