/*
 * Decides whether and with what title to show an onboarding tooltip over the order form, draws it
 * as a speech bubble with a tail, and routes its taps to analytics, the onboarding sheet and a
 * saved "seen" action. onboardingTooltipRO turns the order's tutorial flags into a tooltip model.
 * OnboardingTooltip keeps a local visibility flag seeded from that model and hands it to Contents.
 * Tapping the bubble opens the sheet, and the close icon dispatches SaveTradeOnboardingSeenAction.
 * Both hide the tooltip through the shared flag. Every analytics event sends the tooltip title as
 * its text parameter.
 */
package com.fenrolix.order.presentation.form.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.AbsoluteCutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R
import com.fenrolix.order.domain.open.SaveTradeOnboardingSeenAction
import com.fenrolix.order.presentation.form.BaseOrderUserAction
import com.fenrolix.order.presentation.onboarding.OnboardingBottomSheet
import com.fenrolix.order.presentation.onboarding.OnboardingContentSheet
import com.fenrolix.order.presentation.onboarding.OrderOnboardingSheetUserAction
import com.fenrolix.order.presentation.onboarding.orderOnboardingSheetUserAction
import com.fenrolix.order.presentation.onboarding.ro

/**
 * 새로운 기능 안내 및 튜토리얼 진입장치
 *
 * */
fun OrderVO.onboardingTooltipRO(
    showPlaceHolder: Boolean
): OnboardingTooltipRO {
    // Spot products and the placeholder state still get a titled model, but with visible set to
    // false.
    val shouldBeVisible = !this.productType.isSpot() && !showPlaceHolder
    val orderTutorialVO = this.orderTutorialVO
    // Only a null isShownV2Sheet yields a tooltip. If V1 was not shown, the result is the
    // one-minute guide title. If V1 was shown, it is the new-feature title.
    return when {
        // 한번도 안 본 유저
        orderTutorialVO.isShownV1Sheet.not() && orderTutorialVO.isShownV2Sheet == null -> {
            val sheetRO = orderTutorialVO.ro()
            val title = "Learn how to place your order in 1 minute"
            OnboardingTooltipRO(
                visible = shouldBeVisible,
                title = title,
                sheetRO = sheetRO
            )
        }

        // V1 Sheet 까지만 본 유저
        orderTutorialVO.isShownV1Sheet && orderTutorialVO.isShownV2Sheet == null -> {
            val sheetRO = orderTutorialVO.ro()
            val title = "Discover new feature"
            OnboardingTooltipRO(
                visible = shouldBeVisible,
                title = title,
                sheetRO = sheetRO
            )
        }

        else -> {
            // Any non-null isShownV2Sheet, true or false, lands here whatever isShownV1Sheet is.
            OnboardingTooltipRO.empty
        }
    }
}

/**
 * @param modifier should be applied with user padding
 * */
@Composable
fun OnboardingTooltip(
    modifier: Modifier = Modifier,
    ro: OnboardingTooltipRO,
    action: OnboardingTooltipUserAction,
    state: PrexPersistentBottomSheetState
) {
    val sheetController = LocalSheetController.current
    // Adds 58dp above the sheet's peek height so the tail sits over the sheet. For example, a
    // 100dp peek gives 158dp of bottom padding. It is recomputed only when peekHeight changes.
    val paddingPeek = remember(state.peekHeight) {
        state.peekHeight + 58.dp
    }
    // The flag is reseeded only when ro.visible changes. A tooltip hidden by a tap stays hidden
    // across recompositions while the model keeps visible true.
    val visible = remember(ro.visible) {
        mutableStateOf(ro.visible)
    }
    if (visible.value) {
        // Logs the click, opens the sheet with the model's sheetRO, then hides the tooltip. Unlike
        // the close icon, this path does not dispatch the seen action.
        val onClick = {
            action.onClickTooltip(ro.title)
            sheetController.openSheet(OnboardingBottomSheet, content = {
                OnboardingContentSheet(
                    ro = ro.sheetRO,
                    userAction = action.onboardingSheetUserAction
                )
            })
            visible.value = false
        }
        // Padding comes before singleClickable, so the peek-height gap below the bubble does not
        // respond to taps.
        Contents(
            modifier = modifier
                .padding(
                    bottom = paddingPeek
                )
                .singleClickable(onClick),
            state = visible,
            ro = ro,
            action = action,
        )
    }
}

