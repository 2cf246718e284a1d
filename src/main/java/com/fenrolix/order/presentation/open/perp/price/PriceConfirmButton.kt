/*
 * Builds a render object that enables a Continue button only for stop-market orders that have a
 * valid trigger price, and draws that button at full width. The render object and the shared
 * keyboard animation state are passed in separately. A tap points that keyboard state at the order
 * amount field and then opens the keyboard. A preview builds the keyboard state with a fresh
 * FocusRequester for each valid focus target.
 */
package com.fenrolix.order.presentation.open.perp.price

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.presentation.form.state.FocusTarget
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.form.state.openKeyboard
import com.fenrolix.order.presentation.form.state.rememberKeyboardAnimationState

fun PerpetualOrderControllerVO.priceConfirmButtonRO(): PriceConfirmButtonRO {
    return PriceConfirmButtonRO(
        enabled = value.priceConfigVO.let {
            // Any other order type, or a stop-market order whose trigger price is not valid,
            // yields a disabled button that uses the neutral disabled colors.
            it.orderType == OrderTypeDto.ORDER_TYPE_STOP_MARKET && it.hasValidTriggerPrice
        }
    )
}

@Composable
fun PriceConfirmButton(
    modifier: Modifier = Modifier,
    ro: PriceConfirmButtonRO,
    state: KeyboardAnimationState,
) {
    // Moves focus to the order amount field and opens the keyboard
    val onClick: () -> Unit = remember(state) {
        {
            // The amount field is chosen as the target before openKeyboard runs.
            state.focusTarget = FocusTarget.OrderAmount
            state.openKeyboard()
        }
    }
    Button(
        onClick = singleClickable(onClick),
        modifier = modifier
            .fillMaxWidth()
            .height(ConfirmButtonHeight),
        enabled = ro.enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = PrexTheme.color.primaryBlue,
            disabledContainerColor = PrexTheme.color.neutral4,
            disabledContentColor = PrexTheme.color.neutral3,
        ),
    ) {
        PrexText(
            stringResource(R.string.Common_r250401_Continue),
            style = PrexTheme.typeScale.textStrongM,
            color = PrexTheme.color.neutral1
        )
    }
}

@Composable
@Preview
private fun PriceConfirmButtonPreview() {
    // Enabled is fixed to true so the preview shows the primary blue style.
    val ctaRO = PriceConfirmButtonRO(enabled = true)
    // Each valid focus target gets its own FocusRequester, and the preview shows no overlay.
    val keyboardState = rememberKeyboardAnimationState(
        FocusTarget.validTarget.associateWith { FocusRequester() },
        null,
        overlayVisible = false,
    )
    PriceConfirmButton(ro = ctaRO, state = keyboardState)
}

/**
 * Fixed height shared by every confirm button drawn here.
 */
private val ConfirmButtonHeight = 46.dp
