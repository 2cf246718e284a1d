/*
 * Shows a bottom sheet where the user picks how an add-position order amount is entered, out of
 * three input methods. An extension maps the current order controller value to the preselected
 * method, and the sheet copies that into a local index state that the option list writes and the
 * confirm button reads. The action is told when the sheet enters and leaves composition and on
 * each option tap. On confirm, the sheet closes first and then the chosen method is reported.
 */
package com.fenrolix.order.presentation.addPosition.modeChange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.buttonState
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO

/**
 * The input method is chosen from the runtime type of orderControllerVO.value, and the first
 * matching branch wins. Any other type, including null, yields OrderModeChangeSheetRO.empty.
 */
fun AddPositionControllerVO.orderModeChangeSheetRO(): OrderModeChangeSheetRO {
    return when(orderControllerVO.value) {
        is MarginOrderVO -> OrderModeChangeSheetRO(
            selectedInputMethod = OrderModeChangeSheetRO.InputMethod.MARGIN_IN_USDT,
        )
        is QtyInQuoteCurrencyOrderVO -> OrderModeChangeSheetRO(
            selectedInputMethod = OrderModeChangeSheetRO.InputMethod.POSITION_SIZE_IN_USDT,
        )
        is QtyInBaseCurrencyOrderVO -> OrderModeChangeSheetRO(
            selectedInputMethod = OrderModeChangeSheetRO.InputMethod.POSITION_SIZE_IN_QUANTITY,
        )
        else -> OrderModeChangeSheetRO.empty
    }
}
@Composable
fun OrderModeChangeSheet(
    modifier: Modifier = Modifier,
    ro: OrderModeChangeSheetRO,
    action: OrderModeChangeSheetUserAction,
) {
    val sheetController = LocalSheetController.current
    // Remembered without keys, so the list stays the same instance across recompositions. Its
    // order sets the radio order and the meaning of every index stored in selectedItemIndex.
    val inputMethodItems: List<OrderModeChangeSheetRO.InputMethod> = remember { OrderModeChangeSheetRO.InputMethod.entries }
    val selectedItemIndex: MutableIntState = remember(ro.selectedInputMethod) {
        // Keyed on ro.selectedInputMethod, so a new method from the caller resets any unconfirmed
        // pick. indexOf gives -1 when the method is absent, and coerceIn clamps that to 0, so the
        // first entry is preselected in that case.
        mutableIntStateOf(inputMethodItems.indexOf(ro.selectedInputMethod).coerceIn(inputMethodItems.indices))
    }
    // Confirm is only enabled once the selection differs from the current input method.
    val isSelectedItemChanged by remember(inputMethodItems, ro.selectedInputMethod) {
        // The baseline is clamped the same way as the initial index. If it were not, a -1 baseline
        // would differ from a preselected 0 and enable Confirm before any tap.
        val originallySelectedItemIndex = inputMethodItems.indexOf(ro.selectedInputMethod).coerceIn(inputMethodItems.indices)
        // Reading intValue inside derivedStateOf means readers recompose only when the boolean
        // flips, not on every index write. For example, with a baseline of 1, tapping index 2
        // gives true, and tapping 1 again gives false.
        derivedStateOf {
            selectedItemIndex.intValue != originallySelectedItemIndex
        }
    }
    // The constant key runs the effect once per entry into composition. onSheetVisible fires when
    // the sheet appears, and onSheetDismissed fires when the sheet leaves composition, whatever
    // closed it.
    DisposableEffect(true) {
        action.onSheetVisible()
        onDispose {
            action.onSheetDismissed()
        }
    }
    CommonBottomSheetView(
        modifier
            .padding(top = 6.dp, bottom = 16.dp)
            .padding(horizontal = 16.dp)
            ,
        Alignment.Start,
    ) {
        Anchor()
        Spacer(modifier = Modifier.height(16.dp))
        Title(
            text = "Select input method",
            modifier = Modifier
                .fillMaxWidth()
                .taid("add_position_input_method_sheet_title"),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The MutableIntState is passed as a MutableState<Int>, so option taps write to the same
        // state that drives isSelectedItemChanged and the confirm handler.
        InputMethodOptions(
            modifier = Modifier.fillMaxWidth(),
            items = inputMethodItems,
            selectedItemIndex = selectedItemIndex,
            userAction = action,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The click closes the sheet before reporting the choice. getOrNull skips onConfirmClick
        // if the index is out of range, and in that case the sheet still closes. The button state
        // follows isSelectedItemChanged, so Confirm stays inactive until the pick differs from the
        // original method.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .taid("add_position_input_method_sheet_confirm_btn")
            ,
            onClick = {
                sheetController.closeSheet()
                inputMethodItems.getOrNull(selectedItemIndex.intValue)?.let {
                    action.onConfirmClick(it)
                }
            },
            hierarchy = ButtonHierarchy.Primary,
            state = isSelectedItemChanged.buttonState,
            size = ButtonSize.Large(false),
        ) {
            Text("Confirm")
        }
    }
}

@Composable
private fun InputMethodOptions(
    modifier: Modifier = Modifier,
    items: List<OrderModeChangeSheetRO.InputMethod>,
    selectedItemIndex: MutableState<Int>,
    userAction: OrderModeChangeSheetUserAction,
) {
    // The card only provides the background, the 8dp rounded shape and the 16dp inner padding
    // around the option column.
    PrexCard(
        modifier = modifier,
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel2,
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(16.dp),
    ) {
        // selectableGroup marks the column as a group of selectable items for accessibility,
        // matching the single-choice radio layout.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .selectableGroup(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // Each option compares its position with the shared index. A tap stores the index
            // first and then calls onInputMethodSelected. Tapping the option that is already
            // selected still calls the callback.
            items.forEachIndexed { index, method ->
                InputMethodOption(
                    modifier = Modifier.fillMaxWidth(),
                    method = method,
                    isSelected = index == selectedItemIndex.value,
                    requestToSelect = { selectedItemIndex.value = index; userAction.onInputMethodSelected(method) }
                )
            }
        }
    }
}



