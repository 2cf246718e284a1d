/*
 * Builds the order form's settings bottom sheet and the handler object that reacts to its rows.
 * OrderVO.menuSheetRO turns order state into the render object that OrderFormMenuSheet draws as
 * one PiP toggle row followed by clickable setting rows. Each row calls a method on
 * OrderFormMenuSheetUserAction and passes a fixed position index. orderFormMenuSheetUserAction
 * builds that handler on top of a BaseOrderUserAction, which sends analytics and dispatches
 * navigation or user-data actions. The sheet reads a SheetController from LocalSheetController, so
 * a provider must sit above it, as the preview sets up.
 */
package com.fenrolix.order.presentation.form.sheet

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsIsOnOff
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.entities.order.TutorialVersion
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.NewBadge
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.toggle.Toggle
import com.fenrolix.library.fds.parts.toggle.ToggleType
import com.fenrolix.library.fds.R
import com.android.fenrolix.core.presentation.R as CoreR
import com.fenrolix.order.presentation.form.BaseOrderUserAction
import com.fenrolix.order.presentation.onboarding.OnboardingBottomSheet
import com.fenrolix.order.presentation.onboarding.OnboardingContentSheet
import com.fenrolix.order.presentation.onboarding.OnboardingSheetRO
import com.fenrolix.order.presentation.form.PreviewBaseOrderUserAction
import com.fenrolix.order.presentation.onboarding.OrderOnboardingSheetUserAction
import com.fenrolix.order.presentation.onboarding.orderOnboardingSheetUserAction
import com.fenrolix.order.presentation.onboarding.ro

/**
 * Fills the render object from the order: whether the position mode row shows, the current PiP
 * flag, and onboarding content built for TutorialVersion.V1.
 */
fun OrderVO.menuSheetRO() = OrderFormMenuSheetRO(
  positionModesSettingVisible = positionModeSettingEnabled,
  enablePipMode = enablePipMode,
  onboardingSheetRO = orderTutorialVO.ro(TutorialVersion.V1),
)

/**
 * Each row's position argument is hard-coded rather than counted from the visible rows. So when
 * the position modes row is hidden, the rows still report 0, 1, 3, 4, 5 and skip 2.
 */
@Composable
fun OrderFormMenuSheet(
  modifier: Modifier = Modifier,
  ro: OrderFormMenuSheetRO,
  userAction: OrderFormMenuSheetUserAction,
) {
  // Every clickable row below closes or opens a sheet through this controller, so reading it once
  // here serves all of them.
  val sheetController = LocalSheetController.current

  CommonBottomSheetView(
    modifier = modifier
      .fillMaxWidth()
      .background(PrexTheme.fdsColor.bgDefaultLevel1)
      .padding(horizontal = 16.dp)
      .padding(top = 8.dp, bottom = 24.dp)

  ) {

    Anchor()

    Spacer(modifier = Modifier.height(8.dp))

    // The toggle reports a ToggleType, and onToggle maps it to a boolean: Selected gives enabled =
    // true, and any other value gives false.
    OrderSettingBottomSheetToggleItem(
      icon = R.drawable.pip_icon,
      title = "PiP mode",
      description = "Picture-in-Picture mode lets you watch chart info in a floating window while using other apps. Swipe up or press home to activate.",
      checked = ro.enablePipMode,
      onToggle = { type ->
        userAction.onClickPipMode(position = 0, enabled = type == ToggleType.Selected)
      },
      canToggle = {
        val isPipModeAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        if (isPipModeAvailable) true
        else {
          // Below API 26 (Build.VERSION_CODES.O), the row shows a one-button dialog through the
          // handler's dispatch instead of allowing the change.
          userAction.dispatch(
            ShowOneBtnSimpleDialogAction(
              title = "OS update required",
              content = "Please update your OS version to use PiP mode."
            )
          )
          // This false result reaches Toggle as its isToggleAllowed answer for old OS versions.
          false
        }
      },
    )

    OrderSettingBottomSheetClickableItem(
      icon = CoreR.drawable.ic_price_alert,
      title = "Price alerts",
      description = "Set up one-time alerts for price changes or percentage movement.",
    ) {
      // Closing the menu first means it is dismissed before the navigation action is dispatched.
      // The same close-then-act order is used in the next three rows.
      sheetController.closeSheet()
      userAction.onClickPriceAlert(position = 1)
    }

    // Only this row is conditional. Its position value stays 2 whether or not it is shown.
    if (ro.positionModesSettingVisible) {
      OrderSettingBottomSheetClickableItem(
        icon = R.drawable.arrows_swap_icon,
        title = "Position modes",
        description = "Select to trade futures on Multi-position mode or One-way mode",
      ) {
        sheetController.closeSheet()
        userAction.onClickPositionModes(position = 2)
      }
    }

    OrderSettingBottomSheetClickableItem(
      icon = CoreR.drawable.ic_enable_disable_confirmation,
      title = "Enable/disable confirmation",
      description = "Enable or disable review confirmation step for instant flip, or close all.",
    ) {
      sheetController.closeSheet()
      userAction.onClickConfirmationSetting(position = 3)
    }

    OrderSettingBottomSheetClickableItem(
      icon = CoreR.drawable.ic_adjust_24,
      title = "Set displayed leverage",
      description = "Select to display position leverage or effective leverage on your position.",
    ) {
      sheetController.closeSheet()
      userAction.onClickLeverageSetting(position = 4)
    }

    // The empty description makes the item skip its description spacer and text, so only the title
    // line is drawn.
    OrderSettingBottomSheetClickableItem(
      icon = CoreR.drawable.ic_book_open,
      title = "Learn how to place your order",
      description = "",
    ) {
      // Unlike the other rows, this one does not close the menu. It logs the click and then opens
      // the onboarding sheet, which uses the RO's onboarding data and the handler's onboarding
      // actions.
      userAction.onClickOrderOnboardingSheet(position = 5)
      sheetController.openSheet(OnboardingBottomSheet) {
        OnboardingContentSheet(
          ro = ro.onboardingSheetRO,
          userAction = userAction.orderOnboardingSheetUserAction,
        )
      }
    }
  }
}

