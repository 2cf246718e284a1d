/*
 * Shows a bottom sheet that asks the user to confirm deleting one price alert. The message is
 * built from the alert's type and direction by private helpers and is remembered across
 * recompositions. Cancel only closes the sheet. Delete closes the sheet and then passes the
 * alert's id to the caller. The sheet controller is read from a composition local, so this must be
 * shown where that local is provided.
 */
package com.fenrolix.order.presentation.priceAlert.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexDoubleButtonScope
import com.fenrolix.core.component.PrexDoubleButtonV2
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.presentation.priceAlert.AlertDirection
import com.fenrolix.order.presentation.priceAlert.AlertType

@Composable
private fun AlertItemRO.getMessage(): String {
    // Keyed on the four fields the text reads, so the string is rebuilt only when one of them
    // changes. For example, PriceMovement with Above and price 100 gives "Price rises above 100",
    // and PriceChange with Below and priceChange 5 gives "Price falls 5 in 24h".
    return remember(type, direction, price, priceChange) {
        when (type) {
            AlertType.PriceMovement -> {
                val action = direction.getAction()
                val text = direction.getText()
                "Are you sure you want to delete alert for \"Price $action $text $price\"?"
            }
            AlertType.PriceChange -> {
                val action = direction.getAction()
                "Are you sure you want to delete alert for \"Price $action $priceChange in 24h\"?"
            }
            // No alert type leaves the message empty, but the sheet still shows its title and
            // buttons.
            AlertType.None -> ""
        }
    }
}

/**
 * Gives the verb for the message. None gives an empty string, which leaves a doubled space in the
 * sentence.
 */
private fun AlertDirection.getAction(): String {
    return when (this) {
        AlertDirection.Above -> "rises"
        AlertDirection.Below -> "falls"
        AlertDirection.None -> ""
    }
}

/**
 * Gives the word placed before the target price. It is used only for PriceMovement alerts.
 */
private fun AlertDirection.getText(): String {
    return when (this) {
        AlertDirection.Above -> "above"
        AlertDirection.Below -> "below"
        AlertDirection.None -> ""
    }
}

/**
 * The caller receives the alert id only through onConfirmDelete. This sheet does no deletion
 * itself.
 */
@Composable
fun DeleteAlertSheet(ro: AlertItemRO, onConfirmDelete: (String) -> Unit) {
    val sheetController = LocalSheetController.current

    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(4.dp))
        Anchor()
        Spacer(Modifier.height(12.dp))
        Title("Delete alert?")
        Spacer(Modifier.height(10.dp))
        Message(
            text = ro.getMessage(),
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularM,
        )

        Spacer(Modifier.height(16.dp))

        PrexDoubleButtonV2(modifier = Modifier.fillMaxWidth(), horizontal = Arrangement.spacedBy(8.dp)) {
            Left(
                colors = PrexDoubleButtonScope.Default.leftColor(
                    backgroundColor = PrexTheme.color.neutral5,
                    borderColor = PrexTheme.color.neutral2,
                ),
                onClick = sheetController.closeSheet,
            ) {
                PrexText(
                    "Cancel",
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textStrongM,
                )
            }

            Right(
                colors = PrexDoubleButtonScope.Default.leftColor(
                    backgroundColor = PrexTheme.color.primaryBlue,
                    borderColor = PrexTheme.color.primaryBlue,
                ),
                onClick = remember(sheetController, onConfirmDelete, ro) {{
                    // Closes the sheet before the callback runs, so the confirm step ends even if
                    // the callback fails. The lambda is remembered on controller, callback and ro,
                    // so it is rebuilt only when one of them changes.
                    sheetController.closeSheet()
                    onConfirmDelete(ro.alertId)
                }}
            ) {
                PrexText(
                    "Delete",
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textStrongM,
                )
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}
