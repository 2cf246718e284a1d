/*
 * Describes the percentage shortcut row: the percent values offered, the selected one or null when
 * none is, the formatted maximum amount, and whether to show a placeholder.
 */
package com.fenrolix.order.presentation.addPosition.amount

data class AddPositionAmountInputShortcutRO(
    val items: List<Float>,
    val selected: Float?,
    val maxAmount: String,
    val showPlaceholder: Boolean,
) {
    companion object {
        val empty = AddPositionAmountInputShortcutRO(
            items = emptyList(),
            selected = null,
            maxAmount = "",
            showPlaceholder = true
        )

        internal val preview = AddPositionAmountInputShortcutRO(
            items = listOf(25f, 50f, 75f, 100f),
            selected = 50f,
            maxAmount = "83,335",
            showPlaceholder = false
        )
    }
}
