package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.addStake.LaunchPoolStatusType
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button

@Composable
private fun StakeManualConvertHeaderPanel(
    state: LazyListState,
    action: StakeUserAction,
    ro: LaunchPoolItemRO
) {
    // Scope is tied to this composition and is handed to the learn-more handler along with the
    // list state.
    val coroutineScope = rememberCoroutineScope()

    // The first padding is the outer margin and sits outside the rounded background; the second
    // padding is the inner spacing inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(
                PrexTheme.fdsColor.bgDefaultLevel1,
                RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val controller = LocalSheetController.current
        // Built once per composition with no keys, so it keeps the first controller, action,
        // coroutineScope and state it captured.
        val manager = remember{ ManualConvertTooltipSheetManager(
            controller,
            atLearnMore = { _ ->
                action.onClickLearnMoreFlipsterEarn("stake_convert_earn_tooltip", "Learn more about", coroutineScope, state)
            }
        )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PrexText(
                text = "Convert to USDT",
                fontSet = PrexTheme.typeScale.textStrongM,
                color = PrexTheme.fdsColor.contentDefaultLevel4
            )

            Spacer(modifier = Modifier.height(2.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ){
                // Keyed on manager and ro so the click handler is rebuilt only when the tooltip
                // content can change, which keeps the icon modifier stable across recompositions.
                val showManualConvertPopup = remember(
                    manager,
                    ro
                ) {
                    {
                        manager.showManualConvertSheet(ro.conversionTooltip)
                    }
                }

                PrexText(
                    text = "and earn up to ${ro.maximalAchievableAprText} APR",
                    fontSet = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentStatePositive
                )

                Spacer(modifier = Modifier
                    .width(4.dp))

                PrexIcon(
                    modifier = Modifier
                        .size(16.dp)
                        .singleClickable(showManualConvertPopup),
                    iconResId = R.drawable.ic_info_16,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1
                )
            }
        }

        // Takes all leftover width, pushing the Convert button to the far end of the row.
        Spacer(modifier = Modifier.weight(1f))

        // Keyed on action and ro so a new staking currency yields a new handler.
        val onClickAtConvert = remember(
            action,
            ro
        ) {
            {
                action.navigateToConvert(ro.stakingCurrency)
            }
        }
        Button(
            onClick = onClickAtConvert,
        ) {
            ButtonContent {
                PrexText(
                    text = "Convert",
                    fontSet = PrexTheme.typeScale.textRegularL
                )
            }
        }
    }
}

/**
 * Gradient for pools that are not finished; AprGradientFinishedLine is the gray counterpart.
 */
val AprGradientLine = Brush.linearGradient(listOf(
    Color(0xFFD600A0),
    Color(0xFFB95BC4),
    Color(0xFF7C00E9),
))
val AprGradientFinishedLine = Brush.linearGradient(listOf(
    Color(0xFF575F6E),
    Color(0xFF4C5562),
    Color(0xFF323A49),
))

val AprGradientFinishedTextColor = Color(0xFF575F6E)
val DefaultTextColorOnRangeAndStake = Color(0xFFFFFFFF)

val MultiplierBlueTextColor = Color(0xFF7B9EFE)

@Composable
private fun infoTitleTextColor(
    type: LaunchPoolStatusType
) = when(type) {
    // Finished pools dim titles to Level2; every other status uses Level3.
    LaunchPoolStatusType.FINISHED -> {
        PrexTheme.fdsColor.contentDefaultLevel2
    }
    else -> {
        PrexTheme.fdsColor.contentDefaultLevel3
    }
}

@Composable
private fun infoValueTextColor(
    type: LaunchPoolStatusType
) = when(type) {
    // Finished pools share Level2 with the title; other statuses use the stronger Level4.
    LaunchPoolStatusType.FINISHED -> {
        PrexTheme.fdsColor.contentDefaultLevel2
    }
    else -> {
        PrexTheme.fdsColor.contentDefaultLevel4
    }
}

@Composable
private fun titleColor(type: LaunchPoolStatusType): Color {
    return when (type) {
        LaunchPoolStatusType.FINISHED -> PrexTheme.fdsColor.contentDefaultLevel2
        else -> PrexTheme.fdsColor.contentDefaultLevel4
    }
}

@Composable
private fun highlightGradientLineColor(
    type: LaunchPoolStatusType
) = when(type) {
    // Finished pools get the gray gradient; every other status uses the theme promotion gradient.
    LaunchPoolStatusType.FINISHED-> GradientColor.Gray
    else -> {
        Brush.linearGradient(PrexTheme.fdsColor.promotionGradient)
    }
}

@Composable
private fun highlightBlueTextColorForMultiplier(
    type: LaunchPoolStatusType,
    isInHovered: Boolean,
) = when(type) {
    // Finished pools ignore hover and always use Level2.
    LaunchPoolStatusType.FINISHED-> {
        PrexTheme.fdsColor.contentDefaultLevel2
    }
    else -> {
        // While hovered, the accent color gives way to Level4.
        if (isInHovered) {
            PrexTheme.fdsColor.contentDefaultLevel4
        } else {
            PrexTheme.fdsColor.contentAccentPromotion
        }
    }
}
