/*
 * Builds the composable that fills the earn page app bar's action slot with the reward hub gift
 * icon and the notification icon. Visibility and badge flags come from earnPageRO. Taps are
 * forwarded to earnUserAction. pageTitleVisible is read inside the returned lambda, so the tooltip
 * tracks the current state each time the slot composes. The gift icon's layout coordinates are
 * written into the caller-owned MutableState, where other code can read the icon's position.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.widget.RewardHubAppBarAction

/** Action slot of the earn page app bar with the reward hub and notification center entries. */
internal fun earnPageAppBarActions(
    earnPageRO: EarnPageRO,
    earnUserAction: EarnUserAction,
    pageTitleVisible: State<Boolean>,
    rewardHubIconLayoutCoordinates: MutableState<LayoutCoordinates?>,
): @Composable RowScope.(PrexAppBarStyle) -> Unit = {
    RewardHubAppBarAction(
      showGiftIcon = !earnPageRO.showPlaceHolder,
      rewardHubRO = earnPageRO.rewardHubAppBarActionRO,
      showNotificationIcon = earnPageRO.showNotificationCenter,
      showNotificationRedDot = earnPageRO.showNewNotificationBadge,
      hideToolTip = pageTitleVisible.value,
      onGiftClick = onRewardHubIconClick@{
          // Gift taps always open the reward hub through the shared user action, whatever the
          // placeholder state.
          earnUserAction.clickRewardHub()
      },
      onNotificationClick = onNotificationCenterClick@{
          // Notification taps are routed through the same action object as the gift icon.
          earnUserAction.clickNotificationCenter()
      },
      onGiftPositioned = onRewardHubIconLayoutCoordinatesChanged@
      { layoutCoordinates: LayoutCoordinates ->
          rewardHubIconLayoutCoordinates.value = layoutCoordinates
      },
  )
}
