/*
 * Draws three referral banner cards: a claim notice, a deposit warning and a promotion row, each
 * with a Compose preview. All three build the same shell, a full-width Row with a rounded 8 dp
 * tinted background, 12/10 dp inner padding and vertically centred content. They differ only in
 * tint, leading symbol and text. No state is shared, and the cards can be placed in any order.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * The amount is inserted into the headline exactly as given, with no formatting or checks. For
 * example, "10" becomes "10 USDT collected", and an empty string leaves " USDT collected".
 */
@Composable
fun ClaimYourRewardCard(
    modifier: Modifier = Modifier,
    amount: String,
) {
    // The caller's modifier is applied before the background. Any padding the caller passes
    // therefore becomes an outer margin outside the tint, while the 12/10 dp padding here sits
    // inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(PrexTheme.fdsColor.bgStatePositiveTint, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The emoji is drawn as text in the title style rather than as an icon, followed by a
        // wider 12 dp gap than the 8 dp used in the other cards.
        PrexText(
            text = "🎉",
            style = PrexTheme.typeScale.titleStrongXS,
        )
        Spacer(Modifier.width(12.dp))
        // Stacks the headline and the hint line with a 2 dp gap, both in the positive content
        // colour.
        Column {
            PrexText(
                text = "$amount USDT collected",
                style = PrexTheme.typeScale.textRegularM.copy(fontWeight = FontWeight.SemiBold),
                color = PrexTheme.fdsColor.contentStatePositive,
            )
            Spacer(Modifier.height(2.dp))
            PrexText(
                text = "Claim your reward below.",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentStatePositive,
            )
        }
    }
}

@Preview
@Composable
fun ClaimYourRewardCardPreview() {
    // The outer 16 dp padding lets the preview show the rounded tinted edges.
    ClaimYourRewardCard(
        modifier = Modifier.padding(16.dp),
        amount = "10",
    )
}

/**
 * Takes no data; the threshold and duration are fixed in the text.
 */
@Composable
fun MaintainDepositCard(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(PrexTheme.fdsColor.bgStateWarningTint, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexIcon(
            modifier = Modifier.size(16.dp),
            resId = R.drawable.ic_exclamation_triangle,
            tint = PrexTheme.fdsColor.contentStateWarning,
        )
        Spacer(Modifier.width(8.dp))
        // Passes Int.MAX_VALUE as maxLines so the sentence is not held to a fixed line count.
        PrexText(
            text = "Maintain 100+ USDT for 7 days to keep the reward.",
            style = PrexTheme.typeScale.textRegularM.copy(fontWeight = FontWeight.SemiBold),
            color = PrexTheme.fdsColor.contentStateWarning,
            maxLines = Int.MAX_VALUE,
        )
    }
}

@Preview
@Composable
fun MaintainDepositCardPreview() {
    MaintainDepositCard(modifier = Modifier.padding(16.dp))
}

@Composable
fun BoostWithDepositCard(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(PrexTheme.fdsColor.bgAccentPromotionTint, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexIcon(
            modifier = Modifier.size(16.dp),
            resId = R.drawable.ic_fds_sparkles,
            tint = PrexTheme.fdsColor.contentAccentPromotion,
        )

        Spacer(Modifier.width(8.dp))

        // The weight gives the text all width left after the two 16 dp icons and the spacer. This
        // keeps the chevron pinned at the right edge even when the text wraps.
        PrexText(
            modifier = Modifier.weight(1f),
            text = "Skip invites, earn quicker",
            style = PrexTheme.typeScale.textRegularM.copy(fontWeight = FontWeight.SemiBold),
            color = PrexTheme.fdsColor.contentAccentPromotion,
            maxLines = Int.MAX_VALUE,
        )
        // Any click handling for this card must come through the caller's modifier.
        PrexIcon(
            modifier = Modifier.size(16.dp),
            resId = R.drawable.ic_chevron_right_16,
            tint = PrexTheme.fdsColor.contentAccentPromotion,
        )
    }
}

@Preview
@Composable
fun BoostWithDepositCardPreview() {
    BoostWithDepositCard(modifier = Modifier.padding(16.dp))
}
