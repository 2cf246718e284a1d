package com.fenrolix.core.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.EventStatusTextBadge
import com.fenrolix.core.component.PeriodTextBadge
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.TextLink3
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.widget.TradingCompetitionCardRO.EventDisplayStatus

@Composable
fun TradingCompetitionContent(
    index: Int,
    ro: TradingCompetitionCardRO,
    onRegisterClicked: () -> Unit,
    onViewMyRankClicked: () -> Unit,
    onSeeResultsClicked: () -> Unit,
    onLearnMoreClicked: () -> Unit,
) {
    // 모든 learnMore 텍스트 Registered 상태에서만 보여줌
    val learnMoreText = remember(ro.displayStatus) {
        // Only REGISTERED_NOT_ONGOING yields non-empty text. Keying remember on displayStatus
        // recomputes the text only when the status changes.
        ro.displayStatus.learnMoreText()
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(0f),
    ) {
        val topGuide = createRef()
        val imageRef = createRef()
        val descriptionNo1Ref = createRef()
        val descriptionNo2Ref = createRef()
        val learnMoreRef = createRef()
        val registerRef = createRef()

        val bgColor = ro.displayStatus.cardForegroundColor()
        // cardForegroundColor may be null. In that case the background box gets a plain Modifier
        // and draws no colour.
        val backgroundModifier = bgColor?.let {
            Modifier.background(
                color = bgColor,
                shape = RoundedCornerShape(8.dp),
            )
        } ?: Modifier

        // 상태에 따라 카드 배경 색상을 다르게 설정
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(backgroundModifier)
                .zIndex(1f)
        )

        // zIndex 2 keeps the status bar above the background box, which sits at zIndex 1.
        StatusBar(
            modifier = Modifier
                .constrainAs(topGuide) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .zIndex(2f),
            index = index,
            period = ro.period,
            status = ro.displayStatus,
        )

        PrexIcon(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(imageRef) {
                    // The trophy hangs below the status bar against the end edge. It is
                    // independent of the text stack on the start side.
                    top.linkTo(topGuide.bottom)
                    end.linkTo(parent.end)
                }
                .taid(TradingCompetitionCardAID.challengeCardImage01(index)),
            painter = painterResource(R.drawable.ic_png_trading_competition_trophy),
        )

        // The title is chained upward from the subtitle rather than down from the status bar. The
        // text stack grows from the button toward the top.
        PrexText(
            modifier = Modifier
                .constrainAs(descriptionNo1Ref) {
                    start.linkTo(parent.start)
                    bottom.linkTo(descriptionNo2Ref.top)
                }
                .taid(TradingCompetitionCardAID.challengeCardDescriptionNo1(index)),
            text = ro.title,
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.color.white,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
        )

        PrexText(
            modifier = Modifier
                .constrainAs(descriptionNo2Ref) {
                    start.linkTo(parent.start)
                    // This condition must match the one guarding LearnMore below. Otherwise the
                    // subtitle would link to learnMoreRef while that ref is never constrained, or
                    // would skip past a link that is shown.
                    if (learnMoreText.isNotEmpty()) {
                        bottom.linkTo(learnMoreRef.top)
                    } else {
                        bottom.linkTo(registerRef.top)
                    }
                }
                .taid(TradingCompetitionCardAID.challengeCardDescriptionNo2(index)),
            text = ro.subTitle,
            style = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.color.white,
            maxLines = Int.MAX_VALUE,
        )

        if (learnMoreText.isNotEmpty()) {
            LearnMore(
                modifier = Modifier
                    .constrainAs(learnMoreRef) {
                        start.linkTo(parent.start)
                        bottom.linkTo(registerRef.top)
                    }
                    .singleClickable { onLearnMoreClicked() }
                    .taid(TradingCompetitionCardAID.tabLearnMore(index)),
                text = learnMoreText,
            )
        }

        // zIndex 2 keeps the button above the background box, which sits at zIndex 1.
        RegisterButton(
            modifier = Modifier
                .constrainAs(registerRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth()
                .zIndex(2f),
            displayStatus = ro.displayStatus,
            onClick = {
                when (ro.displayStatus) {
                    // Only these three statuses act on a tap. REGISTERED_NOT_ONGOING, ENTRY_CLOSED
                    // and any other status still show the button, but clicking does nothing.
                    EventDisplayStatus.OPEN -> onRegisterClicked()
                    EventDisplayStatus.ONGOING -> onViewMyRankClicked()
                    EventDisplayStatus.CLOSED -> onSeeResultsClicked()
                    else -> Unit
                }
            },
        )

    }
}

/**
 * Placeholder for not event cards
 */
@Composable
fun TradingCompetitionPlaceholder(
    index: Int,
) {

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This badge reuses the same test id as the period badge in StatusBar, so the placeholder
        // and real cards share a locator at the same index.
        PrexTextBadge(
            modifier = Modifier.taid(TradingCompetitionCardAID.challengeCardValue01(index)),
            text = "Date TBD",
            textColor = PrexTheme.color.white,
            backgroundColor = PrexTheme.color.white.copy(alpha = 0.20f),
            values = PaddingValues(
                horizontal = 10.dp,
                vertical = 4.dp,
            ),
            border = BorderStroke(
                width = 1.dp,
                color = Color.Transparent,
            )
        )

        // The weighted box takes all height left between the badge and the bottom column, so the
        // icon is centred in that gap.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            PrexIcon(
                modifier = Modifier
                    .size(46.dp)
                    .taid(TradingCompetitionCardAID.challengeCardImage02(index)),
                R.drawable.ic_flipster_symbol_86,
            )
        }

        // The bottom padding of 16dp lifts the texts off the card edge. The title and subtitle are
        // centred horizontally.
        Column(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PrexText(
                modifier = Modifier.taid(TradingCompetitionCardAID.challengeCardDescriptionNo1(index)),
                text = "Coming soon",
                style = PrexTheme.typeScale.titleStrongM,
                color = PrexTheme.color.white,
            )
            Spacer(Modifier.height(16.dp))

            PrexText(
                modifier = Modifier.taid(TradingCompetitionCardAID.challengeCardDescriptionNo2(index)),
                text = "Stay tuned\nfor the next event",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral3,
                textAlign = TextAlign.Center,
                maxLines = Int.MAX_VALUE,
            )
        }
    }
}

