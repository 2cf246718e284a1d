/*
 * Alert kinds for the price alert screens; None marks unmapped input.
 */
package com.fenrolix.order.presentation.priceAlert

enum class AlertType { PriceMovement, PriceChange, None }
