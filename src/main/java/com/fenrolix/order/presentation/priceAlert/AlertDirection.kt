package com.fenrolix.order.presentation.priceAlert

/**
 * None stands for a null or unrecognised direction value.
 */
internal enum class AlertDirection { Above, Below, None }
