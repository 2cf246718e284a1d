/*
 * Maps a notice banner value into its render object and draws it as a rounded card. The card holds
 * a speaker icon, a title of up to three lines and a close icon. Tapping the card reports
 * onClickNoticeBanner, and tapping the close icon reports onClickCloseUserNoticeBanner, both
 * through singleClickable. Whether the card is shown at all is decided by Banner.
 */
package com.fenrolix.trade.presentation.home.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.etc.NoticeBannerVO
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.home.TradeHomeUserAction

/**
 * visible is true only when isEmpty() is false, and isDummy becomes the flag that Banner passes to
 * prexPlaceholder. Both icons are fixed resources, so only title and htmlUrl come from the value.
 */
internal fun NoticeBannerVO.ro(): NoticeBannerRO = NoticeBannerRO(
    startIconResId = R.drawable.ic_notice_speaker,
    title = title,
    endIconResId = R.drawable.ic_close,
    navigateUrl = htmlUrl,
    visible = !isEmpty(),
    isShowPlaceHolder = isDummy,
)

@Composable
internal fun NoticeBanner(
    modifier: Modifier = Modifier,
    ro: NoticeBannerRO,
    userAction: TradeHomeUserAction,
) {
    PrexCard(
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 12.dp,
        ),
        modifier = modifier.singleClickable {
            userAction.onClickNoticeBanner()
        },
        backgroundColor = PrexTheme.color.neutral5,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            PrexIcon(
                modifier = Modifier
                .wrapContentSize()
                .size(24.dp),
                resId = ro.startIconResId
            )

            Spacer(modifier = Modifier.width(12.dp))

            // weight(1f) gives the title whatever width is left after both icons and spacers. Long
            // titles then end in an ellipsis after three lines instead of pushing the close icon
            // off the row.
            PrexText(
                text = ro.title,
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral1,
                modifier = Modifier.weight(1f),
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )

            Spacer(modifier = Modifier.width(8.dp))

            // The close icon has its own click handler, separate from the card's, so closing
            // reports a different action than opening.
            PrexIcon(
                modifier = Modifier
                    .wrapContentSize()
                    .singleClickable {
                        userAction.onClickCloseUserNoticeBanner()
                    }
                    .size(20.dp),
                resId = ro.endIconResId,
                tint = PrexTheme.color.white,
            )
        }
    }
}
