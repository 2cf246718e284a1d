/*
 * Defines two composable lambda values: the "Review" label content for a button scope, and a
 * preview that renders AddPositionContent filling the available space with 16 dp bottom padding.
 * The preview feeds AddPositionContentRO.preview together with a user-action object in which every
 * callback is empty, so any tap, text edit or sheet event only reaches a no-op.
 */
package com.fenrolix.order.presentation.addPosition

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputErrorUserAction
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputFieldUserAction
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputShortcutUserAction
import com.fenrolix.order.presentation.addPosition.modeChange.AddPositionOrderModeChangeUserAction
import com.fenrolix.order.presentation.addPosition.modeChange.OrderModeChangeSheetRO
import com.fenrolix.order.presentation.addPosition.modeChange.OrderModeChangeSheetUserAction
import com.fenrolix.order.presentation.addPosition.preview.AddPositionPreviewSheetUserAction

/**
 * Text content of the review button in [AddPositionContent].
 */
internal val reviewButtonContent: @Composable ButtonScope.() -> Unit = {
    TextOnlyContent(text = "Review")
}

/**
 * Preview of [AddPositionContent] with no-op user actions.
 */
internal val addPositionContentPreview: @Composable () -> Unit = {
    AddPositionContent(
        Modifier
            .fillMaxSize()
            .padding(bottom = 16.dp),
        AddPositionContentRO.preview,
        object : AddPositionContentUserAction {
            // The order mode change action nests its own sheet action, so both levels need empty
            // implementations to satisfy the interface.
            override val orderModeChangeUserAction = object : AddPositionOrderModeChangeUserAction {
                override val sheetAction = object : OrderModeChangeSheetUserAction {
                    override fun onSheetDismissed() {}
                    override fun onSheetVisible() {}
                    // The selected InputMethod is ignored here, and so is the one passed to
                    // onConfirmClick below.
                    override fun onInputMethodSelected(inputMethod: OrderModeChangeSheetRO.InputMethod) {}
                    override fun onConfirmClick(inputMethod: OrderModeChangeSheetRO.InputMethod) {}
                }
                override fun onClickButton() {}
            }

            // Amount edits arrive as a raw String and are discarded, so nothing parses or
            // validates them in this preview.
            override val inputFieldUserAction = object : AddPositionAmountInputFieldUserAction {
                override fun onAmountChanged(amount: String) {}
            }

            override val shortcutUserAction = object : AddPositionAmountInputShortcutUserAction {
                // The shortcut ratio Float is dropped without being applied to any amount.
                override fun onShortcutClicked(ratio: Float) {}
            }

            override val inputErrorUserAction = object : AddPositionAmountInputErrorUserAction {
                // The shown error text is ignored, so error visibility triggers nothing.
                override fun onErrorVisible(error: String) {}
            }

            // This preview sheet's confirm callback takes no argument, unlike the mode change
            // sheet's confirm.
            override val previewSheetUserAction = object : AddPositionPreviewSheetUserAction {
                override fun onSheetDismissed() {}
                override fun onSheetVisible() {}
                override fun onConfirmClick() {}
            }

            override fun onClickReview() {}
        }
    )
}