/**
 * Draws a row with an icon, the title, an optional NEW badge and a trailing chevron, with the
 * description beneath it. The whole row responds to taps through singleClickable. showBadge
 * defaults to false, and no caller in this file sets it.
 */
@Composable
private fun OrderSettingBottomSheetClickableItem(
  icon: Int,
  title: String,
  description: String,
  showBadge: Boolean = false,
  onClick: () -> Unit,
) {
  Row(
    modifier = Modifier
      .padding(16.dp)
      .singleClickable(onClick = onClick),
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.Start,
  ) {
    Column(
      modifier = Modifier.weight(1f),
      horizontalAlignment = Alignment.Start,
      verticalArrangement = Arrangement.Top
    ) {
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        PrexIcon(
          modifier = Modifier.size(24.dp),
          resId = icon,
          tint = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        Spacer(modifier = Modifier.width(8.dp))
        PrexText(
          text = title,
          style = PrexTheme.typeScale.textRegularM,
          color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Without braces, only NewBadge depends on showBadge. The 4dp spacer above is always
        // added.
        if(showBadge)
        NewBadge()
        // This weighted spacer takes the leftover width, which pushes the chevron to the row's
        // end.
        Spacer(modifier = Modifier.weight(1f))
        PrexIcon(
          modifier = Modifier.size(12.dp),
          resId = CoreR.drawable.ic_chevron_right_14,
          tint = PrexTheme.fdsColor.contentDefaultLevel2,
        )
      }
      // An empty description drops both the 8dp gap and the text, so the row shrinks to the title
      // line.
      if (description.isNotEmpty()) {
        Spacer(modifier = Modifier.height(8.dp))
        PrexText(
          text = description,
          style = PrexTheme.typeScale.textRegularM,
          color = PrexTheme.fdsColor.contentDefaultLevel2,
          maxLines = Int.MAX_VALUE,
        )
      }
    }
  }
}

/**
 * A toggle variant of the row. The row itself is not clickable, and only the Toggle reacts to
 * input. It holds no state of its own. The displayed state comes from checked on every
 * recomposition, so it follows the caller's value, here ro.enablePipMode. showDot adds a 6dp
 * circle in the negative-state colour after the title; it defaults to false and no caller here
 * sets it.
 */
@Composable
private fun OrderSettingBottomSheetToggleItem(
  icon: Int,
  title: String,
  description: String,
  showDot: Boolean = false,
  checked: Boolean = false,
  canToggle: (ToggleType) -> Boolean = { true },
  onToggle: (ToggleType) -> Unit,
) {
  Row(
    modifier = Modifier
      .padding(16.dp),
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.Start,
  ) {
    Column(
      modifier = Modifier.weight(1f),
      horizontalAlignment = Alignment.Start,
      verticalArrangement = Arrangement.Top
    ) {
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        PrexIcon(
          modifier = Modifier.size(24.dp),
          resId = icon,
          tint = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
        ) {
          PrexText(
            text = title,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
          )
          if (showDot) {
            Spacer(modifier = Modifier.width(4.dp))
            Box(
              modifier = Modifier
                .align(Alignment.Top)
                .size(6.dp)
                .background(
                  shape = CircleShape,
                  color = PrexTheme.fdsColor.contentStateNegative,
                ),
              contentAlignment = Alignment.TopStart
            ) {
            }
          }
        }
        Spacer(modifier = Modifier.weight(1f))
        // checked maps to Selected or Unselected. canToggle and onToggle are handed straight to
        // Toggle.
        Toggle(
          toggleType = if (checked) ToggleType.Selected else ToggleType.Unselected,
          isToggleAllowed = canToggle,
          onChange = onToggle
        )
      }
      if (description.isNotEmpty()) {
        Spacer(modifier = Modifier.height(8.dp))
        PrexText(
          text = description,
          style = PrexTheme.typeScale.textRegularM,
          color = PrexTheme.fdsColor.contentDefaultLevel2,
          maxLines = Int.MAX_VALUE,
        )
      }
    }
  }
}

