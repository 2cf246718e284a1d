/*
 * Renders a feed section that shows one symbol's live profit-and-loss positions as cards under a
 * title. The entry composable turns its optional click callback into a non-null one and passes the
 * position list to the list composable. The list composable shows one static card or a vertically
 * flipping pager, depending on the item count. Each card is drawn by the same banner composable: a
 * user icon, the nickname with either an active marker or the close text, and the P&L text with a
 * side badge. One file-level banner height is shared by the live layout and the previews.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.presentations.ui.order.form.widget.BannerItemUiMetaValues
import com.fenrolix.android.prex.presentations.ui.order.form.widget.FeedVerticalBannerPager
import com.fenrolix.android.prex.presentations.ui.userProfile.composable.PositionSideBadge
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.statusBadge.GreenDot
import com.fenrolix.library.fds.parts.statusBadge.RedDotStatusBadgeSize
import com.fenrolix.library.fds.parts.text.FDSText
import kotlin.time.Duration.Companion.seconds

// 심볼별 Live P&L 포지션을 배너로 표시 (여러 개면 세로 롤링 배너)

@Composable
fun FeedSymbolLivePnlShoutOut(
    modifier: Modifier = Modifier,
    ro: FeedItemRO.SymbolLivePnlRO,
    onItemClick: ((FeedItemRO.SymbolLivePnlRO.LivePnlRO) -> Unit)? = null,
) {
    // The 24dp top padding separates the section from whatever sits above it in the feed; the list
    // then adds a 16dp spacer between the title and the first card.
    Column(
        modifier
            .fillMaxWidth()
            .background(color = FdsThemeImpl.fdsColor.bgDefaultLevel0)
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FDSText(
            "${ro.shortSymbol} Live P&L",
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.textStrongL
        )
        // Shadows the nullable parameter with a non-null function, so the list and its click
        // lambdas never null-check; when the caller passes null, clicks are still consumed but do
        // nothing. Keying remember on the callback means a new caller lambda yields a new wrapper,
        // which in turn renews the per-card click lambdas keyed on it.
        val onItemClick = remember(onItemClick) {
            fun(ro: FeedItemRO.SymbolLivePnlRO.LivePnlRO) { onItemClick?.invoke(ro) }
        }
        FeedSymbolLivePnlBannerList(
            list = ro.livePnls,
            onItemClick = onItemClick
        )
    }
}

@Composable
fun FeedSymbolLivePnlBannerList(
    list: List<FeedItemRO.SymbolLivePnlRO.LivePnlRO>,
    onItemClick: (FeedItemRO.SymbolLivePnlRO.LivePnlRO) -> Unit
) {
    // No remember keys are needed because bannerHeight is a file-level constant, so one modifier
    // chain is reused across recompositions and each card adds its own click handler on top of it.
    val bannerModifier = remember {
        Modifier
            .fillMaxWidth()
            .height(bannerHeight)
    }
    val shape = RoundedCornerShape(4.dp)
    // These values drive the pager: each slot is bannerHeight tall, 8dp of the next card peeks in,
    // and cards flip every 1.7 seconds with a 300ms animation. They are read only in the
    // multi-item branch.
    val itemMetas = BannerItemUiMetaValues(
        itemHeight = bannerHeight,
        itemTopPeekHeight = 8.dp,
        bannerFlipDelay = 1.7.seconds,
        animationDurationInMillis = 300,
        cornerShape = shape
    )
    // The gap below the section; the single-card branch uses it as is, the pager branch passes it
    // through calculateBottomSpace.
    val bottomSpaceHeight = 24.dp

    Spacer(Modifier.height(16.dp))
    // Only exactly one item avoids the pager, so an empty list also goes down the pager branch,
    // with no items.
    if (list.size == 1) {
        val ro = list.first()
        // The click lambda is remembered per item and callback, so a recomposition with the same
        // item and handler hands singleClickable the same lambda.
        FeedSymbolLivePnlBanner(
            modifier = bannerModifier.singleClickable(onClick = remember(ro, onItemClick) { { onItemClick(ro) } }),
            isVip = ro.isVip,
            nickname = ro.nickname,
            isPositionOpen = ro.isPositionOpen,
            displayCloseInfo = ro.displayCloseInfo,
            displayPnlPct = ro.displayPnlPct,
            side = ro.side,
            shape = shape
        )
        Spacer(Modifier.height(bottomSpaceHeight))
    } else {
        // Each page renders the same card as the single case, so a change to the card's arguments
        // has to be made at both call sites.
        FeedVerticalBannerPager(
            items = list,
            values = itemMetas,
            itemContent = { ro ->
                FeedSymbolLivePnlBanner(
                    modifier = bannerModifier.singleClickable(onClick = remember(onItemClick, ro) { { onItemClick(ro) } }),
                    isVip = ro.isVip,
                    nickname = ro.nickname,
                    isPositionOpen = ro.isPositionOpen,
                    displayCloseInfo = ro.displayCloseInfo,
                    displayPnlPct = ro.displayPnlPct,
                    side = ro.side,
                    shape = shape
                )
            }
        )

        // The bottom gap comes from calculateBottomSpace with the pager values rather than the raw
        // 24dp, so spacing in this branch follows itemMetas.
        Spacer(Modifier.height(itemMetas.calculateBottomSpace(bottomSpaceHeight)))
    }
}

/**
 * Takes the item's fields one by one, so it can be called without building a LivePnlRO, as the
 * first three previews do.
 */
