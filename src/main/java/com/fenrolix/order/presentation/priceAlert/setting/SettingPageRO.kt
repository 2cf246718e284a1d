/*
 * Builds the price-alert setting page's render object from a PriceAlertSettingPageVO through the
 * BasePlaceHolderRO factory. The factory uses isNeedToShowPlaceHolder, which checks whether the
 * swap data is empty, to choose between a fixed placeholder page and a page built from the VO's
 * fields.
 */
package com.fenrolix.order.presentation.priceAlert.setting

import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.order.entities.PriceAlertSettingPageVO
import com.fenrolix.order.presentation.priceAlert.AlertType
import com.fenrolix.order.presentation.priceAlert.getRo

data class SettingPageRO(
    override val showPlaceHolder: Boolean,
    val option: AlertType,
    val directionSelectorRO: DirectionSelectorRO,
    val inputRO: AlertPriceInputRO,
    val infoRO: InfoRO,
    val confirmButtonEnabled: Boolean,
) : BasePlaceHolderRO {

    companion object Factory : BasePlaceHolderRO.Factory<PriceAlertSettingPageVO, SettingPageRO>(){
        /**
         * The page is a placeholder whenever pSwapVO reports empty, whatever the other VO fields
         * hold.
         */
        override fun PriceAlertSettingPageVO.isNeedToShowPlaceHolder(): Boolean {
            return pSwapVO.isEmpty
        }

        /**
         * Ignores the receiver's data and returns the price movement option, empty sub-objects and
         * a disabled confirm button.
         */
        override fun PriceAlertSettingPageVO.placeholderRO(): SettingPageRO {
            return SettingPageRO(
                showPlaceHolder = true,
                option = AlertType.PriceMovement,
                directionSelectorRO = DirectionSelectorRO.empty,
                inputRO = AlertPriceInputRO.empty,
                infoRO = InfoRO.empty,
                confirmButtonEnabled = false,
            )
        }

        /**
         * Each sub-object comes from an extension on the VO, and confirm enablement follows the
         * VO's confirmable flag.
         */
        override fun PriceAlertSettingPageVO.createRO(): SettingPageRO {
            return SettingPageRO(
                showPlaceHolder = false,
                option = alertType.getRo(),
                directionSelectorRO = this.directionSelectorRO(),
                inputRO = this.inputRO(),
                infoRO = this.infoRO(),
                confirmButtonEnabled = confirmable
            )
        }

    }
}
