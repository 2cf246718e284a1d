/*
 * Renders the home screen's reward hub banner from a RewardHubBannerVO. The VO is first mapped to
 * a RewardHubBannerRO by ro(). RewardHubBanner then lays out a text block and an optional button
 * in one rounded row. Clicks are forwarded to the TradeHomeUserAction it is given, with separate
 * callbacks for the link text and the button.
 */
package com.fenrolix.trade.presentation.home.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.auth.page.RewardHubBannerVO
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.home.TradeHomeUserAction

/**
 * Copies the text fields across unchanged; visible is true exactly when isEmpty() returns false,
 * and the placeholder flag comes straight from isDummy.
 */
fun RewardHubBannerVO.ro(): RewardHubBannerRO = RewardHubBannerRO(
    badgeText = badgeText,
    primaryText = primaryText,
    secondaryText = secondaryText,
    linkText = linkText,
    buttonText = buttonText,
    visible = !this.isEmpty(),
    isShowPlaceHolder = this.isDummy,
)

@Composable
fun RewardHubBanner(
    modifier: Modifier = Modifier,
    ro: RewardHubBannerRO,
    action: TradeHomeUserAction,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.color.neutral7,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight(1f) lets the text column take all width the button leaves, so the button
        // keeps its natural size and long text wraps instead of pushing it off the row.
        BannerContent(
            modifier = Modifier.weight(1f),
            badgeText = ro.badgeText,
            primaryText = ro.primaryText,
            secondaryText = ro.secondaryText,
            linkText = ro.linkText,
            onLinkClick = { action.onClickRewardHubBannerLink() }
        )
        // An empty buttonText drops the button entirely, and the text column then fills the whole
        // row.
        if (ro.buttonText.isNotEmpty()) {
            BannerActionButton(
                text = ro.buttonText,
                onClick = { action.onClickRewardHubBannerButton() },
            )
        }
    }
}

@Composable
private fun BannerContent(
    modifier: Modifier,
    badgeText: String,
    primaryText: String,
    secondaryText: String,
    linkText: String,
    onLinkClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BannerBadge(text = badgeText)
            PrexText(
                text = primaryText,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongL,
            )
        }
        Spacer(modifier = Modifier.height(2.dp))
        // Only the first occurrence of linkText is bolded and underlined. For example,
        // secondaryText "Earn points. See details" with linkText "See details" gives start 13 and
        // end 24. If linkText is not found, indexOf returns -1 and the text stays plain. An empty
        // linkText matches at 0 and gives an empty range that styles nothing.
        val label = buildAnnotatedString {
            val start = secondaryText.indexOf(linkText)
            val end = start + linkText.length
            append(secondaryText)
            if (start >= 0) {
                addStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline,
                    ),
                    start = start,
                    end = end,
                )
            }
        }
        // The click handler is on the whole paragraph, not just the styled span, so tapping
        // anywhere in the secondary text triggers onLinkClick.
        PrexText(
            string = label,
            modifier = Modifier.singleClickable(onClick = onLinkClick),
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularS,
        )
    }
}

@Composable
private fun BannerBadge(
    text: String,
) {
    // A 999.dp corner radius is far larger than the badge's height, which draws the border as a
    // fully rounded pill whatever the text length.
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = PrexTheme.fdsColor.borderDefaultLevel3,
                shape = RoundedCornerShape(999.dp),
            )
            .padding(horizontal = 6.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center,
    ) {
        PrexText(
            text = text,
            color = PrexTheme.fdsColor.contentAccentPromotion,
            style = PrexTheme.typeScale.textRegularXS,
        )
    }
}

@Composable
private fun BannerActionButton(
    modifier: Modifier = Modifier.height(36.dp),
    text: String,
    onClick: () -> Unit,
) {
    Button(
        modifier = modifier,
        onClick = singleClickable(onClick = onClick),
        colors = ButtonDefaults.buttonColors(
            containerColor = PrexTheme.color.primaryBlue,
        ),
        shape = RoundedCornerShape(4.dp),
        contentPadding = PaddingValues(horizontal = 14.dp),
    ) {
        PrexText(
            text = text,
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.textStrongM,
        )
    }
}
