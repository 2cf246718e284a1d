/*
 * Turns a trading competition value object into card display data and draws the card body from it.
 * contentRO builds a ContentRO, and Content lays out a column of status, trophy image, optional
 * host line, title, optional learn-more link and button, with a tint box on top. The displayStatus
 * inside statusRO sets the tint, decides whether the learn-more link appears, and picks which
 * CardUserAction callback the button fires.
 */
package com.fenrolix.challenge.presentation.tradingCompetition.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.challenge.TradingCompetitionTypeVO
import com.fenrolix.android.entities.challenge.TradingCompetitionVO
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.TextLink3
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * A null hostName stays null, so Content skips the host row; a host name X becomes "Hosted by X".
 * Only HOSTED_BY_INFLUENCER sets the influencer flag, which picks the influencer trophy image.
 */
fun TradingCompetitionVO.contentRO(): ContentRO {
    val statusRO = statusRO()
    return ContentRO(
        statusRO = statusRO,
        titleRO = titleRO(),
        hostName = hostName?.let { "Hosted by $it" },
        isInfluencerCompetition = competitionType == TradingCompetitionTypeVO.HOSTED_BY_INFLUENCER
    )
}

@Composable
fun Content(
    modifier: Modifier = Modifier,
    ro: ContentRO,
    action: CardUserAction
) {
    Box(modifier = modifier) {
        // Its zIndex paints it above the column. It dims only EntryClosed
        // and Closed cards.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(getCardForegroundColor(ro.statusRO), shape = RoundedCornerShape(8.dp))
                .zIndex(1f)
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Status(modifier = Modifier.fillMaxWidth(), ro = ro.statusRO)
            Spacer(modifier = Modifier.height(16.dp))

            PrexIcon(modifier = Modifier
                .align(Alignment.End)
                .wrapContentSize()
                .challengeCardImage01Taid(),
                painter = if (ro.isInfluencerCompetition) {
                    painterResource(R.drawable.ic_png_influencer_competition_trophy)
                } else {
                    painterResource(R.drawable.ic_png_trading_competition_trophy)
                }
            )
            // The weighted spacer takes all leftover height, so the host line, title, link and
            // button sit at the bottom of the card and the status and trophy sit at the top.
            Spacer(modifier = Modifier.weight(1f))

            // The host row and its 8dp gap are added together, only when a host name exists.
            ro.hostName?.let {
                HostInfo(modifier = Modifier.align(Alignment.Start), text = it)
                Spacer(modifier = Modifier.height(8.dp))
            }

            Title(modifier = Modifier
                .align(Alignment.Start)
                .fillMaxWidth(),
                ro = ro.titleRO
            )
            // The link and its gap appear only for Open and RegisteredNotOngoing, because
            // getLearnMoreText returns null for every other status.
            getLearnMoreText(ro.statusRO)?.let { textContent: String ->
                Spacer(modifier = Modifier.height(8.dp))
                TextLink3(
                    text = textContent,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .singleClickable { action.onLearnMoreClicked() }
                        .tabLearnMore(),
                    color = PrexTheme.color.primaryBlue
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
            RegisterButton(modifier = Modifier
                .fillMaxWidth()
                .challengeCardButtonTaid(ro.statusRO.displayStatus),
                displayStatus = ro.statusRO.displayStatus
            ) {
                // The click goes through onClickButton, which maps the same status the button was
                // drawn with to one callback.
                action.onClickButton(ro.statusRO.displayStatus)
            }
        }
    }
}

/**
 * Open calls register, Ongoing calls view rank and Closed calls see results. RegisteredNotOngoing,
 * EntryClosed and None fall to else, so a click does nothing.
 */
private fun CardUserAction.onClickButton(
    displayStatus: DisplayStatus
) = when (displayStatus) {
    DisplayStatus.Open -> onRegisterClicked()
    DisplayStatus.Ongoing -> onViewRankClicked()
    DisplayStatus.Closed -> onSeeResultsClicked()
    else -> Unit
}

@Composable
private fun getCardForegroundColor(ro: StatusRO): Color =
    when (ro.displayStatus) {
        // Half-alpha black dims the whole card, including the button. Every other status gets
        // Transparent, so the overlay is drawn but cannot be seen.
        DisplayStatus.EntryClosed, DisplayStatus.Closed -> PrexTheme.color.black.copy(alpha = 0.5f)
        else -> Color.Transparent
    }

private fun getLearnMoreText(ro: StatusRO): String? =
    when (ro.displayStatus) {
        DisplayStatus.Open, DisplayStatus.RegisteredNotOngoing -> "Learn More"
        else -> null
    }