@Composable
internal fun StatusBar(
    modifier: Modifier = Modifier,
    index: Int,
    period: String,
    status: EventDisplayStatus,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PeriodTextBadge(
            modifier = Modifier.taid(TradingCompetitionCardAID.challengeCardValue01(index)),
            text = period,
        )

        // The weighted spacer takes the free width and pushes the status badge to the end of the
        // row.
        Spacer(Modifier.weight(1f))

        // NONE shows no status badge at all. Only the period badge remains.
        if (status != EventDisplayStatus.NONE) {
            EventStatusTextBadge(
                modifier = Modifier.taid(TradingCompetitionCardAID.challengeCardValue02(index)),
                text = status.statusBadgeText(),
                backgroundColor = statusBadgeColor(status),
            )
        }
    }
}

@Composable
private fun statusBadgeColor(status: EventDisplayStatus): Color {
    return when (status) {
        EventDisplayStatus.OPEN -> PrexTheme.color.secondaryYellow
        // REGISTERED_NOT_ONGOING deliberately shares ONGOING's green. Its badge text is also
        // shared, so both read "Ongoing".
        EventDisplayStatus.REGISTERED_NOT_ONGOING,
        EventDisplayStatus.ONGOING -> PrexTheme.color.productBuyGreen
        else -> PrexTheme.color.neutral4
    }
}

/**
 * Statuses not listed, NONE included, map to an empty string. StatusBar never shows NONE.
 */
private fun EventDisplayStatus.statusBadgeText(): String {
    return when (this) {
        EventDisplayStatus.OPEN -> "Open"
        EventDisplayStatus.REGISTERED_NOT_ONGOING,
        EventDisplayStatus.ONGOING -> "Ongoing"
        EventDisplayStatus.CLOSED -> "Closed"
        EventDisplayStatus.ENTRY_CLOSED -> "Entry closed"
        else -> ""
    }
}

@Composable
internal fun RegisterButton(
    modifier: Modifier = Modifier,
    displayStatus: EventDisplayStatus,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(6.dp)
    // The click lambda is wrapped once here with singleClickable rather than applied as a
    // modifier, as LearnMore's is.
    val onButtonClick = singleClickable(onClick)
    val buttonColors = ButtonDefaults.outlinedButtonColors(
        containerColor = buttonBackgroundColor(displayStatus),
    )
    val buttonBorder = BorderStroke(
        width = 1.dp,
        color = buttonStrokeColor(displayStatus),
    )
    OutlinedButton(
        modifier = modifier,
        onClick = onButtonClick,
        shape = shape,
        colors = buttonColors,
        border = buttonBorder,
    ) {
        PrexText(
            text = displayStatus.registerButtonText(),
            style = PrexTheme.typeScale.textStrongS,
            color = buttonTextColor(displayStatus)
        )
    }
}

/**
 * The else branch also yields "Register now" for ENTRY_CLOSED and NONE. Those statuses get grey
 * colours and a click that does nothing.
 */
private fun EventDisplayStatus.registerButtonText(): String {
    return when (this) {
        EventDisplayStatus.OPEN -> "Register now"
        EventDisplayStatus.REGISTERED_NOT_ONGOING -> "Registered"
        EventDisplayStatus.ONGOING -> "View my rank"
        EventDisplayStatus.CLOSED -> "See results"
        else -> "Register now"
    }
}

@Composable
private fun buttonBackgroundColor(displayStatus: EventDisplayStatus): Color {
    // Only OPEN is filled with primaryBlue. ONGOING and CLOSED are outlined in white on a
    // transparent fill. Every other status is greyed with neutral4.
    return when (displayStatus) {
        EventDisplayStatus.OPEN -> PrexTheme.color.primaryBlue
        EventDisplayStatus.ONGOING,
        EventDisplayStatus.CLOSED -> Color.Transparent
        else -> PrexTheme.color.neutral4
    }
}

@Composable
private fun buttonStrokeColor(displayStatus: EventDisplayStatus): Color {
    return when (displayStatus) {
        EventDisplayStatus.OPEN -> PrexTheme.color.primaryBlue
        EventDisplayStatus.ONGOING,
        EventDisplayStatus.CLOSED -> PrexTheme.color.white
        else -> PrexTheme.color.neutral4
    }
}

@Composable
private fun buttonTextColor(displayStatus: EventDisplayStatus): Color {
    // Text is white on the three actionable statuses. It dims to neutral3 on the greyed ones,
    // matching the neutral4 fill and stroke.
    return when (displayStatus) {
        EventDisplayStatus.OPEN,
        EventDisplayStatus.ONGOING,
        EventDisplayStatus.CLOSED -> PrexTheme.color.white
        else -> PrexTheme.color.neutral3
    }
}

private fun EventDisplayStatus.learnMoreText(): String {
    return when (this) {
        EventDisplayStatus.REGISTERED_NOT_ONGOING -> "Learn more"
        else -> ""
    }
}

@Composable
internal fun LearnMore(
    modifier: Modifier = Modifier,
    text: String,
) {
    TextLink3(
        modifier = modifier,
        text = text,
        color = PrexTheme.color.primaryBlue,
    )
}
