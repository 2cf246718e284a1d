/*
 * Turns a launch airdrop the user took part in into a render object and draws its closed-state
 * card. The participatedContentRO mapper builds that object from two mappers on the same receiver,
 * statusRO() and positionInfoRO(). ParticipatedContent then draws the card as one centred column:
 * the status row, the congratulation text, the position summary, a ranking link and a result
 * button. The composable keeps no state of its own and hands both taps to the ClosedUserAction it
 * is given.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.closed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.challenge.presentation.launchAirdrop.card.Status
import com.fenrolix.challenge.presentation.launchAirdrop.card.statusRO
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink3
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * The status and the position are mapped separately and only bundled here, so each can change
 * without touching the other.
 */
fun LaunchAirdropsVO.LaunchAirdropVO.participatedContentRO(): ParticipatedContentRO {
    return ParticipatedContentRO(
        statusRO = statusRO(),
        positionInfoRO = positionInfoRO(),
    )
}

@Composable
fun ParticipatedContent(
    modifier: Modifier = Modifier,
    ro: ParticipatedContentRO,
    action: ClosedUserAction,
) {
    // Padding is chained after the caller's modifier, so any size the caller sets includes the
    // 16dp inset.
    Column(
        modifier = modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Status(
            modifier = Modifier
                .fillMaxWidth(),
            ro = ro.statusRO
        )
        // This spacer and the one above the button both have weight 1f, so they split the spare
        // height equally and keep the middle block centred between the status row and the button.
        Spacer(modifier = Modifier.weight(1f))
        PrexText(
            text = "Congrats 🎉",
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.titleStrongS
        )
        // Setting maxLines to Int.MAX_VALUE lets this line wrap onto several centred lines instead
        // of being cut off.
        PrexText(
            text = "Your position is revealed",
            color = PrexTheme.color.white,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.titleStrongS
        )
        Spacer(modifier = Modifier.height(16.dp))
        PositionInfo(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.positionInfoRO
        )
        Spacer(modifier = Modifier.height(8.dp))
        TextLink3(
            text = "View ranking",
            modifier = Modifier
                .singleClickable {
                    action.onViewRankingClicked()
                },
            color = PrexTheme.color.primaryBlue,
        )
        Spacer(modifier = Modifier.weight(1f))
        // The fill and the 1dp border use the same primaryBlue, so the outline blends into the
        // fill. The tap goes through singleClickable() applied to the onClick lambda, while the
        // ranking link uses the modifier form of that helper.
        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(6.dp),
            onClick = {
                action.onViewResultClicked()
            }.singleClickable(),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = PrexTheme.color.primaryBlue
            ),
            border = BorderStroke(1.dp, PrexTheme.color.primaryBlue),
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp)
        ) {
            PrexText(
                text = "View result",
                style = PrexTheme.typeScale.titleStrongS
            )
        }
    }
}
