/*
 * Turns a settings-menu click into actions on the flow: it always sends a SettingsMenuClick
 * analytics event first, then picks what to emit from the menu type. Most types emit one
 * PageNavigateAction or OpenBrowserAction built from the action's url. Biometric and passkey
 * clicks are passed to the processor and emit nothing here. The version entry reaches the debug
 * config list only after a VPN check passes.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.navigation.OpenOSSActivityNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.domain.my.MyPageMenuType
import com.fenrolix.core.navigation.DebugPage
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.clickMenuCollector(
    processor: MyPageActionProcessor,
    action: MyPageClickMenuAction
) {
    // The event is sent before the branch, so every click is logged, even types that emit nothing;
    // IsNew is always false and the classification is always settings_page.
    processor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.SettingsMenuClick,
        params = mapOf(
            AnalyticsEventParam.MenuName to action.menuName,
            AnalyticsEventParam.MenuParent to action.menuParent,
            AnalyticsEventParam.ListOrder to action.menuOrder,
            AnalyticsEventParam.IsNew to false,
            AnalyticsEventParam.EventClassification to "settings_page",
            AnalyticsEventParam.GracePeriodFlag to action.isGracePeriod
        )
    )
    // Menu types not named below fall to the empty else branch and emit no action.
    when (action.myPageMenuType) {
        MyPageMenuType.ENABLE_DISABLE_CONFIRMATION -> emit(
            PageNavigateAction(page = Page.TradeConfirmSettingsPage)
        )

        MyPageMenuType.DISPLAYED_LEVERAGE -> emit(
            PageNavigateAction(page = Page.DisplayLeverageSettingsPage)
        )

        // These entries open Page.WebPage with the common web view UI, while the next group hands
        // the same url to OpenBrowserAction instead.
        MyPageMenuType.CHANGE_PASSWORD,
        MyPageMenuType.TRADING_COMPETITION,
        MyPageMenuType.GUIDE,
        MyPageMenuType.CONTRACTS,
        MyPageMenuType.TERMS_OF_USE,
        MyPageMenuType.PRIVACY_POLICY -> emit(
            PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to action.url,
                    NavigationParamKey.UseCommonWebViewUI.key to true
                )
            )
        )

        MyPageMenuType.NOTICE,
        MyPageMenuType.PROMOTIONS,
        MyPageMenuType.FAQ,
        MyPageMenuType.CONTACT_US -> emit(OpenBrowserAction(url = action.url))

        MyPageMenuType.OPEN_SOURCE -> {
            emit(OpenOSSActivityNavigateAction)
        }

        MyPageMenuType.VERSION -> {
            // Only HttpResponseException is caught: when checkVPN throws it, navigation is skipped
            // and just a debug log is written, while any other exception leaves this collector.
            try {
                processor.vpnCheckRepository.checkVPN() // If VPN exists, no error occurs/ If not, error occurs.
                emit(PageNavigateAction(page = DebugPage.SecretConfigListPage))
            } catch (e: HttpResponseException) {
                Logger.d("You are not connected to a VPN.: ${e.message}")
            }
        }

        MyPageMenuType.BIOMETRIC -> {
            // Nothing is emitted here; the result depends on processor.clickBiometric, which gets
            // the user from the action.
            processor.clickBiometric(action.user)
        }

        MyPageMenuType.PASSKEY -> {
            processor.clickPassKey()
        }

        MyPageMenuType.IDENTITY_VERIFICATION -> emit(
            PageNavigateAction(
                page = Page.IdentifyVerificationPage
            )
        )

        // Only this branch and the web-page branch pass navigation parameters; here FromRoute is
        // set to Settings.
        MyPageMenuType.INVITE_FRIENDS -> emit(
            PageNavigateAction(
                page = Page.ReferrerPage,
                param = mapOf(
                    NavigationParamKey.FromRoute.key to "Settings"
                )
            )
        )

        MyPageMenuType.CLOSE_ACCOUNT -> emit(PageNavigateAction(page = Page.CloseAccountPage))
        MyPageMenuType.POSITION_MODES -> emit(PageNavigateAction(Page.PositionModeSettingPage))
        MyPageMenuType.LANGUAGE -> { emit(PageNavigateAction(Page.LanguagePage)) }
        MyPageMenuType.PIP_MODE -> emit(PageNavigateAction(page = Page.PipModeSettingPage))
        else -> {}
    }
}