@Composable
fun FeedSymbolLivePnlBanner(
    modifier: Modifier,
    isVip: Boolean,
    nickname: String,
    isPositionOpen: Boolean,
    displayCloseInfo: String,
    displayPnlPct: String,
    side: PositionSide,
    shape: RoundedCornerShape
) {
    // With the 76dp height that callers apply and 16dp of vertical padding on each side, the
    // content row gets 44dp for the two text lines of PositionInfo and PnlInfo.
    PrexCard(modifier, shape = shape,
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel0,
        border = BorderStroke(1.dp, PrexTheme.fdsColor.borderDefaultLevel2),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 16.dp)) {
        Row(
            Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isMine is always false here; only the VIP flag varies per card.
            UserIcon(
                isMine = false,
                isVip = isVip
            )
            Spacer(Modifier.width(8.dp))
            // With weight 1f, the Row measures the icon, spacers and PnlInfo first and gives this
            // column the width that is left. A long nickname is then ellipsized instead of pushing
            // the P&L text off the card.
            PositionInfo(
                modifier = Modifier.weight(1f),
                nickname = nickname,
                isPositionOpen = isPositionOpen,
                displayCloseInfo = displayCloseInfo
            )
            Spacer(Modifier.width(8.dp))
            // wrapContentWidth keeps the P&L string at its natural width; because it is measured
            // before the weighted column, a very long value shrinks the room left for the
            // nickname.
            PnlInfo(
                modifier = Modifier.wrapContentWidth(),
                displayPnlPct = displayPnlPct,
                side = side
            )
        }
    }
}

@Composable
private fun PositionInfo(
    modifier: Modifier,
    nickname: String,
    isPositionOpen: Boolean,
    displayCloseInfo: String
) {
    Column(modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The ellipsis only takes effect because the parent bounds this column's width through the
        // weight.
        FDSText(
            nickname,
            color = FdsThemeImpl.fdsColor.contentDefaultLevel3,
            overflow = TextOverflow.Ellipsis,
            style = FdsThemeImpl.typeScale.textStrongL
        )
        Spacer(Modifier.height(2.dp))
        // An open position shows a green dot with the fixed "Active" label and ignores
        // displayCloseInfo. Only a closed position shows that text, so it may be empty for open
        // items, as in the previews.
        if (isPositionOpen) {
            Row(
                Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The row aligns its children to the top, but the dot is centered vertically so it
                // lines up with the middle of the label text.
                GreenDot(
                    Modifier.align(Alignment.CenterVertically),
                    size = RedDotStatusBadgeSize
                )
                Spacer(Modifier.width(5.dp))
                FDSText(
                    "Active",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel2,
                    style = FdsThemeImpl.typeScale.textRegularS
                )
            }
        } else {
            FDSText(
                displayCloseInfo,
                color = FdsThemeImpl.fdsColor.contentDefaultLevel2,
                style = FdsThemeImpl.typeScale.textRegularS
            )
        }
    }
}

