/*
 * Builds and lays out the spot order sheet. ro() turns a SpotOrderControllerVO into one
 * SpotOrderSheetContentRO, and rememberSpotOrderBodyContentUserAction bundles the header, order
 * content and preview actions built from a SpotOrderModel. SpotOrderSheetContent takes both and
 * gives each section its matching slice of state and actions. The header sits on top, the order
 * content scrolls in the middle and the confirm panel stays below it, while the preview sheet
 * effect is composed beside the column.
 */
package com.fenrolix.order.presentation.holding.spot

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.holding.spot.header.SpotOrderHeader
import com.fenrolix.order.presentation.holding.spot.header.rememberSpotHeaderUserAction
import com.fenrolix.order.presentation.holding.spot.header.spotOrderHeaderRO
import com.fenrolix.order.presentation.holding.spot.preview.SpotOrderPreviewSheet
import com.fenrolix.order.presentation.holding.spot.preview.SpotPreviewSheetEffect
import com.fenrolix.order.presentation.holding.spot.preview.previewSheetRO
import com.fenrolix.order.presentation.holding.spot.preview.rememberSpotOrderPreviewSheetUserAction

/**
 * Each section RO is derived from this same controller value, so one controller snapshot yields a
 * header, body and preview that agree.
 */
fun SpotOrderControllerVO.ro() = SpotOrderSheetContentRO(
    headerRO = spotOrderHeaderRO(),
    orderContentRO = spotOrderContentRO(),
    previewRO = previewSheetRO(),
)

@Composable
fun SpotOrderSheetContent(
    modifier: Modifier = Modifier,
    ro: SpotOrderSheetContentRO,
    scrollState: ScrollState,
    keyboardAnimationState: KeyboardAnimationState,
    bottomSheetState: PrexPersistentBottomSheetState,
    userAction: SpotOrderSheetContentUserAction,
) {
    // Preview sheet effect, placed outside the column layout
    SpotPreviewSheetEffect(
        ro = ro.previewRO,
        action = userAction.previewUserAction,
        content = {
            SpotOrderPreviewSheet(
                modifier = Modifier.fillMaxWidth(),
                ro = ro.previewRO,
                action = userAction.previewUserAction,
            )
        },
    )
    // spacedBy puts 4dp between every pair of children, so with the 4dp Spacer the body and the
    // confirm panel end up 12dp apart (4 + 4 + 4). The body's weight(1f, fill = false) lets it
    // shrink to its own height without pushing the panel off screen, and taller content scrolls
    // instead.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
        SpotOrderHeader(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            ro = ro.headerRO,
            state = keyboardAnimationState,
            action = userAction.headerUserAction,
        )

        // Scrollable body: order content
        SpotOrderContent(
            modifier = Modifier.fillMaxWidth().weight(1f, fill = false).verticalScroll(scrollState),
            ro = ro.orderContentRO,
            state = keyboardAnimationState,
            bottomSheetState = bottomSheetState,
            action = userAction.orderContentUserAction,
        )

        // Fixed bottom: confirm panel
        Spacer(Modifier.height(4.dp))
        // Reads the same orderContentRO and orderContentUserAction as the scrolling body, so the
        // panel and the body are driven by the same data and callbacks.
        SpotOrderConfirmPanel(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            ro = ro.orderContentRO,
            state = keyboardAnimationState,
            action = userAction.orderContentUserAction,
        )
    }
}

@Composable
fun rememberSpotOrderBodyContentUserAction(
    model: SpotOrderModel,
    keyboardAnimationState: KeyboardAnimationState,
    bottomSheetState: PrexPersistentBottomSheetState,
): SpotOrderSheetContentUserAction {
    val headerUserAction = model.rememberSpotHeaderUserAction()
    // Only the order content action also depends on the keyboard animation and bottom sheet
    // states.
    val orderContentUserAction = rememberSpotOrderContentUserAction(model, keyboardAnimationState, bottomSheetState)
    val previewUserAction = rememberSpotOrderPreviewSheetUserAction(model)
    // Keyed on model alone: the same wrapper, holding the sub-actions captured when it was made,
    // is returned until model changes, even if those actions are rebuilt meanwhile.
    return remember(model) {
        object : SpotOrderSheetContentUserAction {
            override val headerUserAction = headerUserAction
            override val orderContentUserAction = orderContentUserAction
            override val previewUserAction = previewUserAction
        }
    }
}
