/*
 * Renders a bottom sheet for choosing a new leverage. One nullable MutableState holds the entered
 * value. The text field and the slider both read it and update it through actions built by
 * rememberAdjustLeverageUserAction, so the two stay in step. A derived error RO computed from that
 * state feeds the guide and error area. Together with the current leverage, it also decides
 * whether the Adjust button is enabled. Pressing the button closes the sheet first, then hands the
 * non-null leverage and the RO to onConfirm.
 */
package com.fenrolix.order.presentation.adjustLeverage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet

@Composable
fun AdjustLeverageSheet(
    modifier: Modifier = Modifier,
    ro: AdjustLeverageSheetRO,
    onConfirm: (PrexNumber, adjustLeverageSheetRO: AdjustLeverageSheetRO) -> Unit
) {
    val sheetController = LocalSheetController.current

    // Keyed on ro.currentLeverage, so edits survive recomposition but reset to the new current
    // value whenever the RO reports a different one. The value is nullable, so the input can be
    // empty.
    val inputLeverage: MutableState<PrexNumber?> = remember(ro.currentLeverage) {
        mutableStateOf(ro.currentLeverage)
    }
    // derivedStateOf recomputes only when inputLeverage.value changes. The ro key rebuilds it when
    // a new RO arrives, since validation rules come from the RO.
    val errorRO = remember(ro) {
        derivedStateOf {
            ro.leverageInputErrorRO(inputLeverage.value)
        }
    }
    // Confirm is only possible for a valid leverage that differs from the current one
    val buttonEnabled: Boolean by remember(ro) {
        // Example: with current leverage 10, an input of 10 that passes validation still disables
        // the button because nothing changed, while a valid 20 enables it.
        derivedStateOf {
            errorRO.value.errorType == null && ro.currentLeverage != inputLeverage.value
        }
    }

    // Both child actions get the same inputLeverage state, so a slider move shows up in the field
    // and the reverse.
    val userAction: AdjustLeverageSheetUserAction = rememberAdjustLeverageUserAction(
        inputLeverage = inputLeverage,
        ro = ro,
        onClickConfirm = onConfirm
    )

    CommonBottomSheetView(
        modifier = modifier
            .fillMaxWidth()
            .background(color = PrexTheme.fdsColor.bgDefaultLevel1)
            .padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(4.dp))
        Anchor()
        Spacer(Modifier.height(18.dp))
        Title(
            text = stringResource(com.android.fenrolix.core.presentation.R.string.Position_leverage_r250401_Adjust_leverage_title)
        )
        Spacer(Modifier.height(24.dp))
        LeverageInputField(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.inputFieldRO,
            state = inputLeverage,
            action = userAction.inputFieldUserAction
        )
        Spacer(Modifier.height(16.dp))
        LeverageInputSlider(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.inputSliderRO,
            inputLeverage = inputLeverage,
            action = userAction.inputSliderUserAction,
        )
        Spacer(Modifier.height(16.dp))

        val guideHeight = 34.dp
        // heightIn gives the guide/error slot a minimum of 34dp, and both children are drawn in
        // that same top-centred slot.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(guideHeight),
            contentAlignment = Alignment.TopCenter
        ) {
            LeverageInputGuide(
                modifier = Modifier.fillMaxWidth(),
                ro = errorRO.value,
                adjustTarget = ro.adjustTarget
            )
            LeverageInputError(
                modifier = Modifier.fillMaxWidth(),
                ro = errorRO.value
            )
        }

        Spacer(Modifier.height(16.dp))

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .taid("tab_adjust_leverage_confirm"),
            onClick = remember(sheetController, userAction, inputLeverage) {
                {
                    // The sheet is closed before the confirm callback runs, so the callback
                    // executes after the close request.
                    sheetController.closeSheet()
                    userAction.onConfirm(inputLeverage.value)
                }
            },
            hierarchy = ButtonHierarchy.Primary,
            colorSet = DefaultButtonColorSet.Accent,
            state = if(buttonEnabled) ButtonState.Enabled else ButtonState.Disabled,
            size = ButtonSize.Large(false),
        ) {
            PrexText(
                text = stringResource(com.android.fenrolix.core.presentation.R.string.common_Adjust),
                style = PrexTheme.typeScale.textStrongM
            )
        }
        Spacer(Modifier.height(24.dp))
    }
}

@Stable
@Composable
private fun rememberAdjustLeverageUserAction(
    inputLeverage: MutableState<PrexNumber?>,
    ro: AdjustLeverageSheetRO,
    onClickConfirm: (PrexNumber, adjustLeverageSheetRO: AdjustLeverageSheetRO) -> Unit,
): AdjustLeverageSheetUserAction {
    val inputFieldUserAction = rememberLeverageInputFieldUserAction(inputLeverage, ro)
    val inputSliderUserAction = rememberLeverageInputSliderUserAction(inputLeverage, ro)

    // The returned object only bundles the two child actions and wraps onClickConfirm, so its
    // members are the sheet's single entry point for user input.
    return remember(ro, inputSliderUserAction, onClickConfirm) {
        object : AdjustLeverageSheetUserAction {
            override val inputFieldUserAction: LeverageInputFieldUserAction = inputFieldUserAction
            override val inputSliderUserAction: LeverageInputSliderUserAction = inputSliderUserAction
            override fun onConfirm(leverage: PrexNumber?) {
                // A null leverage means the input is empty, and nothing is forwarded in that case.
                if(leverage == null) return
                // The RO is passed along so the caller receives the adjust target and other sheet
                // data with the chosen value.
                onClickConfirm(leverage, ro)
            }
        }
    }
}
