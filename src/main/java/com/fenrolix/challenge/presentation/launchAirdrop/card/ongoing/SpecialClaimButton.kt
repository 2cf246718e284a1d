/*
 * Draws a pill-shaped claim control whose look and behavior follow the claim item's status. A
 * collected item gets an outlined button that does nothing, an item that cannot be collected gets
 * an empty filled button that does nothing, and an item not yet collected gets a clickable row
 * with a gradient border. In that last case, the ClaimButtonRO's reqBalanceFilled flag picks the
 * label, fill and text color. The click hands the label and flag to
 * OngoingUserAction.onClaimSpecialChipClicked, along with callbacks that set a shared loading
 * state, open a success bottom sheet through LocalSheetController, or forward to the deposit
 * action.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R.string
import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimItemRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimStatus
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
fun SpecialClaimButton(
    modifier: Modifier = Modifier,
    buttonRO: ClaimButtonRO,
    claimItem: ClaimItemRO,
    action: OngoingUserAction,
) {
    // Each status picks one private composable, and the caller's modifier is passed to it
    // unchanged.
    when (claimItem.status) {
        ClaimStatus.Collected -> Complete(modifier)
        ClaimStatus.NotCollectedYet -> NotCollectedYet(modifier, buttonRO, action)
        ClaimStatus.CannotCollect -> CannotCollect(modifier)
    }
}

@Composable
private fun Complete(
    modifier: Modifier = Modifier,
) {
    // The empty onClick lets the button take presses with no effect. RoundedCornerShape(50) means
    // 50 percent corners, which gives the pill shape.
    Button(
        modifier = modifier,
        onClick = {},
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(0.dp),
        border = BorderStroke(
            width = 1.dp,
            color = PrexTheme.color.neutral3,
        ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            PrexText(
                modifier = Modifier,
                text = stringResource(string.challenge_card_ongoing_complete_chip_button),
                color = PrexTheme.color.white,
                style = PrexTheme.typeScale.textStrongS,
            )
        }
    }
}


@Composable
private fun NotCollectedYet(
    modifier: Modifier = Modifier,
    buttonRO: ClaimButtonRO,
    action: OngoingUserAction,
) {
    // The purple gradient is always used for the border, and it is also used as the fill when the
    // balance requirement is met.
    val borderBrush = Brush.horizontalGradient(listOf(PrexTheme.color.productDeepPurple, PrexTheme.color.productLightPurple))

    val reqBalanceFilled = buttonRO.reqBalanceFilled

    // Keyed on the flag, so the brush is rebuilt only when reqBalanceFilled changes. True gives a
    // gradient fill, and false gives a transparent fill that shows only the border.
    val brush = remember(reqBalanceFilled) {
        if (buttonRO.reqBalanceFilled) {
            borderBrush
        } else {
            SolidColor(value = Color.Transparent)
        }
    }
    // Despite its name, this value is the text color passed to PrexText. White text contrasts with
    // the gradient fill, and the purple text stands out on the transparent fill.
    val background = if (buttonRO.reqBalanceFilled) {
        PrexTheme.color.white
    } else Color(0xFFCB00FF)

    val buttonText = remember(reqBalanceFilled) {
        if (buttonRO.reqBalanceFilled) {
            "Claim special chip"
        } else "Deposit"
    }

    // Tracks whether a claim request is in flight
    val isLoading = remember { mutableStateOf(false) }

    // Builds a remembered click lambda, which the row's singleClickable modifier uses as its click
    // handler.
    val onClick = action.onClickButton(buttonRO, isLoading, buttonText)

    Row(
        modifier = modifier
            .border(width = 1.dp, brush = borderBrush, shape = RoundedCornerShape(50))
            .background(brush = brush, shape = RoundedCornerShape(50))
            .singleClickable(onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        PrexText(text = buttonText, color = background, style = PrexTheme.typeScale.textStrongS)
    }
}

@Composable
private fun OngoingUserAction.onClickButton(
    buttonRO: ClaimButtonRO,
    isLoading: MutableState<Boolean>,
    buttonText: String,
): () -> Unit {
    // The composition local is read here during composition because the returned lambda runs
    // outside composition, where it cannot be read.
    val sheetController = LocalSheetController.current

    // A new lambda is built only when the receiver, controller, buttonRO or label changes.
    // isLoading is not a key because the caller remembers the same MutableState instance.
    return remember(this, sheetController, buttonRO, buttonText) {
        {
            // onStart sets loading to true, and each other outcome resets it. On success it opens
            // a bottom sheet showing reqBalance, and closing that sheet calls
            // onClaimSuccessSheetClosed.
            onClaimSpecialChipClicked(
                userMessage = buttonText,
                reqBalanceFilled = buttonRO.reqBalanceFilled,
                onStart = { isLoading.value = true },
                onSuccess = {
                    isLoading.value = false
                    sheetController.openSheet(
                        sheet = CommonBottomSheet,
                        content = {
                            SpecialClaimSuccessSheet(
                                reqBalance = buttonRO.reqBalance,
                                onClickClose = {
                                    onClaimSuccessSheetClosed()
                                }
                            )
                        }
                    )
                },
                onError = {
                    isLoading.value = false
                },
                onClickDeposit = {
                    isLoading.value = false
                    onClickDeposit()
                }
            )
        }
    }
}


/**
 * Do Nothing, exists just button
 */
@Composable
private fun CannotCollect(
    modifier: Modifier = Modifier,
) {
    // Shows only a filled neutral pill with no content, and its click does nothing.
    Button(
        modifier = modifier,
        onClick = {},
        shape = RoundedCornerShape(50),
        colors = androidx.compose.material3.ButtonDefaults.buttonColors(
            containerColor = PrexTheme.color.neutral3,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
    }
}
