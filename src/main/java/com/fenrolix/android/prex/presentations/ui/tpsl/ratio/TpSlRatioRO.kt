/*
 * Turns a TpSlRatioVO into display-ready state for the take profit or stop loss ratio page. The
 * companion factory decides first: a VO whose page category is NONE gets a placeholder with empty
 * strings, zero numbers and false flags. Any other VO is mapped field by field, with prices,
 * leverage and trigger time formatted as text. The instance then derives the PnL sign status, the
 * PnL text and the page title lazily from its own fields.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.entities.tpsl.ratio.TpSlRatioSign
import com.fenrolix.android.entities.tpsl.ratio.TpSlRatioVO
import com.fenrolix.android.kotlinUtils.datetime.formatMMMdyyyyHHmmssUTCxxx
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.positionSide
import com.fenrolix.core.ext.sign

data class TpSlRatioRO(
    override val showPlaceHolder:Boolean,

    val icon:String,
    val displayShortName:String,
    val isChartOpened:Boolean,
    val chartWebUrl:String,
    val positionDisplaySide: PositionDisplaySide,
    val leverageText:String,
    val midPrice:String,
    val markPrice:String,
    val triggerTime:String,

    val pnlPercent: PrexNumber,

    val priceTypes: List<String>,
    val selectedPriceType:String,

    val tpSlPageCategory: TpSlPageCategory,

    val sign:TpSlRatioSign,
    val priceRatio: PrexNumber,
    val inputPriceRatio: String,
    val enableConfirmButton:Boolean,
    val isClosed:Boolean,

    val pricePrecision:Int,

    val errorMessage:String?

): BasePlaceHolderRO {

    /**
     * These lazy values live in the class body, so they take no part in equals, hashCode or copy,
     * and a copy recomputes them from its new fields. The sign comes from the page category, not
     * from pnlPercent's own sign. The zero check runs first, so a zero priceRatio gives ZERO on
     * either page.
     */
    val pnLPercentStatus:PnlStatus by lazy {
        when {
            priceRatio.isZero() -> PnlStatus.ZERO
            tpSlPageCategory == TpSlPageCategory.TAKE_PROFIT -> {
                PnlStatus.PLUS
            }
            tpSlPageCategory == TpSlPageCategory.STOP_LOSS -> {
                PnlStatus.MINUS
            }
            else -> PnlStatus.ZERO
        }
    }

    // The sign is prepended separately, so the percentage itself is formatted without it
    val pnlPercentText by lazy {
        // The status comes from priceRatio but the number from pnlPercent. An empty
        // inputPriceRatio shows the sign followed by "-" whatever pnlPercent holds.
        pnLPercentStatus.sign() +
                if (inputPriceRatio.isEmpty()) "-"
                else pnlPercent.abs().toPercentString()
    }


    val pageTitleText by lazy {
        tpSlPageCategory.pageTitleText
    }

    /**
     * Each extension override the base factory requires forwards to the plain function of the same
     * name below.
     */
    companion object Factory : BasePlaceHolderRO.Factory<TpSlRatioVO, TpSlRatioRO>() {
        override fun TpSlRatioVO.isNeedToShowPlaceHolder(): Boolean = isNeedToShowPlaceHolder(this)
        override fun TpSlRatioVO.placeholderRO(): TpSlRatioRO = placeholderRO(this)
        override fun TpSlRatioVO.createRO(): TpSlRatioRO = createRO(this)

        @JvmName("isNeedToShowPlaceHolderOf") fun isNeedToShowPlaceHolder(vo: TpSlRatioVO): Boolean {
            return vo.tpSlPageCategory == TpSlPageCategory.NONE
        }

        /**
         * Category NONE and an empty inputPriceRatio make pnlPercentText on a placeholder the ZERO
         * sign followed by "-".
         */
        @JvmName("placeholderROOf") fun placeholderRO(vo: TpSlRatioVO): TpSlRatioRO {
            return TpSlRatioRO(
                showPlaceHolder = true,
                icon = "",
                displayShortName = "",
                isChartOpened = false,
                chartWebUrl = "",
                positionDisplaySide = PositionDisplaySide.None,
                leverageText = "",
                midPrice = "",
                markPrice = "",
                triggerTime = "",
                pnlPercent = PrexNumber.ZERO,

                priceTypes = emptyList(),
                selectedPriceType = "",

                tpSlPageCategory = TpSlPageCategory.NONE,

                sign = TpSlRatioSign.ZERO,
                priceRatio = PrexNumber.ZERO,
                inputPriceRatio = "",
                enableConfirmButton = false,
                isClosed = false,

                pricePrecision = 0,
                errorMessage = null
            )
        }

        /**
         * Price types keep only their titles. A null trigger instant becomes an empty string, and
         * the confirm button state is computed by the VO rather than copied.
         */
        @JvmName("createROOf") fun createRO(vo: TpSlRatioVO): TpSlRatioRO {
            return TpSlRatioRO(
                showPlaceHolder = false,

                icon = vo.icon,
                displayShortName = vo.displayShortName,
                isChartOpened = vo.isChartOpened,
                chartWebUrl = vo.chartWebUrl,
                positionDisplaySide = vo.side.positionSide(),
                leverageText = vo.initLeverage.formatLeverageText(),
                midPrice = vo.formatPrice(vo.midPrice),
                markPrice = vo.formatPrice(vo.markPrice),
                triggerTime = vo.triggerTimestampInstant?.formatMMMdyyyyHHmmssUTCxxx() ?: "",

                pnlPercent = vo.pnlPercent,

                priceTypes = vo.priceTypes.map { it.title },
                selectedPriceType = vo.selectedPriceType.title,

                tpSlPageCategory = vo.tpSlPageCategory,

                sign = vo.sign,
                priceRatio = vo.percentageRatio,
                inputPriceRatio = vo.inputPercentage,
                enableConfirmButton =  vo.enableConfirmButton(),

                isClosed = vo.isClosed,

                pricePrecision = vo.pricePrecision,
                errorMessage = vo.errorMessage
            )
        }

        /**
         * A value of zero or below yields an empty string. For example, 20 gives "20x" and 0 gives
         * "".
         */
        private fun Int.formatLeverageText(): String {
            if (this <= 0) return ""
            return "${this}x"
        }
        /**
         * Mid and mark price both use the VO's pricePrecision with commas and padded zeros, so
         * they share one format.
         */
        private fun TpSlRatioVO.formatPrice(price: PrexNumber): String {
            return price.toString(decimals = pricePrecision, useComma = true, padZeros = true)
        }
    }
}