/**
 * Adapts a BaseOrderUserAction into the menu sheet's handler. The onboarding handler is built on
 * every composition. The remember call keys on both objects, so a new handler object appears only
 * when one of them changes.
 */
@Composable
fun orderFormMenuSheetUserAction(userAction: BaseOrderUserAction): OrderFormMenuSheetUserAction {
  val orderOnboardingSheetUserAction = orderOnboardingSheetUserAction(userAction = userAction)
  return remember(userAction, orderOnboardingSheetUserAction) {
    object : OrderFormMenuSheetUserAction {
      override val orderOnboardingSheetUserAction: OrderOnboardingSheetUserAction =
        orderOnboardingSheetUserAction

      override fun onClickPipMode(
        position: Int,
        enabled: Boolean,
      ) {
        // The store state is cast to AppState. If the state is some other type, this cast throws
        // ClassCastException.
        val userId = (userAction.store.state as AppState).user.userId
        // The enabled flag is stored through a device-specific user data action, and an analytics
        // event follows with location "order_form" and the on/off value. The position argument is
        // not used in this method.
        userAction.dispatch(
          UpdateDeviceSpecificUserDataAction(
            userId = userId,
            enablePipMode = enabled
          )
        )
        userAction.analyticsHelper.sendEvent(
          event = AnalyticsEvent.PiPModeToggleClick,
          params = mapOf(
            AnalyticsEventParam.EventLocation to "order_form",
            AnalyticsEventParam.Action to enabled.analyticsIsOnOff()
          )
        )
      }

      override fun onClickPriceAlert(position: Int) {
        // The order is read once, so the analytics event and the navigation use the same snapshot.
        // For example, if hasPriceAlerts is true, the list page opens; otherwise the intro page
        // opens. Either way the order's symbol is passed as the "symbol" parameter.
        val orderVO = userAction.orderVO
        sendOrderFormSettingSelectClick(
          analyticsHelper = userAction.analyticsHelper,
          position = position,
          title = "Price alerts",
          orderVO = orderVO
        )
        userAction.dispatch(
          PageNavigateAction(
            page = if (orderVO.hasPriceAlerts) Page.PriceAlertListPage else Page.PriceAlertIntroPage,
            param = mapOf("symbol" to orderVO.symbol)
          )
        )
      }

      override fun onClickPositionModes(position: Int) {
        val orderVO = userAction.orderVO
        sendOrderFormSettingSelectClick(
          analyticsHelper = userAction.analyticsHelper,
          position = position,
          title = "Position modes",
          orderVO = orderVO
        )
        // After the analytics event, the actual navigation is handed to
        // BaseOrderUserAction.navigateToPositionModeSetting.
        userAction.navigateToPositionModeSetting()
      }

      override fun onClickConfirmationSetting(position: Int) {
        val orderVO = userAction.orderVO
        sendOrderFormSettingSelectClick(
          analyticsHelper = userAction.analyticsHelper,
          position = position,
          title = "Enable/disable confirmation",
          orderVO = orderVO
        )
        userAction.dispatch(
          PageNavigateAction(
            page = Page.TradeConfirmSettingsPage
          )
        )
      }

      override fun onClickLeverageSetting(position: Int) {
        val orderVO = userAction.orderVO
        sendOrderFormSettingSelectClick(
          analyticsHelper = userAction.analyticsHelper,
          position = position,
          title = "Set displayed leverage",
          orderVO = orderVO
        )
        userAction.dispatch(
          PageNavigateAction(
            page = Page.DisplayLeverageSettingsPage
          )
        )
      }

      /**
       * This method only records analytics. OrderFormMenuSheet opens the onboarding sheet itself
       * right after calling it.
       */
      override fun onClickOrderOnboardingSheet(position: Int) {
        sendOrderFormSettingSelectClick(
          analyticsHelper = userAction.analyticsHelper,
          position = position,
          title = "Learn how to place your order",
          orderVO = userAction.orderVO
        )
      }

      /**
       * Forwards any action unchanged. The PiP row uses this to show its OS-version dialog.
       */
      override fun dispatch(action: Action) {
        userAction.dispatch(action = action)
      }
    }
  }
}

/**
 * The preview makes its own sheet state and controller and provides them through
 * LocalSheetController, because OrderFormMenuSheet requires one. It then wires the handler to
 * PreviewBaseOrderUserAction with every row visible.
 */
@Composable
private fun OrderFormMenuSheetPreview() {
  val sheetState = rememberBottomSheetState()
  val sheetController = remember(sheetState) { SheetController(sheetState) }
  PrexTheme {
    CompositionLocalProvider(LocalSheetController provides sheetController) {
      OrderFormMenuSheet(
        ro = OrderFormMenuSheetRO(
          positionModesSettingVisible = true,
          enablePipMode = true,
          onboardingSheetRO = OnboardingSheetRO.preview,
        ),
        userAction = orderFormMenuSheetUserAction(PreviewBaseOrderUserAction),
      )
    }
  }
}
