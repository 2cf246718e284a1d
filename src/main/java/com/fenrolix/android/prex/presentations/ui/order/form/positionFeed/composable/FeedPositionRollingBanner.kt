/*
 * Shows top traders' positions as a vertically rolling banner, one fixed-height card per position,
 * and reports which position the user taps. FeedPositionRollingBanner bundles the card height,
 * peek height, flip delay, animation length and corner shape into one BannerItemUiMetaValues. It
 * hands that and the list to FeedVerticalBannerPager, which calls back once per item to draw a
 * PositionItem. The same height and shape values reach both the pager and each card, so the two
 * agree on item size and corners. A preview draws a single card with sample data.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.order.form.widget.BannerItemUiMetaValues
import com.fenrolix.android.prex.presentations.ui.order.form.widget.FeedVerticalBannerPager
import com.fenrolix.android.prex.presentations.ui.userProfile.composable.PositionSideBadge
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.widget.TopTradersPositionsRO
import com.fenrolix.core.utils.getOrdinal
import com.fenrolix.library.fds.foundation.click.singleClickable

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Time each banner item stays before the pager flips to the next, passed as bannerFlipDelay.
 */
private val flipDelay = 2.5.toDuration(DurationUnit.SECONDS)
/**
 * Used both as the pager's itemHeight and as the card's fixed height in PositionItem, so changing
 * it resizes both together and keeps pages and cards the same size.
 */
private val cardHeight = 97.dp
/**
 * Passed to the pager as itemTopPeekHeight.
 */
private val cardTopPeekHeight = 8.dp

/**
 * The caller's modifier applies only to the outer Column, not to each card. A tap on any card
 * calls onClickBannerItem with that card's position.
 */
@Composable
fun FeedPositionRollingBanner(
    modifier: Modifier = Modifier,
    list: List<TopTradersPositionsRO.Position>,
    onClickBannerItem: (TopTradersPositionsRO.Position) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A single shape instance is used both for the pager values and for every card, so their
        // corner radii stay identical.
        val shape = RoundedCornerShape(4.dp)
        val values = BannerItemUiMetaValues(
            itemHeight = cardHeight,
            itemTopPeekHeight = cardTopPeekHeight,
            bannerFlipDelay = flipDelay,
            animationDurationInMillis = 300,
            cornerShape = shape,
        )
        Spacer(modifier = Modifier.height(16.dp))
        FeedVerticalBannerPager(
            items = list,
            values = values
        ) {
            // Keyed on the item and the callback, so the wrapper lambda is reused across
            // recompositions of the same page. It is rebuilt only when either key changes, so a
            // tap always reports the item currently shown.
            val onClickItem = remember(it, onClickBannerItem) {
                { onClickBannerItem(it) }
            }
            PositionItem(
                modifier = Modifier.singleClickable(
                    onClick = onClickItem
                ),
                position = it,
                shape = shape
            )
        }
        // The bottom gap is not a fixed size. It is computed from the banner values with 14.dp as
        // input, so it follows any change to the card or peek heights.
        Spacer(modifier = Modifier.height(values.calculateBottomSpace(14.dp)))
    }
}

/**
 * Draws one position as a card of exactly cardHeight. It has three rows: symbol and side, entry
 * price and opened-at time, then trader and leaderboard rank, with a divider between the second
 * and third rows.
 */
@Composable
private fun PositionItem(
    modifier: Modifier = Modifier,
    position: TopTradersPositionsRO.Position,
    shape: RoundedCornerShape,
) {
    // The height is fixed, so with 8.dp of vertical padding on each side the inner Column has 97 -
    // 16 = 81.dp for all three rows, the divider and the spacers.
    PrexCard(
        modifier = modifier
            .fillMaxWidth()
            .height(cardHeight),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        border = BorderStroke(
            1.dp,
            color = PrexTheme.fdsColor.borderDefaultLevel1
        ),
        shape = shape,
        contentPadding = PaddingValues(
            horizontal = 12.dp,
            vertical = 8.dp,
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The symbol icon is loaded from position.symbolIconUrl and drawn over a dark gray
                // circle of the same 20.dp size.
                SymbolImage(
                    modifier = Modifier
                        .size(20.dp)
                        .background(Color.DarkGray, CircleShape),
                    model = position.symbolIconUrl,
                )
                Spacer(modifier = Modifier.width(4.dp))
                PrexText(
                    text = position.symbolDisplayName,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularM.copy(
                        fontWeight = FontWeight.SemiBold
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Badge drawn from the position's PositionSide value, for example SHORT in the
                // preview.
                PositionSideBadge(
                    side = position.side
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexText(
                    text = "Entry price",
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    style = PrexTheme.typeScale.textRegularS
                )
                Spacer(modifier = Modifier.width(4.dp))
                PrexText(
                    text = position.displayEntryPrice,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularM
                )
                // The weighted spacer takes all the width left in the row, pushing the opened-at
                // text to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                PrexText(
                    text = position.displayOpenedAt,
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularS
                )
            }

            // This spacer and the one after the divider carry equal weight, so the height left
            // over in the fixed 81.dp column is split evenly above and below the divider.
            Spacer(modifier = Modifier.weight(1f))
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = PrexTheme.fdsColor.borderDefaultLevel1
            )
            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexIcon(
                    modifier = Modifier.size(12.dp),
                    resId = R.drawable.old_ic_copy_trading_user,
                    tint = PrexTheme.fdsColor.contentDefaultLevel2
                )
                Spacer(modifier = Modifier.width(2.dp))
                // Weight 1f gives the nickname only the width left after the fixed-size icons, dot
                // and rank text. A long nickname is squeezed with ellipsis overflow instead of
                // pushing the rank out of the row.
                PrexText(
                    modifier = Modifier.weight(1f),
                    text = position.nickname,
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularS,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.width(4.dp))
                PrexText(
                    text = "•",
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularS
                )
                Spacer(modifier = Modifier.width(4.dp))
                PrexIcon(
                    modifier = Modifier.size(16.dp),
                    resId = R.drawable.old_ic_display_and_period_leaderboard_cup,
                    tint = PrexTheme.fdsColor.contentDefaultLevel2,
                )
                Spacer(modifier = Modifier.width(2.dp))
                // The rank is followed by its English ordinal suffix, so rank 999 on the symbol shows as
                // "<symbol> P&L 999th".
                PrexText(
                    text = "${position.symbolDisplayName} P&L ${getOrdinal(position.weeklyLeaderboardRank)}",
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularS
                )
            }
        }
    }
}

/**
 * Renders one PositionItem outside the pager with a RoundedCornerShape(4.dp), the same corner size
 * the banner itself uses. The sample data has a long symbol name and nickname, a SHORT side, a
 * large entry price and rank 999.
 */
@Preview
@Composable
fun PositionItemPreview() {
    PositionItem(
        position = TopTradersPositionsRO.Position(
            "",
            "",
            "ABCDEFGHIJKLMNOP",
            "",
            "SOLLKDASJLKDFJASL",
            "",
            PositionSide.SHORT,
            "12,104,911.4",
            PrexNumber.ZERO,
            "Open 45m ago",
            999
        ),
        shape = RoundedCornerShape(4.dp)
    )
}
