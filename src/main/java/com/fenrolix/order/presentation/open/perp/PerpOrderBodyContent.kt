/*
 * Builds the body of the perpetual order screen in Compose. `ro()` turns one controller VO into a
 * bundle of four render objects: header, order form, leverage sheet and preview sheet.
 * `rememberPerpOrderBodyContentUserAction` builds the four matching action handlers, plus a
 * visibility callback, from one model. `PerpetualOrderContent` pairs each render object with its
 * action: it sets up the preview and leverage sheet effects, then lays out the header, a
 * scrollable form and a confirm panel in a column. The keyboard animation state and bottom sheet
 * state are passed to the header and the form, and the form's action is also built with them.
 */
package com.fenrolix.order.presentation.open.perp

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.open.perp.header.PerpOrderHeader
import com.fenrolix.order.presentation.open.perp.header.PerpOrderHeaderUserAction
import com.fenrolix.order.presentation.open.perp.header.perpOrderHeaderRO
import com.fenrolix.order.presentation.open.perp.header.rememberPerpHeaderUserAction
import com.fenrolix.order.presentation.open.perp.leverage.LeverageEditSheetUserAction
import com.fenrolix.order.presentation.open.perp.leverage.LeverageSheetEffect
import com.fenrolix.order.presentation.open.perp.leverage.perpLeverageEditSheetRO
import com.fenrolix.order.presentation.open.perp.leverage.rememberLeverageEditSheetUserAction
import com.fenrolix.order.presentation.open.perp.preview.PerpOrderPreviewSheet
import com.fenrolix.order.presentation.open.perp.preview.PerpPreviewSheetUserAction
import com.fenrolix.order.presentation.open.perp.preview.PreviewSheetEffect
import com.fenrolix.order.presentation.open.perp.preview.previewSheetRO
import com.fenrolix.order.presentation.open.perp.preview.rememberOrderPreviewSheetUserAction

/**
 * All four sub-ROs are derived from the same VO receiver, so every section of the body reads one
 * set of controller values.
 */
internal fun PerpetualOrderControllerVO.ro(): PerpetualOrderContentRO {
    val headerRO = this.perpOrderHeaderRO()
    val orderContentRO = this.perpOrderContentRO()
    val leverageEditSheetRO = this.perpLeverageEditSheetRO()
    val previewSheetRO = this.previewSheetRO()

    return PerpetualOrderContentRO(
        headerRO = headerRO,
        orderContentRO = orderContentRO,
        leverageEditSheetRO = leverageEditSheetRO,
        previewRO = previewSheetRO,
    )
}

@Composable
internal fun PerpetualOrderContent(
    modifier: Modifier = Modifier,
    ro: PerpetualOrderContentRO,
    scrollState: ScrollState,
    keyboardState: KeyboardAnimationState,
    bottomSheetState: PrexPersistentBottomSheetState,
    userAction: PerpetualOrderContentUserAction,
) {
    // The effect and the sheet content in its trailing lambda get the same preview RO and the same
    // action object.
    PreviewSheetEffect(
        ro = ro.previewRO,
        action = userAction.previewUserAction,
    ) {
        PerpOrderPreviewSheet(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.previewRO,
            action = userAction.previewUserAction,
        )
    }

    val orderContentRO = ro.orderContentRO
    // Called before the Column and outside its layout, with only the leverage sheet RO and action.
    LeverageSheetEffect(
        leverageEditSheetRO = ro.leverageEditSheetRO,
        leverageEditSheetUserAction = userAction.leverageEditSheetUserAction,
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PerpOrderHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            ro = ro.headerRO,
            state = keyboardState,
            sheetState = bottomSheetState,
            action = userAction.headerUserAction,
        )
        // weight(1f) gives the form all the height left over by the header, spacer and confirm
        // panel. verticalScroll lets it scroll inside that slot, so the panel stays below it. This
        // needs the caller's modifier to give the Column a bounded height.
        PerpOrderContent(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState),
            ro = orderContentRO,
            keyboardAnimationState = keyboardState,
            sheetState = bottomSheetState,
            action = userAction.orderContentUserAction,
        )
        // spacedBy(4.dp) also adds space on both sides of this spacer, so the form and the confirm
        // panel are 4 + 4 + 4 = 12dp apart, against 4dp between the header and the form.
        Spacer(Modifier.height(4.dp))
        // Shares orderContentRO and orderContentUserAction with the form above, so both read the
        // same RO and send to the same action object.
        PerpOrderConfirmPanel(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            ro = orderContentRO,
            keyboardAnimationState = keyboardState,
            action = userAction.orderContentUserAction,
        )
    }
}

@Composable
internal fun rememberPerpOrderBodyContentUserAction(
    model: PerpOrderModel,
    keyboardState: KeyboardAnimationState,
    bottomSheetState: PrexPersistentBottomSheetState,
): PerpetualOrderContentUserAction {
    val controller = model
    val headerAction = rememberPerpHeaderUserAction(controller)
    val formUserAction = rememberPerpOrderContentUserAction(controller,
        keyboardAnimationState = keyboardState,
        sheetState = bottomSheetState,
    )
    val leverageEditSheetAction = rememberLeverageEditSheetUserAction(controller)
    val previewSheetUserAction = rememberOrderPreviewSheetUserAction(controller)
    // Keyed on the model alone, so the same wrapper instance is returned across recompositions
    // until the model changes. The sub-action values are captured when the wrapper is built.
    return remember(controller) {
        object : PerpetualOrderContentUserAction {
            override val headerUserAction: PerpOrderHeaderUserAction = headerAction

            override val orderContentUserAction: PerpOrderContentUserAction = formUserAction

            override val leverageEditSheetUserAction: LeverageEditSheetUserAction = leverageEditSheetAction

            override val previewUserAction: PerpPreviewSheetUserAction = previewSheetUserAction

            /**
             * Visibility changes are forwarded to the model's order-form sheet view logging call.
             */
            override fun onVisible(visible: Boolean) {
                controller.logOrderFormSheetView(visible)
            }
        }
    }
}
