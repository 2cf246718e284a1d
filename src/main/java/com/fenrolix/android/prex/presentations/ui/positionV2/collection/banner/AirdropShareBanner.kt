/*
 * Shows a rounded card banner with a community icon, a title of up to two lines and a close icon,
 * and sends taps to two separate callbacks of AirdropShareBannerUserAction.
 * airdropShareBannerUserAction builds those callbacks from a PositionCardCollectionModel. A banner
 * tap dispatches navigation to the airdrop share page. A close tap dispatches a close action
 * carrying the user and the distinct symbol names of the open positions. Both go through the
 * model's dispatcher.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.collection.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.domain.domain.asset.AssetAirdropShareBannerCloseAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.positionItem.openPositionVOList
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.theme.PrexTheme

@Composable
fun AirdropShareBanner(
    modifier: Modifier = Modifier,
    ro: AirdropShareBannerRO,
    userAction: AirdropShareBannerUserAction,
) {
    PrexCard(
        modifier = modifier,
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
    ) {
        // The weighted inner row takes all width left over after the fixed 24dp close icon, so the
        // close icon always sits at the end of the card.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Clicking the icon and title opens the banner; the close icon has its own click handler
            Row(
                modifier = Modifier
                    .weight(1f)
                    .singleClickable { userAction.onClickBanner() },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                PrexIcon(
                    modifier = Modifier.size(24.dp),
                    resId = R.drawable.fds_icon_community_line24px,
                    tint = PrexTheme.fdsColor.contentDefaultLevel5,
                )
                Spacer(Modifier.width(12.dp))
                // Weighting the title lets long text wrap to at most two lines inside the
                // clickable area instead of pushing the spacer out.
                PrexText(
                    modifier = Modifier.weight(1f),
                    text = ro.title,
                    color = PrexTheme.fdsColor.contentDefaultLevel5,
                    style = PrexTheme.typeScale.textStrongM,
                    maxLines = 2,
                )
                // This gap sits inside the clickable row, so a tap between the title and the close
                // icon still counts as a banner tap.
                Spacer(Modifier.width(8.dp))
            }
            // The close icon sits outside the inner row, so a tap on it calls onClickCloseIcon and
            // never onClickBanner.
            PrexIcon(
                modifier = Modifier
                    .size(24.dp)
                    .singleClickable { userAction.onClickCloseIcon() },
                resId = R.drawable.fds_icon_system_24px_close_line,
                tint = PrexTheme.fdsColor.contentDefaultLevel2,
            )
        }
    }
}

@Composable
fun airdropShareBannerUserAction(model: PositionCardCollectionModel): AirdropShareBannerUserAction = remember(model) {
    object : AirdropShareBannerUserAction {
        override fun onClickBanner() {
            model.dispatcher.dispatch(PageNavigateAction(Page.LaunchAirdropSharePage))
        }

        override fun onClickCloseIcon() {
            val user = model.user
            // distinct keeps the first occurrence in order, so symbols A, A, B become the list [A,
            // B].
            val symbolNames = model.vo.openPositionVOList()
                .map { it.symbolName }
                .distinct()
            model.dispatcher.dispatch(
                AssetAirdropShareBannerCloseAction(
                    closeSymbols = symbolNames,
                    user = user,
                )
            )
        }
    }
}

/**
 * Wraps the banner in PrexTheme so the theme colors and type scale resolve, and uses sample text
 * with no-op handlers.
 */
@Composable
private fun Preview() = PrexTheme {
    AirdropShareBanner(
        ro = AirdropShareBannerRO.preview,
        userAction = object : AirdropShareBannerUserAction {
            override fun onClickBanner() {}
            override fun onClickCloseIcon() {}
        }
    )
}
