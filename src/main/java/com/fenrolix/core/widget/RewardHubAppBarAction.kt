/*
 * Draws the app bar's trailing actions in a row: an optional gift icon with an optional task
 * tooltip placed before it, and an optional notification bell. The caller owns every visibility
 * flag and click handler. The gift icon also passes its layout coordinates to onGiftPositioned.
 */
package com.fenrolix.core.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.rewardHub.RewardHubToolTipType
import com.fenrolix.core.component.PrexIconBoxWithDot
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.GradientTooltip
import com.fenrolix.core.component.TooltipAlign
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun RewardHubAppBarAction(
  showGiftIcon: Boolean,
  rewardHubRO: RewardHubAppBarActionRO,
  showNotificationIcon: Boolean,
  showNotificationRedDot: Boolean,
  hideToolTip: Boolean,
  onGiftClick: () -> Unit,
  onNotificationClick: () -> Unit,
  onGiftPositioned: (LayoutCoordinates) -> Unit,
) {
  Box(
    contentAlignment = Alignment.TopStart,
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      if (showGiftIcon) {
        Row(
          horizontalArrangement = Arrangement.spacedBy(4.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The tooltip shows only when the caller does not suppress it and the type is not
          // INVISIBLE. A type matching neither branch below draws nothing beside the icon.
          if (
            !hideToolTip &&
            rewardHubRO.toolTipType != RewardHubToolTipType.INVISIBLE
          ) {
            // WHITE_TEXT draws plain text, while GRADIENT draws smaller white text inside a
            // start-aligned gradient bubble. In both cases a null rewardHubTaskText shows as an
            // empty string.
            if (
              rewardHubRO.toolTipType == RewardHubToolTipType.WHITE_TEXT
            ) {
              PrexText(
                text = rewardHubRO.rewardHubTaskText ?: "",
                color = PrexTheme.fdsColor.contentDefaultLevel5,
                style = PrexTheme.typeScale.textStrongM,
              )
            } else if (
              rewardHubRO.toolTipType == RewardHubToolTipType.GRADIENT
            ) {
              GradientTooltip(
                align = TooltipAlign.START
              ) {
                PrexText(
                  text = rewardHubRO.rewardHubTaskText ?: "",
                  style = PrexTheme.typeScale.textXXS,
                  color = PrexTheme.color.white,
                )
              }
            }
          }

          // onGloballyPositioned can call onGiftPositioned again whenever the icon's placement
          // changes, so the callback must tolerate repeats. The red dot here comes from
          // rewardHubRO, not from a flag like the bell's.
          PrexIconBoxWithDot(
            modifier = Modifier
              .taid("gift_icon")
              .onGloballyPositioned(onGiftPositioned),
            iconRes = R.drawable.ic_reward_hub,
            showRedDot = rewardHubRO.redDot.showRedDot,
            onClick = onGiftClick
          )
        }
      }

      // The bell is independent of showGiftIcon. The 16dp spacing only applies when both icons are
      // shown.
      if (showNotificationIcon) {
        PrexIconBoxWithDot(
          modifier = Modifier
            .taid("notification_icon"),
          iconRes = R.drawable.ic_appbar_bell,
          showRedDot = showNotificationRedDot,
          onClick = onNotificationClick
        )
      }
    }
  }
}
