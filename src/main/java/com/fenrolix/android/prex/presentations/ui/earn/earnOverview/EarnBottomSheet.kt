/*
 * Shows a bottom sheet that lists ways to raise APR. It draws a close icon, a title, and one
 * tappable card for each banner item. AprBannerBottomSheet reads the sheet controller from the
 * composition local, and tapping the close icon closes the sheet through it. Tapping a card passes
 * that card's index and item to onClickItem. AprBannerBottomSheetItem draws one card, and its
 * index goes into the EarnAID test tags so that each card's tags stay distinct.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R as CoreR
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.earn.EarnAID
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun AprBannerBottomSheet(aprBanners: List<EarnTabOverviewRO.AprBanners.AprBannerItem>, onClickItem: (index: Int, itemData: EarnTabOverviewRO.AprBanners.AprBannerItem) -> Unit) {
    // The controller is read once at the top of the composable, and the close-icon click lambda
    // captures it, so the click needs no composition context of its own.
    val bottomSheetController = LocalSheetController.current
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(horizontal = 16.dp)
    ) { val scope = this
        // The scope captured above is the content receiver of CommonBottomSheetView. Wrapping the
        // Modifier in with(scope) makes scope-only modifiers such as align available inside this
        // argument expression.
        PrexIcon(
            resId = R.drawable.ic_close_white,
            modifier = with(scope) {
                Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.End)
            }.singleClickable {
                // Closing the sheet goes only through the controller. The onClickItem callback is
                // not involved here.
                bottomSheetController.closeSheet.invoke()
            }.taid("way_to_boost_your_apr_bottom_sheet_close"),
        )
        with(scope) {
            // Title is called inside the captured scope, the same way as the close icon's modifier
            // above.
            Title(
                modifier = Modifier.taid("way_to_boost_your_apr_bottom_sheet_headline"),
                text = stringResource(
                    CoreR.string.earn_apr_box_way_to_boost_your_apr_bottom_sheet_title,
                )
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The 8dp gap is added only before the second and later cards. Three items give two gaps,
        // with none above the first card or below the last. An empty list draws no cards, so the
        // 16dp spacer is followed directly by the 32dp bottom spacer.
        aprBanners.forEachIndexed { i, item ->
            if (i != 0) {
                Spacer(Modifier.height(8.dp))
            }
            // The index is used twice: inside the item to build test tags, and in the click
            // callback, so the caller gets the same position the tags use.
            AprBannerBottomSheetItem(i, item) {
                onClickItem(i, item)
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
internal fun AprBannerBottomSheetItem(index: Int, item: EarnTabOverviewRO.AprBanners.AprBannerItem, onClick: () -> Unit) {
    // The background shape is applied before the padding, so the rounded black fill covers the
    // padded area as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.color.black,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(start = 16.dp, top = 16.dp, end = 12.dp, bottom = 16.dp)
            .singleClickable(onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all the width left over after the spacer and chevron,
        // which keeps the chevron at the end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    text = item.title,
                    style = PrexTheme.typeScale.titleStrongXS,
                    color = PrexTheme.color.neutral1,
                    modifier = Modifier.taid(EarnAID.wayToBoostAprBottomSheetAprTitle(index)),
                    textAlign = TextAlign.Start,
                )
                // The outlined chip and the 8dp gap before it appear only when the item has
                // onlyUSDT set. Otherwise the title row holds the title alone.
                if (item.onlyUSDT) {
                    Spacer(Modifier.width(8.dp))
                    Box(
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = PrexTheme.fdsColor.contentDefaultLevel3,
                                shape = RoundedCornerShape(10.dp),
                            )
                            .height(18.dp)
                            .padding(horizontal = 8.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        PrexText(
                            text = stringResource(CoreR.string.earn_apr_box_way_to_boost_your_apr_bottom_sheet_usdt_chip),
                            style = PrexTheme.typeScale.textXXS,
                            color = PrexTheme.fdsColor.contentDefaultLevel3,
                            textAlign = TextAlign.Start,
                        )
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.taid(EarnAID.wayToBoostAprBottomSheetAprHead(index)),
            ) {
                PrexText(
                    text = item.text,
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.color.neutral2,
                    textAlign = TextAlign.Start,
                )
                Spacer(Modifier.width(4.dp))
                // The label is built from the item's apr value plus fixed English text. For
                // example, an apr that prints as "2%" shows as "2% Extra APR".
                PrexText(
                    text = "${item.apr} Extra APR",
                    style = PrexTheme.typeScale.titleStrongXS,
                    color = PrexTheme.color.productBuyGreen,
                    textAlign = TextAlign.Start,
                )
            }
            Spacer(Modifier.height(2.dp))
            // The period value is shown after a fixed "Period: " prefix and gets its own per-index
            // test tag.
            PrexText(
                text = "Period: ${item.period}",
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.color.neutral3,
                modifier = Modifier.taid(EarnAID.wayToBoostAprBottomSheetAprPeriod(index)),
                textAlign = TextAlign.Start,
            )
        }
        Spacer(Modifier.width(12.dp))
        // The chevron has no click handler of its own, so taps on it are handled by the whole
        // card's click.
        PrexIcon(
            resId = CoreR.drawable.ic_chevron_right_20,
            tint = PrexTheme.color.white,
        )
    }
}
