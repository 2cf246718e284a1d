/*
 * Renders the claim button on an ongoing launch airdrop card. The two mapping functions turn an
 * airdrop plus the user's USDT balance into a `ClaimButtonRO`. The public `ClaimButton` picks the
 * claim item whose window contains the current time, or shows the completed state when none does.
 * The private overload counts down to the first claim start and then chooses a view from the
 * item's status. A tap goes through `OngoingUserAction.onClaimButtonClicked`, whose callbacks
 * toggle a shared in-progress flag and open bottom sheets.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimItemRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimStatus
import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimsRO
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexCountdownTimer
import com.fenrolix.core.component.PrexCountdownTimerScope
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.simpleTimerFormat
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * `reqBalanceFilled` compares the balance with `reqBalanceInUsdt`. For example, a balance of 50
 * against a requirement of 100 gives false. It is only passed on as `hasEnoughRequirement`, and
 * `reqBalance` is the comma-formatted amount shown in the balance sheet.
 */
fun LaunchAirdropsVO.LaunchAirdropVO.claimButtonRO(usdtBalance: PrexNumber): ClaimButtonRO {
    return ClaimButtonRO(
        symbol = symbol,
        displayShortName = displayShortName,
        firstClaimStartTime = firstClaimStartTime,
        reqBalanceFilled = usdtBalance >= reqBalanceInUsdt,
        reqBalance = reqBalanceInUsdt.toString(useComma = true),
    )
}

/**
 * Same mapping, but both the check and the displayed amount use `specialChipUsdtThreshold` instead
 * of `reqBalanceInUsdt`.
 */
fun LaunchAirdropsVO.LaunchAirdropVO.specialClaimButtonRO(usdtBalance: PrexNumber): ClaimButtonRO {
    return ClaimButtonRO(
        symbol = symbol,
        displayShortName = displayShortName,
        firstClaimStartTime = firstClaimStartTime,
        reqBalanceFilled = usdtBalance >= specialChipUsdtThreshold,
        reqBalance = specialChipUsdtThreshold.toString(useComma = true),
    )
}

/**
 * The getter is composable so it can use `remember`. Because `remember` is keyed only on `items`,
 * the time is read once per items list, so a window that opens or closes later is not noticed
 * until `items` changes. Both bounds are inclusive, and the first matching item wins.
 */
@get:Composable
private val ClaimsRO.targetClaimItem: ClaimItemRO?
    get() {
        return remember(items) {
            val today = currentDateTime()
            items.firstOrNull { item ->
                val startTime = item.startTime
                (today <= item.endTime && today >= startTime) // 지금 claim button을 제공해야할 시간인지 (claim 진행기간으로 한정)
            }
        }
    }
@Composable
fun ClaimButton(
    modifier: Modifier = Modifier,
    ro: ClaimButtonRO,
    claims: ClaimsRO,
    action: OngoingUserAction,
) {
    val targetClaimItem = claims.targetClaimItem
    if (targetClaimItem != null) {
        // `indexOf` returns the first equal element, which matches `firstOrNull`, so the day label
        // lines up with the chosen item.
        ClaimButton(modifier, ro, claims.items.indexOf(targetClaimItem), targetClaimItem, action)
    } else {
        // When no item's window contains the current time, the button shows the "tomorrow" state.
        Complete(modifier, ro.displayShortName)
    }
}

@Composable
private fun ClaimButton(
    modifier: Modifier = Modifier,
    ro: ClaimButtonRO,
    targetClaimIndex: Int,
    targetClaim: ClaimItemRO,
    action: OngoingUserAction,
) {
    // Keyed only on the start time, so recompositions do not reset the countdown; it is
    // recalculated only if `firstClaimStartTime` changes.
    val timer by remember(ro.firstClaimStartTime) {
        mutableStateOf(ro.firstClaimStartTime - currentDateTime())
    }
    // Remembered without keys, so the same `MutableState` lives as long as this composable. The
    // click callbacks write it, and `Enabled` reads it.
    val isInProgress = remember { mutableStateOf(false) }

    PrexCountdownTimer(
        totalDuration = timer,
        tick = 1.seconds,
    ) {
        // Any other `ClaimStatus` renders nothing.
        when (targetClaim.status) {
            ClaimStatus.Collected -> {
                Complete(modifier, ro.displayShortName)
            }

            ClaimStatus.NotCollectedYet -> {
                // `isFinished` comes from the timer scope; until it is true, `Waiting` shows the
                // remaining time.
                if (isFinished) {
                    Enabled(
                        modifier,
                        ro,
                        targetClaimIndex,
                        inProgress = isInProgress.value,
                        onClick = action.onClickButton(ro, isInProgress)
                    )
                } else {
                    Waiting(modifier, ro.displayShortName)
                }
            }

            else -> {}
        }
    }
}

