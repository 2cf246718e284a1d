/*
 * Draws the header of a position feed card: an avatar with the username, a ranking or influencer
 * badge, an optional three-dot menu, and a second line holding the posting time and an optional
 * "From [name] feed" label. PositionFeedCardHeader reads a sheet controller and a feed slot from
 * composition locals; the slot builds the test ids and the controller opens one of two bottom
 * sheets from the menu. The second line is measured inside BoxWithConstraints, and whatever width
 * is left goes to ellipsizeMiddleString for the name. The avatar comes from UserIcon, which picks
 * a VIP or regular drawable for BaseUserIcon; BaseUserIcon overlays a "Me" pill when isMine.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.example.composeutils.text.ellipsizeMiddleString
import com.fenrolix.android.entities.feed.ReportType
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.userProfile.composable.InfluencerBadge
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.component.PnLRanking
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.pnLRanking
import com.fenrolix.core.component.PnLRankingBadge
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Every interaction goes out through callbacks. The three sheet actions are used only on the
 * owner's menu, and onReport only on the menu other users see. With the default empty
 * displayShortName and showFeedSymbol false, the second line shows only postedAt.
 */
@Composable
fun PositionFeedCardHeader(
    isMine: Boolean,
    isVip: Boolean,
    isInfluencer: Boolean,
    username: String,
    postedAt: String,
    ranking: PnLRanking?,
    displayShortName: String = "", // for "From [feedName]" text
    showFeedSymbol: Boolean = false,
    showMoreButton: Boolean = true,
    isMoreEnabled: Boolean = true,
    onReport: (reportType: ReportType) -> Unit = {},
    onClickUserInfo: () -> Unit = {},
    onSheetAction1: () -> Unit = {},
    onSheetAction2: () -> Unit = {},
    onSheetAction3: () -> Unit = {},
    onClickFeedSymbol: () -> Unit = {},
) {
    // The sheet controller is captured here so the ellipsis click handler can open a sheet and
    // hand the same controller to the sheet content.
    val controller = LocalSheetController.current
    // The feed slot is passed into each FeedAID id, so the same header gets distinct test ids in
    // different feed slots.
    val feedSlot = LocalFeedSlotProvider.current
    Row(
        modifier = Modifier.fillMaxWidth(), 
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // user Icon & user name
        Row(
            modifier = Modifier.singleClickable(onClickUserInfo),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar sits in the same clickable row as the name, so tapping either one calls
            // onClickUserInfo.
            UserIcon(isMine, isVip)
            Spacer(modifier = Modifier.width(4.dp))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    PrexText(
                        modifier = Modifier.taid(FeedAID.socialFeedUserName(feedSlot)),
                        text = username,
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                        style = PrexTheme.typeScale.textStrongXS
                    )
                    // A ranking badge takes precedence over the influencer badge, but only for
                    // rank 100 or better. For example, rank 1 shows PnLRankingBadge. Rank 101, or
                    // a null ranking, falls through to InfluencerBadge, and only when isInfluencer
                    // is true.
                    if (ranking != null && ranking.rank <= 100) {
                        Spacer(modifier = Modifier.width(4.dp))
                        PnLRankingBadge(ranking)
                    } else {
                        if (isInfluencer) {
                            Spacer(modifier = Modifier.width(4.dp))
                            InfluencerBadge()
                        }
                    }
                    // The weighted spacer takes up the remaining row width, which pushes the
                    // ellipsis icon to the end of the name row.
                    Spacer(modifier = Modifier.weight(1f))
                    //3dots
                    if (showMoreButton) {
                        PrexIcon(
                            modifier = Modifier
                                .taid(FeedAID.socialFeedEllipsis(feedSlot))
                                .size(16.dp)
                                .singleClickable {
                                    // When isMoreEnabled is false, the icon is still drawn and
                                    // still receives clicks, but nothing opens and the tint
                                    // switches to the disabled colour.
                                    if(isMoreEnabled) {
                                        // Owners get the more-actions sheet; everyone else gets
                                        // the report sheet.
                                        if (isMine) {
                                            controller.openSheet(
                                                CommonBottomSheet
                                            ) {
                                                // The positional arguments are the controller, then
                                                // onSheetAction1, onSheetAction3 and onSheetAction2
                                                // in that order. The result of the call is invoked
                                                // with () inside the sheet content lambda.
                                                PositionFeedCardHeaderMoreSheetContent(
                                                    controller,
                                                    { onSheetAction1() },
                                                    { onSheetAction3() },
                                                    { onSheetAction2() },
                                                )()
                                            }
                                        } else {
                                            controller.openSheet(
                                                CommonBottomSheet
                                            ) {
                                                // Whatever ReportType the report sheet passes back
                                                // is forwarded unchanged to onReport.
                                                ReportBottomSheetContent(
                                                    sheetController = controller,
                                                    onClickReport = { onReport(it) }
                                                )()
                                            }
                                        }
                                    }
                                },
                            resId = R.drawable.ic_general_more_24,
                            tint = if (isMoreEnabled) PrexTheme.fdsColor.contentDefaultLevel2
                            else PrexTheme.fdsColor.contentInteractionDisabled,
                        )
                    }
                }
                // BoxWithConstraints exposes maxWidth for the full second line, which is the width
                // budget the label math below uses.
                Spacer(modifier = Modifier.height(1.dp))
                BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                    val measurer = rememberTextMeasurer()
                    val density = LocalDensity.current

                    // calculate width
                    val availableWidthPx = with(density) { maxWidth.toPx() }
                    // postedAt is measured with textRegularXS, the same style it is drawn with
                    // below, so the subtraction matches what is actually rendered.
                    val postedAtWidth = measurer.measure(postedAt, PrexTheme.typeScale.textRegularXS).size.width

                    // calculate item paddings
                    val originalLabelWidth = if (showFeedSymbol) {
                        // The 4dp value stands for the two 4dp spacers around the dot, and the 2dp
                        // value stands for the two spacers on either side of the name.
                        val symbolPadding = with(density) { 4.dp.toPx() }
                        val mediumSymbolPadding = with(density) { 2.dp.toPx() }
                        // These measurement styles must stay in step with the PrexText styles in
                        // the label row, or the name will be given the wrong width.
                        val separateSymbolWidth = measurer.measure("·", PrexTheme.typeScale.textRegularS).size.width
                        val fromPrefixWidth = measurer.measure("From", PrexTheme.typeScale.textRegularS).size.width
                        val feedLabelWidth = measurer.measure("feed", PrexTheme.typeScale.textRegularS).size.width

                        // The sum mirrors the label layout: 4dp, dot, 4dp, "From", 2dp, name, 2dp,
                        // "feed". For example, at density 2 the paddings are 8+8+4+4=24px; with
                        // the dot at 10px, "From" at 40px and "feed" at 30px, the fixed part is
                        // 104px.
                        2 * symbolPadding + separateSymbolWidth + fromPrefixWidth + mediumSymbolPadding + mediumSymbolPadding + feedLabelWidth
                    } else {0f}

                    // Continuing the example, a 300px line with a 100px postedAt leaves
                    // 300-100-104=96px for the feed name. When the label is hidden,
                    // originalLabelWidth is 0 and the name gets everything after postedAt.
                    val availableWidthForname = availableWidthPx - postedAtWidth - originalLabelWidth
                    // get ellipsized string. Use `remember` to prevent duplicate ellipsize calculation.
                    val textStyle = PrexTheme.typeScale.textStrongS
                    // The remember keys are the name and the computed width, so the ellipsis is
                    // recomputed only when one of those changes, not on every recomposition.
                    val ellipsizedText = remember(displayShortName, availableWidthForname) {
                        // textStrongS is the style the name is rendered with below, so the cut is
                        // measured the way the text is drawn.
                        ellipsizeMiddleString(
                            text = displayShortName,
                            maxWidth = availableWidthForname,
                            measurer = measurer,
                            style = textStyle
                        )
                    }

                    // The order here, time then dot then label, is the order the width calculation
                    // above assumes.
                    Row(
                        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                    ) {
                        // posted at
                        PrexText(
                            modifier = Modifier.taid(FeedAID.socialFeedUpdateDate(feedSlot))
                                .singleClickable(onClickUserInfo)
                            ,
                            text = postedAt,
                            color = PrexTheme.fdsColor.contentDefaultLevel1,
                            style = PrexTheme.typeScale.textRegularXS,
                        )

                        // From [feedName] feed
                        if (showFeedSymbol) {
                            // This block appears only under the same showFeedSymbol flag that
                            // decided whether the label width was reserved.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                Spacer(modifier = Modifier.width(4.dp))
                                PrexText(
                                    text = "·",
                                    color = PrexTheme.fdsColor.contentDefaultLevel1,
                                    style = PrexTheme.typeScale.textRegularS,
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                // Only the "From name feed" group calls onClickFeedSymbol; the dot
                                // and its spacers are outside this clickable row.
                                Row(
                                    modifier = Modifier.singleClickable { onClickFeedSymbol() },
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start,
                                ) {
                                    PrexText(
                                        text = "From",
                                        color = PrexTheme.fdsColor.contentDefaultLevel1,
                                        style = PrexTheme.typeScale.textRegularS,
                                    )
                                    Spacer(modifier = Modifier.width(2.dp))
                                    // The ellipsized name is shown rather than displayShortName,
                                    // so a long name shrinks in the middle instead of pushing the
                                    // line wider.
                                    PrexText(
                                        text = ellipsizedText, // Use ellipsized name
                                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                                        style = PrexTheme.typeScale.textStrongS,
                                    )
                                    Spacer(modifier = Modifier.width(2.dp))
                                    PrexText(
                                        text = "feed",
                                        color = PrexTheme.fdsColor.contentDefaultLevel1,
                                        style = PrexTheme.typeScale.textRegularS,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Ranking 1 is within the top 100, so this preview shows the PnL ranking badge next to the name.
 */
@Preview
@Composable
private fun PositionFeedCardHeaderPreview_Default() {
    PositionFeedCardHeader(
        isMine = false, isVip = false, isInfluencer = false, username = "username", 
        postedAt = "Jan 2 at 5:10 UTC", ranking = 1.pnLRanking()
    )
}

@Preview
@Composable
private fun PositionFeedCardHeaderPreview_IsMine() {
    // With isMine true, this preview shows the "Me" pill on the avatar and gives the ellipsis the
    // owner's sheet.
    PositionFeedCardHeader(
        isMine = true, isVip = false, isInfluencer = false, username = "myUsername",
        postedAt = "Jan 2 at 5:10 UTC", ranking = 1.pnLRanking()
    )
}

@Preview
@Composable
private fun PositionFeedCardHeaderPreview_IsVip() {
    // With isVip true, this preview shows the VIP avatar drawable instead of the regular one.
    PositionFeedCardHeader(
        isMine = false, isVip = true, isInfluencer = false, username = "vipUsername",
        postedAt = "Jan 2 at 5:10 UTC", ranking = 1.pnLRanking()
    )
}

@Preview
@Composable
private fun PositionFeedCardHeaderPreview_IsMineAndIsVip() {
    // This preview combines the VIP avatar with the "Me" pill.
    PositionFeedCardHeader(
        isMine = true, isVip = true, isInfluencer = false, username = "myVipUsername",
        postedAt = "Jan 2 at 5:10 UTC", ranking = 1.pnLRanking()
    )
}

@Preview
@Composable
private fun PositionFeedCardHeaderPreview_IsInfluencer() {
    // Ranking 101 is outside the top 100, so the else branch runs and this preview shows the
    // influencer badge instead.
    PositionFeedCardHeader(
        isMine = false, isVip = true, isInfluencer = true, username = "vipUsername",
        postedAt = "Jan 2 at 5:10 UTC", ranking = 101.pnLRanking()
    )
}

/**
 * isVip picks the drawable and isMine controls the "Me" pill. Both variants share one layout
 * through BaseUserIcon.
 */
@Composable
internal fun UserIcon(isMine: Boolean, isVip: Boolean) {
    if (isVip) VipUserIcon(isMine) else BasicUserIcon(isMine)
}

@Composable
private fun BaseUserIcon(
    isMine: Boolean,
    @DrawableRes iconResId: Int
) {
    // The 32dp box holds a 28dp avatar, leaving room around it for the pill overlay.
    Box(
        modifier = Modifier.size(32.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The avatar is centered. When isMine is true, thenIf adds a BottomCenter alignment to the
        // avatar's modifier as well.
        PrexIcon(
            modifier = Modifier
                .size(28.dp)
                .align(Alignment.Center)
                .thenIf(isMine) {
                    align(Alignment.BottomCenter)
                },
            resId = iconResId,
        )
        // The padding before the border adds 2dp outside the pill, which lifts it 2dp above the
        // bottom edge of the box. The padding after the background is the pill's inner horizontal
        // spacing. A 1000dp corner radius keeps both ends fully round whatever height the pill
        // takes.
        if (isMine) {
            Box(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 2.dp
                    )
                    .border(
                        width = 1.dp,
                        color = PrexTheme.fdsColor.borderDefaultLevel2,
                        shape = RoundedCornerShape(1000.dp)
                    )
                    .background(
                        color = PrexTheme.fdsColor.bgDefaultLevel2,
                        shape = RoundedCornerShape(1000.dp)
                    )
                    .padding(
                        horizontal = 4.dp,
                        vertical = 0.dp
                    )
                    .align(Alignment.BottomCenter),
                contentAlignment= Alignment.Center,
            ) {
                // The label is textXXS switched to semi-bold, so it fits within the narrow pill.
                PrexText(
                    text = "Me",
                    color = PrexTheme.fdsColor.contentDefaultLevel5,
                    style = PrexTheme.typeScale.textXXS.copy(
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
    }
}

/**
 * This is the VIP variant; only the avatar drawable differs from the regular one.
 */
@Composable
private fun VipUserIcon(isMine: Boolean) {
    BaseUserIcon(isMine, R.drawable.ic_vip_user_avatar_28)
}

@Preview(name = "IsMine")
@Composable
private fun VipUserIconIsMinePreview() {
    VipUserIcon(true)
}

@Preview(name = "Default")
@Composable
private fun VipUserIconPreview() {
    VipUserIcon(false)
}

/**
 * This is the regular variant, using the standard 28dp avatar drawable.
 */
@Composable
private fun BasicUserIcon(isMine: Boolean) {
    BaseUserIcon(isMine, R.drawable.ic_regular_user_avatar_28)
}

@Preview(name = "IsMine")
@Composable
private fun BasicUserIconIsMinePreview() {
    BasicUserIcon(true)
}

@Preview(name = "Default")
@Composable
private fun BasicUserIconPreview() {
    BasicUserIcon(false)
}
