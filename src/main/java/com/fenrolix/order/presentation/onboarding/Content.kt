/*
 * Maps a tutorial value object to a sheet render object and draws the onboarding bottom sheet as a
 * horizontal pager whose page count and page content depend on that version.
 * OnboardingContentSheet reports that the sheet was shown and each page change to an
 * OrderOnboardingSheetUserAction. orderOnboardingSheetUserAction builds that action from a
 * BaseOrderUserAction: it saves that onboarding was seen, sends analytics events and navigates to
 * the position mode settings page. One pager state is shared by the indicator row, the pager and
 * the button row, so all three follow the same current page.
 */
package com.fenrolix.order.presentation.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.order.OrderTutorialVO
import com.fenrolix.android.entities.order.TutorialVersion
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.domain.open.SaveTradeOnboardingSeenAction
import com.fenrolix.order.presentation.form.BaseOrderUserAction
import com.fenrolix.order.presentation.onboarding.v1.OnboardingSheetContentV1
import com.fenrolix.order.presentation.onboarding.v1.onboardingSheetTitle
import com.fenrolix.order.presentation.onboarding.v2.OnboardingSheetContentV2
import com.fenrolix.util.PrexLog

/**
 * The version defaults to the object's own version, and the when covers both TutorialVersion
 * values, so adding a new value will not compile until a branch is added here.
 */
fun OrderTutorialVO.ro(
  version: TutorialVersion = this.version
): OnboardingSheetRO = when (version) {
    TutorialVersion.V1 -> OnboardingSheetRO(version = OnboardingSheetVersion.V1)
    TutorialVersion.V2 -> OnboardingSheetRO(version = OnboardingSheetVersion.V2)
}

@Composable
internal fun OnboardingContentSheet(
  ro: OnboardingSheetRO,
  userAction: OrderOnboardingSheetUserAction,
) {
    val controller = LocalSheetController.current
    // The page count lambda is remembered with ro as its key, so a new ro gives a new lambda; V1
    // has six pages and V2 has three.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
        pageCount = remember(ro) {
            {
                when (ro.version) {
                    OnboardingSheetVersion.V1 -> 6
                    OnboardingSheetVersion.V2 -> 3
                }
            }
        },
    )
    // The constant key makes this effect run once per entry into composition, so recomposition
    // does not report the sheet as visible again.
    LaunchedEffect(true) { userAction.onSheetVisible() }
    // Keyed on the current page, this effect restarts on every page change and also runs for page
    // 0 when the sheet opens, so swiping 0, 1, 0 reports three views.
    LaunchedEffect(pagerState.currentPage) { userAction.onContentVisible(pagerState.currentPage) }
    CommonBottomSheetView(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(12.dp))
        this.Anchor()
        Spacer(Modifier.height(20.dp))
        IndicatorRow(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            pagerState,
        )
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(420.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSpacing = 16.dp,
        ) { page ->
            when (ro.version) {
                OnboardingSheetVersion.V1 -> OnboardingSheetContentV1(
                    modifier = Modifier.fillMaxSize(),
                    index = page,
                )

                // V2 pages receive their index as mode; the click closes the sheet first and then
                // reports the click, which also navigates away.
                OnboardingSheetVersion.V2 -> OnboardingSheetContentV2(
                    modifier = Modifier.fillMaxSize(),
                    mode = page,
                    onClick = {
                        controller.closeSheet()
                        userAction.onClickPositionModes()
                    },
                )
            }
        }
        // The button row gets the same pager state as the pager and takes its handlers from the
        // sheet action.
        ButtonRow(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            pagerState,
            userAction.buttonRowUserAction,
        )
        Spacer(Modifier.height(30.dp))
    }
}




@Composable
internal fun orderOnboardingSheetUserAction(
    userAction: BaseOrderUserAction,
): OrderOnboardingSheetUserAction {
    // This composable call runs on every composition, but the object below captures the value from
    // the composition in which userAction last changed.
    val buttonRowUserAction = onboardingButtonRowUserAction(userAction)
    // The object is kept across recompositions and is rebuilt only when userAction changes.
    return remember(userAction) {
        object : OrderOnboardingSheetUserAction {
            override val buttonRowUserAction: OnboardingButtonRowUserAction =
                buttonRowUserAction

            override fun onSheetVisible() {
                // The cast throws ClassCastException if the store state is not an AppState.
                val userID = (userAction.store.state as com.fenrolix.core.domain.AppState).user.userId
                val tutorialVO = userAction.orderVO.orderTutorialVO
                PrexLog.d(
                    tag = "OrderForm",
                    message = tutorialVO.toString(),
                    logId = "onboardingSheetVisible",
                )
                // The tutorial value object is logged before the seen action is dispatched with
                // the user id.
                userAction.dispatch(SaveTradeOnboardingSeenAction(userID, tutorialVO))
            }

            /**
             * Pages are zero-based, while the reported page number is one-based: page 2 is sent as
             * 3, with the title from onboardingSheetTitle for that index.
             */
            override fun onContentVisible(page: Int) {
                userAction.analyticsHelper.sendEvent(
                    AnalyticsEvent.TradingOnboardingPageView,
                    mapOf(
                        AnalyticsEventParam.Title to page.onboardingSheetTitle(),
                        AnalyticsEventParam.OnboardingPageNum to page + 1,
                    )
                )
            }

            /**
             * The analytics event is sent before the navigation action is dispatched, and its
             * title, page number and link text are fixed.
             */
            override fun onClickPositionModes() {
                userAction.analyticsHelper.sendEvent(
                    AnalyticsEvent.TradingOnboardingLinkClick,
                    mapOf(
                        AnalyticsEventParam.Title to "Select your trading mode",
                        AnalyticsEventParam.OnboardingPageNum to 1, // onboarding v2
                        AnalyticsEventParam.LinkText to "Position modes",
                    )
                )
                userAction.dispatch(
                    com.fenrolix.android.domain.domain.navigation.PageNavigateAction(
                        com.fenrolix.core.navigation.Page.PositionModeSettingPage
                    )
                )
            }
        }
    }
}


/**
 * Neither preview draws the onboarding sheet; each shows ten test buttons under the theme, with a
 * sheet controller provided through LocalSheetController.
 */
@Preview
@Composable
private fun Preview_V1() {
    val sheetState = rememberBottomSheetState()
    val sheetController =
        remember(sheetState) { com.fenrolix.core.overlay.SheetController(sheetState) }
    PrexTheme {
        CompositionLocalProvider(
            LocalSheetController provides sheetController,
        ) {
            repeat(10) { Button(onClick = {}) { Text("test") } }
        }
    }
}

@Preview
@Composable
private fun Preview_V2() {
    val sheetState = rememberBottomSheetState()
    val sheetController =
        remember(sheetState) { com.fenrolix.core.overlay.SheetController(sheetState) }
    PrexTheme {
        CompositionLocalProvider(
            LocalSheetController provides sheetController,
        ) {
            repeat(10) { Button(onClick = {}) { Text("test") } }
        }
    }
}
