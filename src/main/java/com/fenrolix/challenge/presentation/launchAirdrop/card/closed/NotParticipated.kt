/*
 * Turns a closed launch-airdrop entry the user did not join into a card. The extension function
 * first builds a NotParticipatedContentRO with the amounts already formatted as strings, so the
 * composables only display text. NotParticipatedContent lays the card out in a ConstraintLayout:
 * Content sits between the Status header and the Learn more button, and a translucent black box
 * covers it. Children are drawn in declaration order, so the overlay dims only Content. Status and
 * the button come after the overlay and stay at full brightness.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.closed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.challenge.presentation.launchAirdrop.card.statusRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.Status
import com.fenrolix.challenge.presentation.launchAirdrop.card.GoldStrokeSymbolImage
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * Copies the icon and short name unchanged. It formats the reward with the amount rounding type
 * and formats the required balance without a sign, both with the comma flag set.
 */
internal fun LaunchAirdropsVO.LaunchAirdropVO.notParticipatedContentRO(): NotParticipatedContentRO {
    return NotParticipatedContentRO(
        statusRO = statusRO(),
        icon = icon,
        displayShortName = displayShortName,
        maxRewardAmount = maxRewardAmount.toString(roundingMode = PrexRoundingType.amount, useComma = true),
        reqBalanceInUsdt = reqBalanceInUsdt.toString(withoutSign = true, useComma = true)
    )
}

/**
 * A tap on the Learn more button is forwarded to action.onLearnMoreClicked. The caller decides
 * what follows.
 */
@Composable
internal fun NotParticipatedContent(
    modifier: Modifier = Modifier,
    ro: NotParticipatedContentRO,
    action: ClosedUserAction
) {
    // The padding is applied to the layout itself, so every child, including the full-size
    // overlay, sits inside the 16dp inset.
    ConstraintLayout(modifier = modifier.padding(16.dp)) {
        val status = createRef()
        val learnMoreButton = createRef()
        val content = createRef()

        Content(
            modifier = Modifier.fillMaxWidth()
                .constrainAs(content) {
                    // Linking both top and bottom centres Content vertically in the gap between
                    // the status header and the button. Content is drawn first and is also kept
                    // from overlapping either of them.
                    top.linkTo(status.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(learnMoreButton.top)
                },
            ro = ro
        )
        // Dim overlay over the card content
        Box(
            modifier = Modifier.fillMaxSize().background(
                color = PrexTheme.color.black.copy(alpha = 0.6f),
            )
        )

        // Status is declared after the overlay box so it is painted above it and is not dimmed.
        Status(
            modifier = Modifier.fillMaxWidth()
                .constrainAs(status) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            ro = ro.statusRO
        )

        LearnMoreButton(
            modifier = Modifier.fillMaxWidth()
                .constrainAs(learnMoreButton) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The button is pinned only to the bottom, so its height comes from its own
                    // padding and text rather than from the other children.
                    bottom.linkTo(parent.bottom)
                },
            onClick = {
                action.onLearnMoreClicked()
            }
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: NotParticipatedContentRO
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GoldStrokeSymbolImage(
            image = ro.icon
        )

        Spacer(modifier = Modifier.height(6.dp))
        PrexText(
            text = ro.displayShortName,
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.neutral2
        )

        Spacer(modifier = Modifier.height(12.dp))
        // A maxLines of Int.MAX_VALUE lets the two-line title wrap fully instead of being cut off.
        PrexText(
            string = ro.title(),
            style = PrexTheme.typeScale.titleStrongS,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE
        )

        Spacer(modifier = Modifier.height(8.dp))
        PrexText(
            text = ro.reqBalanceText(),
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.neutral3,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE
        )
    }
}

@Composable
private fun LearnMoreButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The click handler is wrapped by singleClickable before it reaches the button, rather than
    // being passed in directly.
    OutlinedButton(
        onClick = singleClickable(onClick),
        modifier = modifier,
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = PrexTheme.color.neutral2,
            containerColor = PrexTheme.color.black
        ),
        border = BorderStroke(1.dp, PrexTheme.color.neutral3),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
    ) {
        PrexText(
            text = "Learn more",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
private fun NotParticipatedContentRO.title() = buildAnnotatedString {
    withStyle(SpanStyle(color = PrexTheme.color.white)) {
        // The embedded newline forces "up to" onto the second line. The amount span begins with a
        // space, so with maxRewardAmount "500" the second line reads "up to 500 USDT".
        append("Win an airdrop position\nup to")
    }
    withStyle(SpanStyle(color = PrexTheme.color.secondaryYellow)) {
        append(" ${maxRewardAmount} USDT")
    }
    // This is appended outside any withStyle block, so it takes the PrexText style rather than the
    // white or yellow span colours.
    append("\uD83D\uDCB8")
}

/**
 * The string is cached by remember and rebuilt only when reqBalanceInUsdt changes. For "100" the
 * second line reads "100 USDT balance required to register".
 */
@Composable
private fun NotParticipatedContentRO.reqBalanceText() = remember(reqBalanceInUsdt) {
    "Get a free position in new listing\n$reqBalanceInUsdt USDT balance required to register"
}