@Composable
private fun OngoingUserAction.onClickButton(
    ro: ClaimButtonRO,
    inProgress: MutableState<Boolean>,
): () -> Unit {
    val sheetController = LocalSheetController.current
    // `inProgress` is not a key, but it stays one stable instance, so the cached lambda keeps
    // writing to the live flag.
    return remember(this, sheetController, ro) {
        {
            // Every outcome callback resets the flag to false, so the spinner clears on success,
            // on failure or when the balance is too low.
            onClaimButtonClicked(
                hasEnoughRequirement = ro.reqBalanceFilled,
                onClaimRequestStarted = {
                    inProgress.value = true
                },
                onClaimRequestSuccess = {
                    inProgress.value = false
                    sheetController.openSheet(CommonBottomSheet) {
                        ClaimSuccessBottomSheet(ro.displayShortName) { onClaimSuccessSheetClosed() }
                    }
                },
                onClaimRequestFailure = { _ ->
                    inProgress.value = false
                },
                onBalanceNotEnough = {
                    inProgress.value = false
                    sheetController.openSheet(CommonBottomSheet) {
                        BalanceRequiredSheet(ro.reqBalance) { onClickDeposit() }
                    }
                }
            )
        }
    }
}

@Composable
private fun Enabled(
    modifier: Modifier = Modifier,
    ro: ClaimButtonRO,
    index: Int,
    inProgress: Boolean,
    onClick: () -> Unit,
) {
    // The index is zero-based. For example, index 0 with name "ABC" gives "Claim day 1 ABC chip".
    val buttonTitle = remember(ro.displayShortName, index) {
        "Claim day ${index + 1} ${ro.displayShortName} chip"
    }
    val buttonTextStyle = PrexTheme.typeScale.textStrongS.copy(
        brush = Brush.horizontalGradient(
            listOf(PrexTheme.color.productDeepPurple, PrexTheme.color.productLightPurple)
        )
    )
    // The lambda is remembered with `inProgress` as a key, so it sees the current flag and drops
    // taps while a request is running.
    Button(
        onClick = singleClickable(
            remember(inProgress, onClick) {
                {
                    if (!inProgress) {
                        onClick()
                    }
                }
            }
        ),
        modifier = modifier,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = PrexTheme.color.white,
            disabledContainerColor = PrexTheme.color.neutral4,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        PrexText(buttonTitle, color = PrexTheme.color.neutral3, style = buttonTextStyle)
        // The spinner is placed after the title, with a 4dp gap.
        if (inProgress) {
            Spacer(Modifier.width(4.dp))
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = PrexTheme.color.neutral2,
                strokeWidth = 2.dp,
            )
        }
    }
}


@Composable
private fun PrexCountdownTimerScope.Waiting(modifier: Modifier = Modifier, chipName: String) {
    // Keyed on `remainDuration`, so the text is rebuilt on each tick. A zero or negative remaining
    // time shows the "tomorrow" text.
    val buttonTitle = remember(chipName, remainDuration) {
        if (remainDuration > Duration.ZERO) {
            "Opening in ${simpleTimerFormat()}"
        } else {
            "Receive $chipName chip tomorrow"
        }
    }

    // The click handler is empty, so tapping this button does nothing.
    Button(
        onClick = {},
        modifier = modifier,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = PrexTheme.color.neutral4,
            disabledContainerColor = PrexTheme.color.neutral4,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        PrexText(buttonTitle, color = PrexTheme.color.neutral3, style = PrexTheme.typeScale.textStrongS)
    }
}

/**
 * Shows the same text as an expired `Waiting` button, but without a timer. It is used both for
 * collected claims and when no claim window is open.
 */
@Composable
private fun Complete(modifier: Modifier = Modifier, chipName: String) {
    val buttonTitle = remember(chipName) {
        "Receive $chipName chip tomorrow"
    }
    Button(
        onClick = {},
        modifier = modifier,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = PrexTheme.color.neutral4,
            disabledContainerColor = PrexTheme.color.neutral4,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        PrexText(buttonTitle, color = PrexTheme.color.neutral3, style = PrexTheme.typeScale.textStrongS)
    }
}
