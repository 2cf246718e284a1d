/*
 * Registers ten DebugPage routes in a NavGraphBuilder. The public entry point calls one private
 * builder per route, and each builder binds the route path to a page composable. Inside each
 * composable lambda, this is the animated content scope and it is the NavBackStackEntry, and both
 * are handed to the page.
 */
package com.fenrolix.android.prex.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.fenrolix.core.navigation.DebugPage

/**
 * Call inside a NavHost graph builder. Each call adds one destination, so none of these routes can
 * be navigated to until this has run.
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
    // The route string comes from getPath(), so a navigate call must use the same DebugPage path
    // to reach this destination.
    composable(
        route = DebugPage.SecretConfigListPage.getPath(),
    ) {
        DebugSecretConfigDialog(this, it)
    }
}

private fun NavGraphBuilder.navigateEndpointConfig(){
    composable(
        route = DebugPage.EndpointConfigPage.getPath(),
    ) {
        DebugSecretEndpointConfigPage(this, it)
    }
}

private fun NavGraphBuilder.navigateAccountManagement(){
    composable(
        route = DebugPage.AccountManagementPage.getPath(),
    ) {
        AccountManagementDialogContent(this, it)
    }
}

private fun NavGraphBuilder.navigateBuildConfigValues(){
    composable(
        route = DebugPage.BuildConfigValuesPage.getPath(),
    ) {
        PrexBuildConfigValuesDialogContent(this, it)
    }
}

private fun NavGraphBuilder.navigateAnalyticsLog(){
    composable(
        route = DebugPage.AnalyticsLogPage.getPath(),
    ) {
        PrexAnalyticsLogDialogContent(this, it)
    }
}

private fun NavGraphBuilder.navigateTestChartAllSocket() {
    composable(
        route = DebugPage.TestChartAllSocketPage.getPath(),
    ) {
        TestChartAllSocketPageContent(this, it)
    }
}

private fun NavGraphBuilder.navigateEditDailyCheckInConfigDialog(){
    composable(
        route = DebugPage.EditDailyCheckInConfigPage.getPath(),
    ) {
        EditDailyCheckInConfigDialogContent(this, it)
    }
}

private fun NavGraphBuilder.navigateAppLinkTestPage() {
    composable(
        route = DebugPage.AppLinkTestPage.getPath(),
    ) {
        AppLinkTestDialogContent(this, it)
    }
}

/**
 * Registers the DebugPage.JsInterfaceTestPage route, which is shown by
 * JsInterfaceTestDialogDestination.
 */
private fun NavGraphBuilder.navigateJsLinkTestPage() {
    composable(
        route = DebugPage.JsInterfaceTestPage.getPath(),
    ) {
        JsInterfaceTestDialogDestination(this, it)
    }
}

/**
 * The DesignSystemGuidePage route shows the design system guide dialog's content.
 */
private fun NavGraphBuilder.navigateDesignSystemGuidePage() {
    composable(
        route = DebugPage.DesignSystemGuidePage.getPath(),
    ) {
        DebugDesignSystemGuideDialog(this, it)
    }
}
