package com.fenrolix.android.prex.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.fenrolix.core.navigation.DebugPage

/**
 * Every DebugPage route must be registered here; navigating to a route missing from the graph
 * makes NavController throw IllegalArgumentException.
 */
fun NavGraphBuilder.navigateDebugSecretScreens() {
    navigateSecretConfigList()
    navigateEndpointConfig()
    navigateAccountManagement()
    navigateBuildConfigValues()
    navigateAnalyticsLog()
    navigateTestChartAllSocket()
    navigateEditDailyCheckInConfigDialog()
    navigateAppLinkTestPage()
    navigateJsLinkTestPage()
    navigateDesignSystemGuidePage()
}

private fun NavGraphBuilder.navigateSecretConfigList(){
    composable(
        route = DebugPage.SecretConfigListPage.getPath(),
    ) {
        SecretConfigListScreen()
    }
}

private fun NavGraphBuilder.navigateEndpointConfig(){
    composable(
        route = DebugPage.EndpointConfigPage.getPath(),
    ) {
        EndpointConfigScreen()
    }
}

private fun NavGraphBuilder.navigateAccountManagement(){
    composable(
        route = DebugPage.AccountManagementPage.getPath(),
    ) {
        AccountManagementScreen()
    }
}

private fun NavGraphBuilder.navigateBuildConfigValues(){
    composable(
        route = DebugPage.BuildConfigValuesPage.getPath(),
    ) {
        BuildConfigValuesScreen()
    }
}

private fun NavGraphBuilder.navigateAnalyticsLog(){
    composable(
        route = DebugPage.AnalyticsLogPage.getPath(),
    ) {
        AnalyticsLogScreen()
    }
}

private fun NavGraphBuilder.navigateTestChartAllSocket() {
    composable(
        route = DebugPage.TestChartAllSocketPage.getPath(),
    ) {
        TestChartAllSocketScreen()
    }
}

/**
 * Despite the function name, this registers a full composable destination, not a dialog.
 */
private fun NavGraphBuilder.navigateEditDailyCheckInConfigDialog(){
    composable(
        route = DebugPage.EditDailyCheckInConfigPage.getPath(),
    ) {
        EditDailyCheckInConfigPage()
    }
}

private fun NavGraphBuilder.navigateAppLinkTestPage() {
    composable(
        route = DebugPage.AppLinkTestPage.getPath(),
    ) {
        AppLinkTestPage()
    }
}

/**
 * The route is DebugPage.JsInterfaceTestPage, not a "JsLink" page.
 */
private fun NavGraphBuilder.navigateJsLinkTestPage() {
    composable(
        route = DebugPage.JsInterfaceTestPage.getPath(),
    ) {
        JsInterfaceTestPage()
    }
}

/**
 * The DesignSystemGuidePage route shows DesignSystemSample, so the route name and screen name
 * differ.
 */
private fun NavGraphBuilder.navigateDesignSystemGuidePage() {
    composable(
        route = DebugPage.DesignSystemGuidePage.getPath(),
    ) {
        DesignSystemSample()
    }
}