@Composable
private fun PnlInfo(
    modifier: Modifier,
    displayPnlPct: String,
    side: PositionSide
) {
    // End alignment right-aligns both the P&L text and the side badge beneath it against the
    // card's end edge.
    Column(modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        FDSText(
            displayPnlPct,
            color = FdsThemeImpl.fdsColor.contentStatePositive,
            style = FdsThemeImpl.typeScale.textStrongL
        )
        Spacer(Modifier.height(4.dp))
        PositionSideBadge(side)
    }
}
/////////////////////////////// Previews

private val bannerHeight = 76.dp

/**
 * Closed-position case: the second line shows displayCloseInfo instead of the active marker.
 */
@Preview(showBackground = true, backgroundColor = 0xFF3E3C3C)
@Composable
fun FeedSymbolLivePnlBannerPreview() {
    FeedSymbolLivePnlBanner(
        modifier = Modifier
            .fillMaxWidth()
            .height(bannerHeight),
        isVip = true,
        nickname = "Test User #1",
        isPositionOpen = false,
        displayCloseInfo = "Closed 30m ago",
        displayPnlPct = "+1,099,102 (+99.12%)",
        side = PositionSide.LONG,
        shape = RoundedCornerShape(4.dp)
    )
}

@Preview(showBackground = true, backgroundColor = 0xFF3E3C3C)
@Composable
fun FeedSymbolLivePnlBannerPreview_Open() {
    // Open-position case with an empty displayCloseInfo, which is never shown while isPositionOpen
    // is true.
    FeedSymbolLivePnlBanner(
        modifier = Modifier
            .fillMaxWidth()
            .height(bannerHeight),
        isVip = true,
        nickname = "Open Test User #1",
        isPositionOpen = true,
        displayCloseInfo = "",
        displayPnlPct = "+1,099,102 (+99.12%)",
        side = PositionSide.SHORT,
        shape = RoundedCornerShape(4.dp)
    )
}

@Preview(showBackground = true, backgroundColor = 0xFF3E3C3C)
@Composable
fun FeedSymbolLivePnlBannerPreview_LongPnl() {
    // Exercises the ellipsis path: the long nickname must truncate while the P&L text keeps its
    // full width. displayCloseInfo is set but stays hidden because the position is open.
    FeedSymbolLivePnlBanner(
        modifier = Modifier
            .fillMaxWidth()
            .height(bannerHeight),
        isVip = true,
        nickname = "Open Test User with very long name #1",
        isPositionOpen = true,
        displayCloseInfo = "Closed 30m ago",
        displayPnlPct = "+1,099,102 (+99.12%)",
        side = PositionSide.LONG,
        shape = RoundedCornerShape(4.dp)
    )
}

@Preview(showBackground = true, backgroundColor = 0xFF3E3C3C)
@Composable
fun FeedSymbolLivePnlBannerListPreview() {
    // Three items, so the list takes the pager branch and the derived bottom gap.
    val list = listOf(
        FeedItemRO.SymbolLivePnlRO.LivePnlRO(
            symbol = "BTCUSDT.PERP",
            profileId = "1",
            nickname = "Test User #1",
            isVip = true,
            side = PositionSide.LONG,
            displayCloseInfo = "Closed 30m ago",
            pnl = PrexNumber.fromString("1,099,102"),
            pnlPct = PrexNumber.fromString("99.12"),
            displayPnlPct = "+1,099,102 (+99.12%)"
        ),
        FeedItemRO.SymbolLivePnlRO.LivePnlRO(
            symbol = "BTCUSDT.PERP",
            profileId = "2",
            nickname = "Test User #2",
            isVip = false,
            side = PositionSide.SHORT,
            displayCloseInfo = "",
            pnl = PrexNumber.fromString("1,099,102"),
            pnlPct = PrexNumber.fromString("99.12"),
            displayPnlPct = "+1,099,102 (+99.12%)"
        ),
        FeedItemRO.SymbolLivePnlRO.LivePnlRO(
            symbol = "BTCUSDT.PERP",
            profileId = "3",
            nickname = "Test User #3",
            isVip = false,
            side = PositionSide.LONG,
            displayCloseInfo = "",
            pnl = PrexNumber.fromString("1,099,102"),
            pnlPct = PrexNumber.fromString("99.12"),
            displayPnlPct = "+1,099,102 (+99.12%)"
        )
    )
    // A remembered no-op fills the non-null click parameter and keeps the same instance across
    // recompositions.
    val onItemClick = remember { fun(_: FeedItemRO.SymbolLivePnlRO.LivePnlRO) {} }
    FeedSymbolLivePnlBannerList(list, onItemClick)
}

