/*
 * Decides whether a share banner shows for launch airdrops and draws it in Compose. Two extension
 * functions, one on ChallengeEventVO and one on ChallengeTabVO, scan the airdrop list and the
 * per-symbol cache, then pass the result to a private helper that builds a ShareBannerRO.
 * ShareBanner reads that object and either draws a card or only a spacer. Taps are passed on
 * through ItemUserAction to its share and close callbacks.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.challenge.ChallengeEventVO
import com.fenrolix.android.entities.challenge.LaunchAirdropShareVO
import com.fenrolix.android.entities.earn.challenge.ChallengeTabVO
import com.fenrolix.challenge.presentation.launchAirdrop.pager.ItemUserAction
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.android.fenrolix.core.presentation.R

// The banner shows while an ongoing or pending airdrop has a claim and its banner was not closed.
fun ChallengeEventVO.shareBannerRO(): ShareBannerRO {
    // This is true if at least one airdrop passes all three checks; an empty airdrop list gives
    // false.
    val hasUnClaimedReward = launchAirdropsVO.launchAirdrops.any { launchAirdrop ->
        val isOngoing = launchAirdrop.externalStatus.isOngoing() || launchAirdrop.externalStatus.isPending()
        // A missing cache entry for the symbol, or a null flag, counts as not closed.
        val isClosed = launchAirdropCacheVO.cache[launchAirdrop.symbol]?.shareBannerClosed ?: false
        // Comparing with == true treats a null claimed or isSpecialClaimed as not claimed.
        val isClaimed = launchAirdrop.claims.any { it.claimed == true } || launchAirdrop.isSpecialClaimed == true
        isOngoing && isClaimed && !isClosed
    }
    // Unlike the tab version, this result is also gated by launchAirdropShareEnabled, so a false
    // flag hides the banner whatever the airdrops hold.
    return launchAirdropShareVO.shareBannerRO(launchAirdropShareEnabled && hasUnClaimedReward)
}

/**
 * Applies the same airdrop rule as the ChallengeEventVO version, but with no
 * launchAirdropShareEnabled check.
 */
fun ChallengeTabVO.shareBannerRO(): ShareBannerRO {
    val hasUnClaimedReward = launchAirdropsVO.launchAirdrops.any { launchAirdrop ->
        val isOngoing = launchAirdrop.externalStatus.isOngoing() || launchAirdrop.externalStatus.isPending()
        val isClosed = launchAirdropCacheVO.cache[launchAirdrop.symbol]?.shareBannerClosed ?: false
        val isClaimed = launchAirdrop.claims.any { it.claimed == true } || launchAirdrop.isSpecialClaimed == true
        isOngoing && isClaimed && !isClosed
    }
    return launchAirdropShareVO.shareBannerRO(hasUnClaimedReward)
}

/**
 * The text is always the title, but visibility also needs a non-empty title, so an empty title
 * hides the banner even when hasUnClaimedReward is true.
 */
private fun LaunchAirdropShareVO.shareBannerRO(hasUnClaimedReward: Boolean): ShareBannerRO {
    return ShareBannerRO(
        text = airdropBannerTitle,
        visible = airdropBannerTitle.isNotEmpty() && hasUnClaimedReward
    )
}

@Composable
fun ShareBanner(
    modifier: Modifier = Modifier,
    ro: ShareBannerRO,
    action: ItemUserAction,
) {
    // The hidden branch uses a 24dp spacer, equal to the two 12dp spacers of the visible branch,
    // so the gap stays 24dp plus the card height when shown.
    if (ro.visible) {
        Spacer(modifier = Modifier.height(12.dp))
        // The caller's modifier applies only to the card, not to the spacers around it.
        Content(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp), ro, action)
        Spacer(modifier = Modifier.height(12.dp))
    } else {
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
private fun Content(modifier: Modifier = Modifier, ro: ShareBannerRO, action: ItemUserAction) {
    PrexCard(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
        backgroundColor = PrexTheme.color.neutral5,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives this clickable row all the width left after the close icon, so the
            // icon stays at the far end.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .singleClickable { action.onShareBannerClicked() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexIcon(
                    Modifier.size(24.dp),
                    resId = R.drawable.ic_share_upload,
                    tint = PrexTheme.color.white,
                )
                Spacer(Modifier.width(12.dp))
                // Weight here lets a long title take the space left over instead of pushing the
                // trailing spacer out.
                PrexText(
                    modifier = Modifier.weight(1f),
                    text = ro.text,
                    style = PrexTheme.typeScale.textStrongM,
                    color = PrexTheme.color.white,
                )
                Spacer(Modifier.width(8.dp))
            }
            // The close icon sits outside the share row, so tapping it calls onShareBannerClosed
            // and not onShareBannerClicked.
            PrexIcon(
                modifier = Modifier
                    .size(24.dp)
                    .singleClickable { action.onShareBannerClosed() },
                resId = R.drawable.ic_btc_close_24,
                tint = PrexTheme.color.neutral3,
            )
        }
    }
}
