/*
 * Builds the content of the reward hub nudge sheet: a centered icon, a subtitle above a title, an
 * optional divided body text, and a full-width call-to-action button. Every text and the image
 * come from the AssetRewardHubBottomNudgeRO passed in. The button is the only interaction, and it
 * is forwarded through onClickCTAButton. AssetRewardHubBottomSheetManager places this composable
 * inside a sheet.
 */
package com.fenrolix.android.prex.presentations.ui.asset.rewardhub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.presentations.ui.asset.AssetRewardHubBottomNudgeRO
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun AssetRewardHubBottomSheet(
    bottomSheetNudgeRO: AssetRewardHubBottomNudgeRO,
    onClickCTAButton: () -> Unit,
) {
    // The bottom padding of 32dp is double the other sides, which leaves extra room under the
    // button at the sheet's lower edge.
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp),
    ) {
        PrexIcon(
            modifier = Modifier
                .taid("")
                .align(Alignment.CenterHorizontally)
                .size(48.dp),
            painter = painterResource(bottomSheetNudgeRO.centerImage),
        )

        // The subtitle is placed above the title and gets the green accent colour, which makes it
        // read as a label over the main heading.
        Spacer(modifier = Modifier.height(6.dp))
        PrexText(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = bottomSheetNudgeRO.subTitleText,
            style = PrexTheme.typeScale.textStrongS,
            color = PrexTheme.color.productBuyGreen,
        )
        PrexText(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = bottomSheetNudgeRO.titleText,
            style = PrexTheme.typeScale.titleStrongM,
            color = PrexTheme.color.neutral1,
        )
        // When bodyText has no characters, the divider, both 16dp spacers and the body are
        // skipped. The title then goes straight to the 24dp gap before the button.
        if (bottomSheetNudgeRO.bodyText.length > 0) {
            Spacer(modifier = Modifier.height(16.dp))
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = PrexTheme.fdsColor.borderDefaultLevel1,
                thickness = 1.dp
            )
            Spacer(modifier = Modifier.height(16.dp))
            PrexText(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = bottomSheetNudgeRO.bodyText,
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                textAlign = TextAlign.Center,
                maxLines = Int.MAX_VALUE
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The 46dp minimum height holds even if the text is short. The 16dp vertical content
        // padding can make the button taller than that.
        Button(
            modifier = Modifier
                .taid("tab_go_claim_your_reward")
                .fillMaxWidth()
                .heightIn(min = 46.dp),
            onClick = singleClickable { onClickCTAButton() },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PrexTheme.color.primaryBlue,
            ),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
            content = {
                PrexText(
                    text = bottomSheetNudgeRO.buttonText,
                    style = PrexTheme.typeScale.textStrongM,
                    color = PrexTheme.color.white,
                )
            }
        )
    }
}
