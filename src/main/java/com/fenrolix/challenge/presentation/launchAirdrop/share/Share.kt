/*
 * Builds the airdrop share screen. Two extension functions turn a LaunchAirdropSharePageVO into a
 * ShareContentRO, taking the title and subtitle from its shareVO and the referral code from its
 * referrerVO, and the Share composable renders that RO. The composable keeps no state of its own:
 * it only reads ro and sends each click to a UserAction method. An empty string in ro sets the
 * placeholder flag on the matching text or on the copy button.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.challenge.LaunchAirdropShareVO
import com.fenrolix.challenge.entities.LaunchAirdropSharePageVO
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * The code comes from referrerVO, while the texts come from shareVO, so the RO joins two separate
 * parts of the page VO.
 */
internal fun LaunchAirdropSharePageVO.sharePageRO() = shareVO.shareContentRO(
    referralCode = referrerVO.referralCode
)

/**
 * Maps pageTitle to title and pageBody to subtitle. The referral code is a parameter because this
 * VO does not supply it here.
 */
internal fun LaunchAirdropShareVO.shareContentRO(
    referralCode: String,
) = ShareContentRO(
    title = pageTitle,
    subtitle = pageBody,
    referralCode = referralCode
)

@Composable
internal fun Share(
    modifier: Modifier = Modifier,
    ro: ShareContentRO,
    action: UserAction,
) {
    // The Box lets the close button sit over the top-right corner of the Column, which fills the
    // box from the top-left.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PrexIcon(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.drawable.img_png_launch_airdrop_share),
            )
            Spacer(Modifier.height(32.dp))
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The placeholder flag is ro.title.isEmpty(), so "" sets it and any non-empty
                // title clears it. The subtitle below follows the same rule.
                PrexText(
                    ro.title,
                    modifier = Modifier.fillMaxWidth().prexPlaceholder(ro.title.isEmpty()),
                    style = PrexTheme.typeScale.titleStrongM,
                    color = PrexTheme.color.white,
                    textAlign = TextAlign.Center
                )
                PrexText(
                    ro.subtitle,
                    modifier = Modifier.fillMaxWidth().prexPlaceholder(ro.subtitle.isEmpty()),
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.neutral1,
                    textAlign = TextAlign.Center
                )
            }
            // Inside the outer Column, weight(1f) takes all the height left over and pushes the
            // two buttons to the bottom. When the content already fills the height, the gap
            // shrinks to zero.
            Spacer(Modifier.weight(1f))
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The method references are bound to this action instance, so a tap runs the copy
                // logic against the vo of the current page.
                CopyButton(
                    modifier = Modifier.fillMaxWidth().prexPlaceholder(ro.referralCode.isEmpty()),
                    code = ro.referralCode,
                    onClick = action::onClickCopyButton
                )
                Spacer(Modifier.height(8.dp))

                // This button gets no placeholder flag, so it looks the same whether or not the
                // referral code is empty.
                ShareButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = action::onClickShareButton
                )
            }
            Spacer(Modifier.height(16.dp))
        }

        // A close tap reaches UserAction.onClickClose, which dispatches back navigation.
        IconButton(
            onClick = { action.onClickClose() }.singleClickable(),
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            PrexIcon(
                painter = painterResource(R.drawable.ic_close),
            )
        }
    }
}
