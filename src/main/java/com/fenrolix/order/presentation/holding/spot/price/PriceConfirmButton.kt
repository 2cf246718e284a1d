/*
 * Builds the state and UI for a full-width confirm button in the spot price step. The button is
 * enabled only for a stop-market order whose price config has a valid trigger price. A tap points
 * the shared keyboard animation state at the order amount field and then opens the keyboard. The
 * preview shows the button enabled, with its own keyboard state.
 */
package com.fenrolix.order.presentation.holding.spot.price

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.entities.open.spot.priceConfigVO
import com.fenrolix.order.presentation.form.state.FocusTarget
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.form.state.openKeyboard
import com.fenrolix.order.presentation.form.state.rememberKeyboardAnimationState

private val ConfirmButtonHeight = 46.dp

/**
 * Both conditions must hold, so any other order type gives false, and so does a stop-market order
 * without a valid trigger price.
 */
internal fun SpotOrderControllerVO.priceConfirmButtonRO(): PriceConfirmButtonRO {
    val priceConfigVO = this.priceConfigVO
    return PriceConfirmButtonRO(enabled = priceConfigVO.orderType == OrderTypeDto.ORDER_TYPE_STOP_MARKET && priceConfigVO.hasValidTriggerPrice)
}

@Composable
internal fun PriceConfirmButton(
    modifier: Modifier = Modifier,
    ro: PriceConfirmButtonRO,
    state: KeyboardAnimationState,
) {
    // Fixed at 46 dp tall and stretched to full width. When ro.enabled is false, Material stops
    // delivering clicks and the neutral disabled colours apply.
    Button(
        modifier = modifier
            .fillMaxWidth()
            .height(ConfirmButtonHeight),
        onClick = singleClickable({
            // The focus target is set on the same state before openKeyboard is called, so the
            // amount field is the target when the keyboard opens.
            state.focusTarget = FocusTarget.OrderAmount
            state.openKeyboard()
        }),
        enabled = ro.enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = PrexTheme.color.primaryBlue,
            disabledContainerColor = PrexTheme.color.neutral4,
            disabledContentColor = PrexTheme.color.neutral3,
        )
    ) {
        Text(
            text = "Confirm and amount",
            style = PrexTheme.typeScale.textStrongS
        )
    }
}

@Composable
@Preview
private fun PriceConfirmButtonPreview() {
    // Makes a fresh FocusRequester for each valid focus target, passes null as the second argument
    // and hides the overlay.
    PriceConfirmButton(
        ro = PriceConfirmButtonRO(
            enabled = true,
        ),
        state = rememberKeyboardAnimationState(
            FocusTarget.validTarget.associateWith { FocusRequester() },
            null,
            overlayVisible = false,
        ),
    )
}
