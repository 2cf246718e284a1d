/*
 * Builds the informational bottom sheets shown from earn pool tooltip icons. Three wrappers (earn
 * pool, VIP earn pool, trade earn pool) wrap a BottomSheet's title and description, plus a link
 * label, in TextValue pairs with fixed test ids. Each wrapper passes them to LearnMoreBottomSheet,
 * which stacks a close icon, title, description and an underlined link. The close icon and the
 * link both dismiss the sheet through LocalSheetController; only the link then calls
 * onClickLearnMore.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R as CoreR
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.earnV2.widget.BottomSheet
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.underline
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Standard earn pool variant; unlike the other two wrappers, its link label is read from a core
 * string resource, so it follows the device locale.
 */
@Composable
internal fun EarnPoolToolTipBottomSheet(
    sheet: BottomSheet,
    onClickLearnMore: () -> Unit,
) {
    LearnMoreBottomSheet(
        title = TextValue(
            text = sheet.title,
            aid = "earn_pool_tooltip_icon_title"
        ),
        description = TextValue(
            text = sheet.description,
            aid = "earn_pool_tooltip_icon_desc"
        ),
        linkText = TextValue(
            text = stringResource(id = CoreR.string.earn_learn_more_earn_pool),
            aid = "earn_pool_tooltip_icon_learn_more"
        ),
        onClickLearnMore = onClickLearnMore
    )
}

/**
 * VIP variant; its link label is a fixed English literal, so it stays the same in every locale.
 */
@Composable
internal fun VIPEarnPoolToolTipBottomSheet(
    sheet: BottomSheet,
    onClickLearnMore: () -> Unit,
) {
    LearnMoreBottomSheet(
        title = TextValue(
            text = sheet.title ,
            aid = "vip_earn_pool_tooltip_icon_title"
        ),
        description = TextValue(
            text = sheet.description ,
            aid = "vip_earn_pool_tooltip_icon_desc"
        ),
        linkText = TextValue(
            text = "Learn more about VIP Earn Pool",
            aid = "vip_earn_pool_tooltip_icon_learn_more"
        ),
        onClickLearnMore = onClickLearnMore
    )

}

/**
 * Generic layout the tooltip wrappers share; each TextValue's aid is set with taid on its matching
 * text, giving every piece of text its own test id.
 */
@Composable
fun LearnMoreBottomSheet(
    title: TextValue,
    description: TextValue,
    linkText: TextValue,
    onClickLearnMore: () -> Unit,
) {
    // Read once per composition and captured by both click handlers below, so they close whichever
    // sheet the current controller owns.
    val sheetController = LocalSheetController.current
    // Shared base modifier: the call below adds side and bottom padding with a top of 0, leaving
    // the close icon's own 16dp top padding to set the upper gap.
    val modifier = Modifier
        .fillMaxWidth()
        .background(PrexTheme.color.neutral5)
    CommonBottomSheetView(
        modifier = modifier
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 32.dp),
    ) {
        // Because padding comes before singleClickable in the chain, the 16dp strip above the icon
        // is not part of the tappable area.
        PrexIcon(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.End)
                .padding(top = 16.dp)
                .singleClickable {
                    sheetController.closeSheet()
                }
                .taid("x_icon"),
            resId = R.drawable.ic_btn_close,
        )

        Spacer(Modifier.height(16.dp))

        PrexText(
            modifier = Modifier.taid(title.aid),
            text = title.text,
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.color.white,
        )

        Spacer(Modifier.height(16.dp))

        // An unbounded maxLines lets a long description wrap over as many lines as it needs.
        PrexText(
            modifier = Modifier.taid(description.aid),
            text = description.text,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
        )

        Spacer(Modifier.height(16.dp))

        // Closing the sheet is requested before onClickLearnMore runs, so the sheet has already
        // started to dismiss when the callback runs.
        PrexText(
            modifier = Modifier
                .taid(linkText.aid)
                .underline(
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    strokeWidth = 1.2.dp,
                    verticalOffset = 0.2.dp
                )
                .singleClickable { sheetController.closeSheet(); onClickLearnMore() },
            text = linkText.text,
            style = PrexTheme.typeScale.textStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
        )
    }
}

/**
 * Trade earn pool variant; same layout as the VIP one, with its own test ids and a fixed English
 * link label.
 */
@Composable
internal fun TradeEarnPoolToolTipBottomSheet(
    sheet: BottomSheet,
    onClickLearnMore: () -> Unit,
) {
    LearnMoreBottomSheet(
        title = TextValue(
            text = sheet.title,
            aid = "trade_earn_pool_tooltip_icon_title"
        ),
        description = TextValue(
            text = sheet.description,
            aid = "trade_earn_pool_tooltip_icon_desc"
        ),
        linkText = TextValue(
            text = "Learn more about Trade Earn Pool",
            aid = "trade_earn_pool_tooltip_icon_learn_more"
        ),
        onClickLearnMore = onClickLearnMore
    )
}
