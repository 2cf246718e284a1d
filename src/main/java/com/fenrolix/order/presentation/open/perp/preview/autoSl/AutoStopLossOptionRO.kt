/*
 * Bundles the render state of the auto stop-loss option: visibility, enabled flag, default
 * percent, and the sub-states for the input field, slider and guide.
 */
package com.fenrolix.order.presentation.open.perp.preview.autoSl

data class AutoStopLossOptionRO(
    val visible: Boolean,
    val inputFieldRO: StopLossInputFieldRO,
    val sliderRO: StopLossPercentSliderRO,
    val guideRO: StopLossInputGuideRO,
    val enabled: Boolean,
    val defaultStopLossPercent: Int
) {
    companion object {
        /**
         * Hidden, disabled placeholder with a zero default percent, built from each child's own
         * empty value.
         */
        val empty = AutoStopLossOptionRO(
            visible = false,
            inputFieldRO = StopLossInputFieldRO.empty,
            sliderRO = StopLossPercentSliderRO.empty,
            guideRO = StopLossInputGuideRO.empty,
            enabled = false,
            defaultStopLossPercent = 0
        )
    }
}
