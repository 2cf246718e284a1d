/*
 * Builds the open-state content of a launch-airdrop card. An extension turns a LaunchAirdropVO
 * plus the user's USDT balance into a display-ready OpenContentRO, and OpenContent lays that model
 * out as a centered column. A Register button at the bottom sends clicks to OpenUserAction. The
 * action receives a callback that can open a notification bottom sheet through the sheet
 * controller in composition.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.open

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.challenge.presentation.launchAirdrop.card.Status
import com.fenrolix.challenge.presentation.launchAirdrop.card.GoldStrokeSymbolImage
import com.fenrolix.challenge.presentation.launchAirdrop.card.statusRO
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink3
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Amounts are formatted into strings here, so the composables only display them. reqBalanceFilled
 * is true when the balance meets or exceeds the requirement. For example, a balance of 100 against
 * a requirement of 100 gives true, and 99.99 gives false.
 */
fun LaunchAirdropsVO.LaunchAirdropVO.openContentRO(
    usdtBalance: PrexNumber,
) = OpenContentRO(
    statusRO = this.statusRO(),
    icon = icon,
    displayShortName = displayShortName,
    maxRewardAmount = maxRewardAmount.toString(roundingMode = PrexRoundingType.amount, useComma = true),
    reqBalanceInUsdt = reqBalanceInUsdt.toString(padZeros = true, useComma = true),
    reqBalanceFilled = usdtBalance >= reqBalanceInUsdt
)


@Composable
fun OpenContent(
    modifier: Modifier = Modifier,
    ro: OpenContentRO,
    action: OpenUserAction,
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Status(modifier = Modifier.height(24.dp), ro = ro.statusRO)
        // This spacer and the one above the button both have weight 1f. They split the leftover
        // height equally, which centers the middle block between the status row and the button.
        Spacer(Modifier.weight(1f))
        GoldStrokeSymbolImage(image = ro.icon)
        Spacer(Modifier.height(6.dp))
        PrexText(
            text = ro.displayShortName,
            color = PrexTheme.color.neutral2,
            style = PrexTheme.typeScale.textRegularS,
        )
        Spacer(Modifier.height(12.dp))
        PrexText(
            string = buildAnnotatedString {
                withStyle(style = SpanStyle(color = PrexTheme.color.white)) {
                    append("Win an airdrop position\nup to")
                }
                withStyle(style = SpanStyle(color = PrexTheme.color.secondaryYellow)) {
                    append(" ${ro.maxRewardAmount} USDT")
                }
                append("\uD83D\uDCB8")
            },
            textAlign = TextAlign.Center,
            style = PrexTheme.typeScale.titleStrongS,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(Modifier.height(8.dp))
        PrexText(
            text = reqBalanceText(ro),
            textAlign = TextAlign.Center,
            style = PrexTheme.typeScale.textRegularS,
            maxLines = Int.MAX_VALUE,
            color = PrexTheme.color.neutral3,
        )
        Spacer(Modifier.height(8.dp))
        TextLink3(
            text = "Learn more",
            modifier = Modifier.singleClickable(remember(action) { { action.onLearnMoreClick() } }),
            color = PrexTheme.color.neutral3
        )
        Spacer(Modifier.weight(1f))
        RegisterButton(Modifier.fillMaxWidth(), ro, action)
    }
}

@Composable
private fun RegisterButton(
    modifier: Modifier = Modifier,
    ro: OpenContentRO,
    action: OpenUserAction,
) {
    // The controller is read here in composable scope because a CompositionLocal cannot be read
    // inside the non-composable onClick lambda.
    val sheetController = LocalSheetController.current
    Button(
        onClick = singleClickable(
            remember(action, ro, sheetController) {
                {
                    // The action gets whether the balance requirement is met, plus a callback that
                    // opens the notification sheet. OpenUserAction decides whether and when that
                    // callback runs.
                    action.onRegisterClick(ro.reqBalanceFilled) {
                        sheetController.openSheet(CommonBottomSheet) {
                            // The sheet is passed the already formatted max reward string, so it
                            // shows the same figure as the card.
                            NotificationOnSheet(
                                maxRewardAmount = ro.maxRewardAmount,
                                onSetNotificationsSingleClick = remember(action) { action::onSetNotificationsSingleClick }
                            )
                        }
                    }
                }
            }
        ),
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = PrexTheme.color.primaryBlue,
        ),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
        shape = RoundedCornerShape(4.dp)
    ) {
        PrexText(
            text = "Register",
            style = PrexTheme.typeScale.textRegularS,
        )
    }
}

/**
 * The text is rebuilt only when the formatted requirement string changes. Other changes to the
 * model reuse the cached string.
 */
@Composable
private fun reqBalanceText(
    ro: OpenContentRO
) = remember(ro.reqBalanceInUsdt) {
    "Get a free position in new listing\n${ro.reqBalanceInUsdt} USDT balance required to register"
}
