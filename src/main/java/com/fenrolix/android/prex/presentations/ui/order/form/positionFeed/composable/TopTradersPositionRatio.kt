/*
 * Renders the top traders' long-versus-short section: a header whose info icon opens an
 * explanatory bottom sheet, an optional ratio bar with labels, an optional rolling banner of
 * positions, and a "View all" button. The caller passes already formatted strings and nullable
 * percentages. The ratio block depends only on both percentages being present, and the banner
 * depends only on the positions list. Taps are forwarded through three callbacks, which default to
 * no-ops. Three previews cover the long-heavier, short-heavier and tied cases.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.widget.TopTradersPositionsRO
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet

/**
 * longPercent is read on a 0 to 100 scale. Bar widths come from longPercent alone, while
 * shortPercent is used only in comparisons that pick colors and bold text.
 */
@Composable
fun TopTradersPositionRatio(
    updatedText: String,
    longPercent: Float?,
    shortPercent: Float?,
    longLabel: String,
    shortLabel: String,
    positions: List<TopTradersPositionsRO.Position>,
    onButtonClick: () -> Unit = {},
    onInfoClick: () -> Unit = {},
    onPositionClick: (TopTradersPositionsRO.Position) -> Unit = {},
) {
    // Read once per composition and captured by the info-icon click lambda, which uses it both to
    // open the sheet and to close it from the sheet's buttons.
    val sheetController = LocalSheetController.current
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                text = "Top 100 traders\' open positions",
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.fdsColor.contentDefaultLevel4
            )
            Spacer(modifier = Modifier.width(4.dp))
            PrexIcon(
                modifier = Modifier
                    .size(16.dp)
                    .singleClickable(onClick = remember(sheetController, onInfoClick) {{
                        // Both the confirm and the cancel actions only close the sheet, so the
                        // sheet works as a dismissible explanation, not a choice.
                        sheetController.openSheet(CommonBottomSheet) {
                            ConfirmBottomSheet(
                                title = "Top 100 traders\' open positions",
                                message = "Long vs. short ratio for each token, based on open positions from the top 100 traders by P&L.\nCalculated using position size and updated every 10 minutes.\nPosition cards are updated in real time and remain visible for up to 1 hour.",
                                confirmButtonText = "Done",
                                onClickConfirm = remember(sheetController) { { sheetController.closeSheet() } },
                                onClickCancel = remember(sheetController) { { sheetController.closeSheet() } }
                            )
                        }
                        // Runs after openSheet has been called, so the caller's callback fires on
                        // every info tap, after the sheet has been requested.
                        onInfoClick.invoke()
                    }}),
                resId = R.drawable.ic_info,
                tint = PrexTheme.fdsColor.contentDefaultLevel1
            )
        }

        // If either percentage is null, the updated text, the bar and the labels are all skipped,
        // but the banner and button still render. Inside this block both values are smart-cast to
        // non-null Float.
        if (longPercent != null && shortPercent != null) {
            PrexText(
                text = updatedText,
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                style = PrexTheme.typeScale.textRegularS,
                maxLines = 2,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The clip rounds the bar's ends, and the children's weights split the full row width
            // between the long and short segments.
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .height(6.dp)
                    .clip(RoundedCornerShape(8.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Converts to a 0 to 1 weight. For example, 51 becomes 0.51, leaving 0.49 for the
                // short segment.
                val longPercentFraction = longPercent * 0.01f

                // Compose's weight modifier rejects values that are not positive, so a 0% or
                // negative long share drops this segment and lets the short segment fill the bar.
                if (longPercentFraction > 0) {
                    // Uses >= while the short side uses <=, so on a tie both segments take their
                    // full accent color, and otherwise only the larger side does.
                    val longColor = if(longPercent >= shortPercent){
                        PrexTheme.fdsColor.bgAccentBuy
                    } else {
                        PrexTheme.fdsColor.bgAccentBuyTint
                    }
                    HorizontalDivider(
                        modifier = Modifier.weight(longPercentFraction),
                        thickness = 6.dp,
                        color = longColor
                    )
                }
                // Derived from the long share, not from shortPercent. With 49 and 50 the bar
                // splits 0.49 to 0.51. If longPercent exceeds 100 this goes negative, the segment
                // is skipped, and the long segment alone fills the row.
                val shortPercentFraction = 1f - longPercentFraction

                if (shortPercentFraction > 0) {
                    val shortColor = if(longPercent <= shortPercent){
                        PrexTheme.fdsColor.bgAccentSell
                    } else {
                        PrexTheme.fdsColor.bgAccentSellTint
                    }
                    HorizontalDivider(
                        modifier = Modifier.weight(shortPercentFraction),
                        thickness = 6.dp,
                        color = shortColor
                    )
                }
            }

            Box(
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    // The long label is bold only when long is strictly greater, so on a tie
                    // neither label is bold.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        PrexIcon(
                            modifier = Modifier.size(16.dp),
                            resId = R.drawable.ic_trending_up,
                            tint = PrexTheme.fdsColor.contentStatePositive
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        PrexText(
                            text = longLabel,
                            color = PrexTheme.fdsColor.contentAccentBuy,
                            style = if (longPercent > shortPercent) {
                                PrexTheme.typeScale.textRegularM.copy(fontWeight = FontWeight.SemiBold)
                            } else {
                                PrexTheme.typeScale.textRegularM
                            }
                        )
                    }
                    // Separates the long group from the short group, which is placed after it.
                    Spacer(modifier = Modifier.weight(1f))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        PrexText(
                            text = shortLabel,
                            color = PrexTheme.fdsColor.contentAccentSell,
                            style = if (longPercent < shortPercent) {
                                PrexTheme.typeScale.textRegularM.copy(fontWeight = FontWeight.SemiBold)
                            } else {
                                PrexTheme.typeScale.textRegularM
                            }
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        PrexIcon(
                            modifier = Modifier.size(16.dp),
                            resId = R.drawable.ic_trending_down,
                            tint = PrexTheme.fdsColor.contentAccentSell
                        )
                    }
                }
                // The Box sizes to its largest child, the label Row, so this text is centered over
                // the row between the two label groups.
                PrexText(modifier = Modifier.align(Alignment.Center), text = "VS", style = PrexTheme.typeScale.textRegularS, color = PrexTheme.fdsColor.contentDefaultLevel1)
            }
        } 
        // With no positions, a fixed 14dp gap takes the banner's place above the button. Banner
        // taps pass the tapped position to onPositionClick.
        if (positions.isNotEmpty()) {
            FeedPositionRollingBanner(modifier = Modifier.fillMaxWidth(), list = positions, onClickBannerItem = onPositionClick)
        } else {
            Spacer(modifier = Modifier.height(14.dp))
        }
        // The button calls onButtonClick directly, with no remember wrapper and no sheet
        // involvement.
        Button(modifier =
            Modifier.fillMaxWidth(),
            onClick = onButtonClick,
            hierarchy = ButtonHierarchy.Secondary,
            colorSet = DefaultButtonColorSet.Neutral,
            size = ButtonSize.Small(hasIcon = false),
        ) {
            PrexText(text = "View all")
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * With 51 and 49, the long segment takes 0.51 of the bar in the full buy color, the short segment
 * is tinted, and only the long label is bold.
 */
@Preview(name = "[Asset Page] Top Traders Position Ratio" , widthDp = 600)
@Composable
private fun TopTradersPositionRatioPreview_Long() {
    TopTradersPositionRatio(
        updatedText = "Updated every 10 minutes · Last update: Apr 8 at 13:30 UTC",
        longPercent = 51f,
        shortPercent = 49f,
        longLabel = "Long 50.1%",
        shortLabel = "Short 49.9%",
        positions = emptyList()
    )
}

/**
 * With 49 and 50, the long segment is tinted and the short segment takes the full sell color. The
 * short label is bold, and the widths are still 0.49 and 0.51 from longPercent.
 */
@Preview(name = "[Asset Page] Top Traders Position Ratio", widthDp = 600)
@Composable
private fun TopTradersPositionRatioPreview_Short() {
    TopTradersPositionRatio(
        updatedText = "Updated every 10 minutes · Last update: Apr 8 at 13:30 UTC",
        longPercent = 49f,
        shortPercent = 50f,
        longLabel = "Long 49.9%",
        shortLabel = "Short 50.1%",
        positions = emptyList()
    )
}

/**
 * With 50 and 50, both segments use their full colors, neither label is bold, and the bar splits
 * evenly.
 */
@Preview(name = "[Asset Page] Top Traders Position Ratio", widthDp = 600)
@Composable
private fun TopTradersPositionRatioPreview_Same() {
    TopTradersPositionRatio(
        updatedText = "Updated every 10 minutes · Last update: Apr 8 at 13:30 UTC",
        longPercent = 50f,
        shortPercent = 50f,
        longLabel = "Long 50.0%",
        shortLabel = "Short 50.0%",
        positions = emptyList()
    )
}
