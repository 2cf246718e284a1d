/*
 * Render state for the add-position result area. Empty is fixed as not visible with empty texts,
 * while Error takes all three values from its caller.
 */
package com.fenrolix.order.presentation.addPosition.result

internal sealed interface AddPositionResultRO {
    val visible: Boolean
    val message: String
    val debugMessage: String

    data object Empty : AddPositionResultRO {
        override val visible: Boolean = false
        override val message: String = ""
        override val debugMessage: String = ""
    }

    data class Error(
        override val visible: Boolean,
        override val message: String,
        override val debugMessage: String
    ) : AddPositionResultRO
}
