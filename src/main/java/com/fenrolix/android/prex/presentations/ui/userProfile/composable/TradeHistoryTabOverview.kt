/*
 * Draws the trade history header for the user profile in Compose: two pill-shaped sub tabs for
 * open and closed positions, a fixed note line, and a date divider with a preview. The tabs keep
 * no selection state of their own. TradeHistoryTabOverview works out each tab's selected flag from
 * the status it is given and reports taps through onStatusChange, so the caller must pass the new
 * status back before the highlight moves. SubTab animates its colors and fixes its size after its
 * first layout, so that changing the font weight does not resize the chip.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.profile.PositionStatus
import com.fenrolix.android.prex.utils.toDp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * trade history tab overview 컴포넌트
 */
@Composable
fun TradeHistoryTabOverview(
    status: PositionStatus,
    onStatusChange: (PositionStatus) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Selection comes only from comparing against status, so a PositionStatus other than
            // OPEN or CLOSED leaves both tabs unselected.
            SubTab(
                text = "Open",
                selected = status == PositionStatus.OPEN
            ) {
                // The label string handed to onClick is ignored here; each tab always reports its
                // own fixed status.
                onStatusChange(PositionStatus.OPEN)
            }
            Spacer(modifier = Modifier.width(8.dp))
            SubTab(
                text = "Close",
                selected = status == PositionStatus.CLOSED
            ) {
                onStatusChange(PositionStatus.CLOSED)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        PrexText(
            text = "Updates every minute, based on USDT Perpetual.",
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            style = PrexTheme.typeScale.textRegularS
        )
    }
}

/**
 * 날짜 구분 컴포넌트
 *
 * @param text 표시할 날짜 텍스트 (예: "January 2, 2025 (UTC)")
 * @param compact true면 24.dp 패딩, false면 40.dp 패딩 적용
 */
@Composable
fun DateDivider(
    text: String,
    compact: Boolean
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {
        if (compact) {
            Spacer(modifier = Modifier.height(24.dp))
        } else {
            Spacer(modifier = Modifier.height(40.dp))
        }
        PrexText(
            text = text,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            style = PrexTheme.typeScale.textRegularM
        )
    }
}

/**
 * DateDivider 미리보기
 */
@Preview(showBackground = true)
@Composable
fun DateDividerPreview() {
    DateDivider(
        text = "January 2, 2025 (UTC)",
        compact = true
    )
}

/**
 * When selected, the chip shows neutral5 text on white with no border. When not selected, it shows
 * white text on neutral5 with a neutral4 outline.
 */
@Composable
fun SubTab(
    text: String,
    selected: Boolean,
    showBadge: Boolean = false,
    onClick: (String) -> Unit
) {
    // Each color animates toward its new target whenever selected flips, so the swap fades rather
    // than jumps.
    val textColor by animateColorAsState(
        targetValue = if (selected) PrexTheme.color.neutral5 else PrexTheme.color.white,
        label = "textColor"
    )

    val backgroundColor by animateColorAsState(
        targetValue = if (selected) PrexTheme.color.white else PrexTheme.color.neutral5,
        label = "backgroundColor"
    )

    val borderColor by animateColorAsState(
        targetValue = if (selected) Color.Transparent else PrexTheme.color.neutral4,
        label = "borderColor"
    )

    // 선택 상태에 따라 폰트 스타일 결정
    val initialFontWeight = if (selected) {
        PrexTheme.typeScale.textStrongM
    } else {
        PrexTheme.typeScale.textRegularM
    }

    // 텍스트 크기를 측정하여 고정 크기를 결정하기 위한 상태
    var chipSize by remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = Modifier
            .singleClickable { onClick(text) }
            .height(32.dp)
            .background(backgroundColor, CircleShape)
            .thenIf(borderColor != Color.Transparent) {
                border(1.dp, borderColor, CircleShape)
            }
            .onGloballyPositioned { coordinates ->
                // 초기 측정 시점(첫 렌더링)의 크기만 저장하여 고정
                if (chipSize == IntSize.Zero) {
                    chipSize = coordinates.size
                }
            }
            .thenIf(chipSize != IntSize.Zero) {
                // Changing chipSize recomposes the chip with an explicit width and height,
                // converted from pixels to dp, which pins it to its first measured bounds.
                size(chipSize.width.toDp(), chipSize.height.toDp())
            }
    ) {

        PrexText(
            text = text,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 16.dp),
            color = textColor,
            // 초기 크기 측정 단계에서는 가장 굵은 폰트로, 측정 후에는 실제 선택 상태에 맞춰 변경
            style = if (chipSize == IntSize.Zero) {
                // For example, an unselected tab is first laid out in textStrongM and measured. It
                // then recomposes in textRegularM within that same width, so switching tabs never
                // shifts the neighboring chip.
                PrexTheme.typeScale.textStrongM
            } else {
                initialFontWeight
            }
        )

        // The badge is off by default and is not enabled by TradeHistoryTabOverview. When shown,
        // it is a 5.dp red dot inset 7.dp from the top and 9.dp from the end.
        if (showBadge) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 7.dp,
                        end = 9.dp
                    )
                    .size(5.dp)
                    .background(PrexTheme.color.productSellRed, CircleShape)
            )
        }
    }
}
