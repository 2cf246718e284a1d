/*
 * Groups singleton pages that all sit under Route.SecretConfig, each told apart only by its own
 * name string.
 */
package com.fenrolix.core.navigation

object DebugPage {
    /**
     * As data objects, each has a toString of its bare object name, such as SecretConfigListPage,
     * and equals only itself.
     */
    data object SecretConfigListPage : Page(Route.SecretConfig, "secretConfigList")
    data object AccountManagementPage : Page(Route.SecretConfig, "accountManagement")
    data object TestChartAllSocketPage : Page(Route.SecretConfig, "testChartAllSocket")
    data object EditDailyCheckInConfigPage : Page(Route.SecretConfig, "editDailyCheckInConfig")
    data object JsInterfaceTestPage : Page(Route.SecretConfig, "jsInterfaceTest")
    data object AppLinkTestPage : Page(Route.SecretConfig, "appLinkTest")
    data object BuildConfigValuesPage : Page(Route.SecretConfig, "buildConfigValues")
    /**
     * The name string is designSystemPanel, not the object's own name, so anything matching by
     * that string needs this spelling.
     */
    data object DesignSystemGuidePage : Page(Route.SecretConfig, "designSystemPanel")
    data object AnalyticsLogPage : Page(Route.SecretConfig, "analyticsLog")
    data object EndpointConfigPage : Page(Route.SecretConfig, "endpointConfig")
}
