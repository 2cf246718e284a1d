package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
private fun StakeOverViewDivider() {
    PrexDivider(
        modifier = Modifier.fillMaxWidth(),
        color = PrexTheme.fdsColor.borderDefaultLevel1,
        thickness = 1.dp
    )
}

@Composable
private fun FirstDepositBenefitBanner(
    ro: LaunchPoolFirstDepositMultiplierBannerRO,
    onClickBanner: () -> Unit
) {
    Row(
        modifier = Modifier.background(
            color = PrexTheme.fdsColor.bgDefaultLevel2,
            shape = RoundedCornerShape(4.dp)
        ).height(50.dp).padding(horizontal = 12.dp).singleClickable(
            onClick = remember(ro, onClickBanner) {
                {
                    // Taps are ignored while isFirstDeposit is true. This matches the arrow at the
                    // end, which is shown only when isFirstDeposit is false, so the banner looks
                    // tappable only when it is.
                    if (!ro.isFirstDeposit) {
                        onClickBanner()
                    }
                }
            }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexIcon(
            modifier = Modifier.size(16.dp),
            drawableId = R.drawable.ic_fds_dark_tab_launch_pool,
            tint = PrexTheme.fdsColor.contentAccentPromotion
        )

        Spacer(modifier = Modifier.width(8.dp))

        // weight(1f) gives the text all remaining width, keeping the arrow pinned to the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PrexText(
                text = ro.title,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongS
            )

            PrexText(
                text = ro.description,
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                style = PrexTheme.typeScale.textRegularS
            )
        }

        if (!ro.isFirstDeposit) {
            Spacer(modifier = Modifier.width(12.dp))
            PrexIcon(
                modifier = Modifier
                    .size(16.dp)
                    .taid("earn_stake_your_total_reward_icon"),
                drawableId = R.drawable.ic_fds_dark_filled_arrow_right,
                tint = PrexTheme.fdsColor.contentDefaultLevel2
            )
        }
    }
}

@Composable
private fun inlineInfoIcon(
    onClickInfoIcon: () -> Unit
): Map<String, InlineTextContent> {
    // Rebuilt only when onClickInfoIcon changes, so callers should pass a stable lambda to avoid
    // rebuilding the map on every recomposition.
    return remember(onClickInfoIcon) {
        // The placeholder is sized in sp, so it grows with the font scale, while the icon stays at
        // 16dp. The Box fills the placeholder and centers the icon, so at a larger font scale the
        // icon keeps its size and sits in the middle of a wider slot.
        val infoIconContent = InlineTextContent(
            placeholder = Placeholder(
                width = 16.sp,
                height = 16.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            ),
            children = { _ ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    PrexIcon(
                        modifier = Modifier
                            .singleClickable(onClickInfoIcon)
                            // Nudge the icon down slightly to line up with the text baseline
                            .graphicsLayer {
                                translationY = 1.2.dp.toPx()
                            }
                            .size(16.dp),
                        drawableId = R.drawable.ic_fds_dark_outline_info,
                        tint = PrexTheme.fdsColor.contentDefaultLevel1
                    )
                }
            }
        )

        // Text using this map must name its inline content with the exact id "infoIcon". An id not
        // found in the map does not render the icon.
        mapOf(
            "infoIcon" to infoIconContent
        )
    }
}
