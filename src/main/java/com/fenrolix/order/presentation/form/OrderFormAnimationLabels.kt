/*
 * Label strings naming the trigger price and trigger input field height animations.
 */
package com.fenrolix.order.presentation.form

object OrderFormAnimationLabels {
    const val TriggerPriceHeight = "TriggerPriceHeight"
    const val TriggerInputFieldHeight = "TriggerInputFieldHeight"
}
