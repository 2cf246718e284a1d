/*
 * Builds the add-position order screen from a controller value object and routes its user events
 * back. contentRO turns the VO into one render object. AddPositionContent then lays it out as a
 * scrolling header above a footer that is always shown. One AddPositionContentUserAction is split
 * into sub-actions, and each child composable gets its own. A FocusRequester created in
 * AddPositionContent is attached to the amount field in Header and requested when the screen first
 * enters composition. addPositionContentUserAction builds the action implementation from the
 * stores, data provider and helpers and remembers it for the composition.
 */
package com.fenrolix.order.presentation.addPosition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinRedux.Store2
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.ext.taid
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.button.buttonState
import com.fenrolix.order.domain.addposition.AddPositionAction
import com.fenrolix.order.domain.addposition.AddPositionState
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputError
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputField
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputGuide
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputShortcut
import com.fenrolix.order.presentation.addPosition.amount.amountInputErrorRO
import com.fenrolix.order.presentation.addPosition.amount.amountInputFieldRO
import com.fenrolix.order.presentation.addPosition.amount.amountInputGuideRO
import com.fenrolix.order.presentation.addPosition.amount.amountInputShortcutRO
import com.fenrolix.order.presentation.addPosition.modeChange.OrderModeChangeButton
import com.fenrolix.order.presentation.addPosition.modeChange.orderModeChangeButtonRO
import com.fenrolix.order.presentation.addPosition.preview.AddPositionPreviewSheetEffect
import com.fenrolix.order.presentation.addPosition.preview.previewSheetRO

/**
 * Each child render object comes from its own extension on the same VO, so the screen is always
 * drawn from a single snapshot. reviewButtonEnabled is true only when errors is empty: one error
 * gives false, and the Review button in Footer gets the matching disabled state.
 */
fun AddPositionControllerVO.contentRO(): AddPositionContentRO {
    return AddPositionContentRO(
        symbolInfoRO = symbolInfoRO(),
        amountInputFieldRO = amountInputFieldRO(),
        amountInputGuideRO = amountInputGuideRO(),
        amountInputErrorRO = amountInputErrorRO(),
        modeChangeButtonRO = orderModeChangeButtonRO(),
        addPositionInfoRO = addPositionInfoRO(),
        amountInputShortcutRO = amountInputShortcutRO(),
        reviewButtonEnabled = errors.isEmpty(),
        previewSheetRO = previewSheetRO()
    )
}

@Composable
fun AddPositionContent(
    modifier: Modifier = Modifier,
    ro: AddPositionContentRO,
    action: AddPositionContentUserAction
) {
    // The controller can be null when no software keyboard is available, which is why onDispose
    // calls hide through a null-safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    // Remembered so that the requester attached to the amount field in Header is the same instance
    // that the effect below asks to take focus.
    val focusRequester = remember {
        FocusRequester()
    }
    // Focus the amount field on entry and hide the keyboard when leaving.
    DisposableEffect(key1 = true) {
        // The constant key makes this effect run once, when the screen enters composition, and
        // never restart on recomposition. It runs after the composition is applied, so by then
        // Header has already attached the requester to the field.
        focusRequester.requestFocus()
        onDispose {
            keyboard?.hide()
        }
    }
    // The preview sheet effect is composed next to the layout rather than inside it, and gets only
    // the preview part of the render object and its own user action.
    AddPositionPreviewSheetEffect(
        ro = ro.previewSheetRO,
        userAction = action.previewSheetUserAction
    )
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) makes Column measure the header after the footer, giving it whatever height
        // is left. verticalScroll lets the symbol info, amount input and mode button scroll when
        // they don't fit, while Footer keeps its natural height at the bottom.
        Header(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .verticalScroll(
                    rememberScrollState()
                ),
            ro = ro,
            requester = focusRequester,
            action = action
        )
        Footer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            ro = ro,
            action = action
        )
    }
}

@Composable
private fun Header(
    modifier: Modifier = Modifier,
    ro: AddPositionContentRO,
    requester: FocusRequester,
    action: AddPositionContentUserAction
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AddPositionSymbolInfo(
            Modifier.fillMaxWidth(),
            ro.symbolInfoRO
        )
        Spacer(Modifier.height(16.dp))
        // The focusRequester modifier links this field to the requester from AddPositionContent,
        // so this is the field that takes focus on entry.
        AddPositionAmountInputField(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 0.dp)
                .focusRequester(requester)
                .taid("add_position_popup_input_text_field"),
            ro = ro.amountInputFieldRO,
            action = action.inputFieldUserAction
        )
        Spacer(Modifier.height(2.dp))

        // Guide and error are drawn in the same Box, so they overlap in one slot instead of
        // stacking vertically.
        Box(Modifier.wrapContentWidth()) {
            // Keyed on the error text, so this is recalculated only when that text changes. An
            // empty text gives false and any non-empty text gives true, and the result is passed
            // to the guide as isNumberPadShown.
            val isError = remember(ro.amountInputErrorRO.text) {
                ro.amountInputErrorRO.text.isNotEmpty()
            }
            AddPositionAmountInputGuide(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 0.dp),
                ro = ro.amountInputGuideRO,
                isNumberPadShown = isError
            )
            AddPositionAmountInputError(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 0.dp),
                ro = ro.amountInputErrorRO,
                userAction= action.inputErrorUserAction
            )
        }
        Spacer(Modifier.height(12.dp))
        // align is used here so that only this button is centred, while the other header children
        // stay at the Column's start alignment.
        OrderModeChangeButton(
            Modifier
                .wrapContentWidth()
                .align(Alignment.CenterHorizontally),
            ro = ro.modeChangeButtonRO,
            action = action.orderModeChangeUserAction
        )
    }
}

@Composable
private fun Footer(
    modifier: Modifier = Modifier,
    ro: AddPositionContentRO,
    action: AddPositionContentUserAction
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AddPositionInfo(
            Modifier.fillMaxWidth(),
            ro = ro.addPositionInfoRO
        )
        Spacer(Modifier.height(8.dp))

        AddPositionAmountInputShortcut(
            Modifier.fillMaxWidth(),
            ro = ro.amountInputShortcutRO,
            userAction = action.shortcutUserAction
        )
        Spacer(Modifier.height(12.dp))
        // The Review button is the last item in the footer, below the info block and the amount
        // shortcuts.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .taid("add_position_popup_review_btn"),
            onClick = remember(action) {{
                action.onClickReview()
            }},
            hierarchy = ButtonHierarchy.Primary,
            colorSet = DefaultButtonColorSet.Accent,
            state = ro.reviewButtonEnabled.buttonState,
            size = ButtonSize.Large(false)
        ) {
            Text(
                text = "Review",
                style = PrexTheme.typeScale.textStrongL
            )
        }
    }
}

@Composable
fun addPositionContentUserAction(
    rootStore: Store<out AppState>,
    store: Store2<AddPositionState, AddPositionAction>,
    provider: ViewModelDataProvider<AddPositionControllerVO, *>,
    analytic: AnalyticsHelper,
    timer: TimeHelper
) : AddPositionContentUserAction {
    // remember has no keys, so the implementation is built once with the first arguments given.
    // Store, provider or helper instances passed in on later recompositions are not picked up.
    return remember {
        AddPositionContentUserActionImpl(
            appStore = rootStore,
            addPositionStore = store,
            dataProvider = provider,
            analyticsHelper = analytic,
            timeHelper = timer
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0x00FF00)
@Composable
private fun Preview() {
    // The preview only wraps an empty Column in the theme, so it shows none of the screen's parts.
    PrexTheme {
        Column {

        }
    }
}
