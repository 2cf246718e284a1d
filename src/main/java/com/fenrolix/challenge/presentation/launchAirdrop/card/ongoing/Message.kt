/*
 * Turns an airdrop's special-chip state and the user's USDT balance into a SpecialChipMessageRO,
 * then renders one of four Compose messages from it. specialChipMessageRO compares the balance
 * with the threshold and formats both amounts as display strings. SpecialChipMessage then picks a
 * variant by testing the claimed and claimable flags in a fixed order. Only the remain-balance
 * variant uses onClick, and only for taps on its underlined word. The claimed variant keeps its
 * own expand state.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * Builds the render object the composables read, so they never compare numbers themselves and only
 * show preformatted strings.
 */
fun LaunchAirdropsVO.LaunchAirdropVO.specialChipMessageRO(usdtBalance: PrexNumber): SpecialChipMessageRO {
    // The comparison is inclusive, so a balance exactly equal to the threshold already enables the
    // claim.
    val enableClaim = usdtBalance >= specialChipUsdtThreshold
    // specialChipIndex counts existing claims plus one. With two entries in claims, the deposit
    // message names special chip 3.
    return SpecialChipMessageRO(
        isClaimed = isSpecialClaimed,
        enableClaim = enableClaim,
        reqBalance = specialChipUsdtThreshold.toString(useComma = true),
        currentBalance = usdtBalance.toUsdtAmountString(isThousandsGroupSeparatorEnabled = true, trim = true),
        specialChipIndex = claims.size + 1
    )
}

@Composable
fun SpecialChipMessage(
    modifier: Modifier = Modifier, ro: SpecialChipMessageRO, onClick: () -> Unit
) {
    // This check must come before the plain claimed check. Otherwise a claimed chip whose balance
    // has dropped below the threshold would show the claimed message instead of the deposit
    // warning.
    if (ro.isClaimed == true && !ro.enableClaim) {
        SpecialChipRemainBalanceMessage(modifier, ro.reqBalance, onClick)
        return
    }

    // isClaimed is compared with true, so a null value counts as not claimed and falls through to
    // the claimable or deposit message.
    if (ro.isClaimed == true) {
        SpecialChipClaimedMessage(modifier, ro.reqBalance)
        return
    }

    // Reached only when the chip is not claimed (false or null) and the balance meets the
    // threshold.
    if (ro.enableClaim) {
        SpecialChipClaimableMessage(modifier, ro.reqBalance)
        return
    }

    // The fallback covers the case where the chip is not claimed and the balance is below the
    // threshold, the only variant that shows the current balance.
    SpecialChipDepositMessage(modifier, ro.reqBalance, currentBalance = ro.currentBalance, specialChipIndex = ro.specialChipIndex)
}

@Composable
private fun SpecialChipDepositMessage(
    modifier: Modifier, reqBalance: String, currentBalance: String, specialChipIndex: Int
) {
    // The keys on remember rebuild the sentence only when the amount or the chip index changes.
    val message1 = remember(reqBalance, specialChipIndex) {
        "You need ${reqBalance} USDT account balance to claim special chip $specialChipIndex"
    }

    val message2 = remember(currentBalance) {
        "Your current balance: ${currentBalance} USDT"
    }

    // The requirement is centered above a smaller, dimmer line with the current balance.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        PrexText(
            text = message1,
            color = PrexTheme.color.neutral1,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularS
        )
        Spacer(Modifier.height(2.dp))
        PrexText(
            text = message2,
            color = PrexTheme.color.neutral3,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textXXS
        )
    }
}

@Composable
private fun SpecialChipClaimableMessage(
    modifier: Modifier, reqBalance: String
) {
    val message = remember(reqBalance) {
        "Your current balance is above ${reqBalance} USDT and special chip is available to claim"
    }

    PrexText(
        modifier = modifier,
        text = message,
        color = PrexTheme.color.neutral1,
        textAlign = TextAlign.Center,
        maxLines = Int.MAX_VALUE,
        style = PrexTheme.typeScale.textRegularS,
    )
}

@Composable
private fun SpecialChipClaimedMessage(
    modifier: Modifier, reqBalance: String
) {
    // Keyed on reqBalance so the text follows a changed threshold.
    val message = remember(reqBalance) {
        "*Keep your net balance above $reqBalance USDT"
    }


    // The expand state lives only in this composable. It starts collapsed again whenever
    // SpecialChipMessage switches to another variant and back.
    var isExpanded by remember { mutableStateOf(false) }
    // The chevron is rotated 90 degrees when collapsed and 270 when expanded, so it flips
    // direction with each tap.
    val rotation by remember { derivedStateOf { if (isExpanded) 270f else 90f } }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole row is the toggle target, so a tap on the text or on the icon expands or
        // collapses the hint.
        Row(
            modifier = Modifier.singleClickable {
                isExpanded = !isExpanded
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                modifier = Modifier.weight(1f),
                text = message,
                color = PrexTheme.color.neutral1,
                textAlign = TextAlign.Center,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularS,
            )
            PrexIcon(
                modifier = Modifier
                    .size(20.dp)
                    .rotate(rotation),
                resId = R.drawable.ic_chevron_right_16,
                tint = PrexTheme.color.neutral1,
            )
        }

        // The extra warning is composed only while expanded, so collapsing removes it from the
        // layout instead of hiding it.
        if (isExpanded) {
            Spacer(Modifier.height(4.dp))
            PrexText(
                text = "You may lose your eligibility to win up to specific amounts if this condition isn't met",
                color = PrexTheme.color.neutral3,
                textAlign = TextAlign.Center,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularS,
            )
        }
    }
}

@Composable
private fun SpecialChipRemainBalanceMessage(
    modifier: Modifier, reqBalance: String, onClick: () -> Unit
) {
    val message1 = remember(reqBalance) {
        "*Your net balance is fell below $reqBalance USDT, make sure to "
    }

    // The link word is kept separate so its length bounds the clickable range below.
    val depositStr = "deposit"
    val message2 = remember { " to keep your special chip in effect" }

    val depositStyle = PrexTheme.typeScale.textRegularS.toSpanStyle().copy(
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline,
    )

    // Keyed only on message1, because depositStr and message2 never change between compositions.
    val annotatedString = remember(message1) {
        buildAnnotatedString {
            append(message1)
            withStyle(depositStyle) {
                append(depositStr)
            }
            append(message2)
        }
    }

    // The yellow base style covers the whole sentence, and the deposit span adds bold and
    // underline on top of it.
    ClickableText(
        modifier = modifier,
        text = annotatedString,
        style = PrexTheme.typeScale.textRegularS.copy(color = PrexTheme.color.secondaryYellow),
        maxLines = Int.MAX_VALUE,
        onClick = { index ->
            // Only clicks on the underlined "deposit" part trigger the action
            if (index in message1.length until (annotatedString.length - message2.length)) {
                // The clickable range runs from message1.length up to the total length minus
                // message2.length, which covers exactly the 7 characters of "deposit". If message1
                // is 60 characters long, only offsets 60 through 66 call onClick.
                onClick()
            }
        }
    )
}