@Preview(showBackground = true, backgroundColor = 0xFF3E3C3C)
@Composable
fun FeedSymbolLivePnlBannerListPreview_Single() {
    // One item, so the list takes the static single-card branch with the plain 24dp bottom gap.
    val list = listOf(
        FeedItemRO.SymbolLivePnlRO.LivePnlRO(
            symbol = "BTCUSDT.PERP",
            profileId = "1",
            nickname = "Test User #1",
            isVip = true,
            side = PositionSide.LONG,
            displayCloseInfo = "Closed 30m ago",
            pnl = PrexNumber.fromString("1,099,102"),
            pnlPct = PrexNumber.fromString("99.12"),
            displayPnlPct = "+1,099,102 (+99.12%)"
        )
    )
    val onItemClick = remember { fun(_: FeedItemRO.SymbolLivePnlRO.LivePnlRO) {} }
    FeedSymbolLivePnlBannerList(list, onItemClick)
}

/**
 * onItemClick defaults to null, which the shout-out wraps into a handler that ignores clicks.
 */
@Preview(showBackground = true, backgroundColor = 0xFF3E3C3C)
@Composable
fun FeedSymbolLivePnlShoutOut_Preview(
    onItemClick: ((FeedItemRO.SymbolLivePnlRO.LivePnlRO) -> Unit)? = null
) {
    // Three positions, so the title is followed by the flipping pager.
    val ro = FeedItemRO.SymbolLivePnlRO(
        shortSymbol = "BTC",
        livePnls = listOf(
            FeedItemRO.SymbolLivePnlRO.LivePnlRO(
                symbol = "BTCUSDT.PERP",
                profileId = "1",
                nickname = "Test User #1",
                isVip = true,
                side = PositionSide.LONG,
                displayCloseInfo = "Closed 30m ago",
                pnl = PrexNumber.fromString("1,099,102"),
                pnlPct = PrexNumber.fromString("99.12"),
                displayPnlPct = "+1,099,102 (+99.12%)"
            ),
            FeedItemRO.SymbolLivePnlRO.LivePnlRO(
                symbol = "BTCUSDT.PERP",
                profileId = "2",
                nickname = "Test User #2",
                isVip = false,
                side = PositionSide.SHORT,
                displayCloseInfo = "",
                pnl = PrexNumber.fromString("1,099,102"),
                pnlPct = PrexNumber.fromString("99.12"),
                displayPnlPct = "+1,099,102 (+99.12%)"
            ),
            FeedItemRO.SymbolLivePnlRO.LivePnlRO(
                symbol = "BTCUSDT.PERP",
                profileId = "3",
                nickname = "Test User #3",
                isVip = false,
                side = PositionSide.LONG,
                displayCloseInfo = "",
                pnl = PrexNumber.fromString("1,099,102"),
                pnlPct = PrexNumber.fromString("99.12"),
                displayPnlPct = "+1,099,102 (+99.12%)"
            )
        )
    )
    // The title reads "BTC Live P&L", built from shortSymbol.
    FeedSymbolLivePnlShoutOut(
        modifier = Modifier.fillMaxWidth(),
        ro = ro,
        onItemClick = onItemClick
    )
}

@Preview(showBackground = true, backgroundColor = 0xFF3E3C3C)
@Composable
fun FeedSymbolLivePnlShoutOut_Preview_Single() {
    // A single position through the whole section, leaving onItemClick at its null default.
    val ro = FeedItemRO.SymbolLivePnlRO(
        shortSymbol = "BTC",
        livePnls = listOf(
            FeedItemRO.SymbolLivePnlRO.LivePnlRO(
                symbol = "BTCUSDT.PERP",
                profileId = "1",
                nickname = "Test User #1",
                isVip = true,
                side = PositionSide.LONG,
                displayCloseInfo = "Closed 30m ago",
                pnl = PrexNumber.fromString("1,099,102"),
                pnlPct = PrexNumber.fromString("99.12"),
                displayPnlPct = "+1,099,102 (+99.12%)"
            )
        )
    )
    FeedSymbolLivePnlShoutOut(
        modifier = Modifier,
        ro = ro
    )
}