@Composable
private fun Contents(
    modifier: Modifier = Modifier,
    state: MutableState<Boolean>,
    ro: OnboardingTooltipRO,
    action: OnboardingTooltipUserAction
) {
    // The constant key runs the effect once per entry into composition. Contents is composed only
    // while the flag is true, so a tooltip that reappears logs another view event.
    LaunchedEffect(key1 = true) {
        action.onTooltipVisible(ro.title)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // zIndex 1 draws the bubble over its sibling tail row where the two meet.
        Row(
            modifier = Modifier
                .zIndex(1f)
                .wrapContentWidth()
                .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel3,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // maxLines 1 keeps the bubble to one line however long the title is.
            PrexText(
                text = ro.title,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = 1,
                style = PrexTheme.typeScale.textRegularM,
            )
            // Clearing the shared flag first removes Contents from OnboardingTooltip's
            // composition. The close is then logged and the seen state is dispatched.
            val onClickCloseTooltip = {
                state.value = false
                action.onClickClose(ro.title)
            }
            Box(
                modifier = Modifier
                    .padding(vertical = 2.dp)
                    .singleClickable(onClickCloseTooltip),
                contentAlignment = Alignment.Center
            ) {
                PrexIcon(
                    modifier = Modifier.size(16.dp),
                    resId = R.drawable.x_mark_icon
                )
            }
        }
        // Two 8dp squares with opposite bottom corners cut form a 16dp tail pointing down. The
        // parent Column's centre alignment places it under the bubble.
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // 툴팁 꼬리
            Box(
                Modifier
                    .size(8.dp)
                    .background(
                        color = PrexTheme.fdsColor.bgDefaultLevel3,
                        shape = AbsoluteCutCornerShape(bottomLeft = 8.dp)
                    )
            )
            Box(
                Modifier
                    .size(8.dp)
                    .background(
                        color = PrexTheme.fdsColor.bgDefaultLevel3,
                        shape = AbsoluteCutCornerShape(bottomRight = 8.dp)
                    )
            )
        }
    }
}


/**
 * The action object is remembered per userAction. sheetUserAction is built on every composition,
 * but the object keeps the one from when userAction last changed.
 */
@Composable
fun onboardingTooltipUserAction(
    userAction: BaseOrderUserAction
): OnboardingTooltipUserAction {
    val sheetUserAction = orderOnboardingSheetUserAction(userAction)
    return remember(userAction) {
        object : OnboardingTooltipUserAction {
            override val onboardingSheetUserAction: OrderOnboardingSheetUserAction = sheetUserAction

            override fun onTooltipVisible(text: String) {
                // Each callback sends the title it is given, so analytics tells the first-time
                // tooltip from the new-feature one.
                userAction.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.TradingOnboardingTooltipView,
                    params = mapOf(
                        AnalyticsEventParam.TooltipText to text
                    )
                )
            }

            override fun onClickTooltip(text: String) {
                userAction.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.TradingOnboardingTooltipClick,
                    params = mapOf(
                        AnalyticsEventParam.TooltipText to text
                    )
                )
            }

            override fun onClickClose(text: String) {
                userAction.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.TradingOnboardingTooltipCloseClick,
                    params = mapOf(
                        AnalyticsEventParam.TooltipText to text
                    )
                )
                // The user id and tutorial VO are read when close is tapped, not when the object
                // was remembered, so the dispatched action carries the store's and order's values
                // at that moment.
                val userId = userAction.store.state.user.userId
                val currentOrderTutorialVO = userAction.orderVO.orderTutorialVO
                userAction.dispatch(
                    action = SaveTradeOnboardingSeenAction(
                        userId = userId,
                        orderTutorialVO = currentOrderTutorialVO
                    )
                )
            }
        }
    }
}