/**
 * The whole column, with title and description, is the tap target through singleClickable, and the
 * callback passed in decides what a tap does.
 */
@Composable
private fun InputMethodOption(
    modifier: Modifier = Modifier,
    method: OrderModeChangeSheetRO.InputMethod,
    isSelected: Boolean,
    requestToSelect: () -> Unit,
) {
    Column(
        modifier = modifier
            .singleClickable(onClick = requestToSelect),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onClick is null, so the radio has no click handling of its own. It only shows
            // isSelected, and taps anywhere in the column go to requestToSelect.
            RadioButton(
                selected = isSelected,
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = PrexTheme.fdsColor.contentDefaultLevel4,
                    unselectedColor = PrexTheme.fdsColor.contentDefaultLevel4,
                    disabledSelectedColor = PrexTheme.fdsColor.contentInteractionDisabled,
                    disabledUnselectedColor = PrexTheme.fdsColor.contentInteractionDisabled,
                ),
            )
            // The title and description read their text from the extension functions below, styled
            // with the strong and regular type scales.
            PrexText(
                text = method.title(),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongM,
            )
        }
        PrexText(
            text = method.description(),
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularM,
        )
    }
}

/**
 * The when is an expression over the enum with no else branch, so it must cover every entry.
 * Adding a new InputMethod will not compile until a title branch is added. remember keyed on the
 * receiver keeps the string stable per method.
 */
@Composable
private fun OrderModeChangeSheetRO.InputMethod.title(): String {
    return remember(this) {
        when(this) {
            OrderModeChangeSheetRO.InputMethod.MARGIN_IN_USDT -> "Margin in USDT"
            OrderModeChangeSheetRO.InputMethod.POSITION_SIZE_IN_USDT -> "Position size in USDT"
            OrderModeChangeSheetRO.InputMethod.POSITION_SIZE_IN_QUANTITY -> "Position size in quantity"
        }
    }
}

/**
 * This is built like title, with an exhaustive when and remember keyed on the method, so a new
 * enum entry also needs a description here.
 */
@Composable
private fun OrderModeChangeSheetRO.InputMethod.description(): String {
    return remember(this) {
        when(this) {
            OrderModeChangeSheetRO.InputMethod.MARGIN_IN_USDT -> "Amount of funds you want to invest"
            OrderModeChangeSheetRO.InputMethod.POSITION_SIZE_IN_USDT -> "Total value of your position"
            OrderModeChangeSheetRO.InputMethod.POSITION_SIZE_IN_QUANTITY -> "Token quantity of your position (e.g. BTC)"
        }
    }
}

/**
 * OrderModeChangeSheet reads LocalSheetController.current, so the preview builds a SheetController
 * from a remembered bottom sheet state and provides it. The actions are no-ops, and MARGIN_IN_USDT
 * is preselected, which leaves Confirm inactive until another option is tapped.
 */
@Composable
@PreviewLightDark
private fun Preview() {
    val bottomSheetState = rememberBottomSheetState()
    val sheetController = remember(bottomSheetState) {
        SheetController(
            bottomSheetState,
        )
    }
    PrexTheme {
        CompositionLocalProvider(
            LocalSheetController provides sheetController,
        ) {
            OrderModeChangeSheet(
                ro = OrderModeChangeSheetRO(
                    selectedInputMethod = OrderModeChangeSheetRO.InputMethod.MARGIN_IN_USDT,
                ),
                action = object : OrderModeChangeSheetUserAction {
                    override fun onSheetVisible() {}
                    override fun onSheetDismissed() {}
                    override fun onInputMethodSelected(method: OrderModeChangeSheetRO.InputMethod) {}
                    override fun onConfirmClick(method: OrderModeChangeSheetRO.InputMethod) {}
                },
            )
        }
    }
}
