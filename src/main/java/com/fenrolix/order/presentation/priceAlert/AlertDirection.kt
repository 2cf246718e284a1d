/*
 * Three directions for a price alert; None means no known direction.
 */
package com.fenrolix.order.presentation.priceAlert

enum class AlertDirection { Above, Below, None }
