/*
 * Turns a WithdrawalSettingVO into the screen's render object, which carries a placeholder flag
 * and the whitelist switch state. The companion Factory implements the base factory's extension
 * hooks by forwarding them to plain functions. Both creation paths copy whitelistEnabled from the
 * value object and differ only in the placeholder flag.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.setting

import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO
import com.fenrolix.core.base.BasePlaceHolderRO

data class WithdrawalSettingRO(
    override val showPlaceHolder: Boolean,
    val whitelistEnabled: Boolean = false,
) : BasePlaceHolderRO {

    companion object Factory : BasePlaceHolderRO.Factory<WithdrawalSettingVO, WithdrawalSettingRO>(){
        override fun WithdrawalSettingVO.isNeedToShowPlaceHolder(): Boolean = isNeedToShowPlaceHolder(this)
        override fun WithdrawalSettingVO.placeholderRO(): WithdrawalSettingRO = placeholderRO(this)
        override fun WithdrawalSettingVO.createRO(): WithdrawalSettingRO = createRO(this)

        /**
         * Returns false for every value object, whatever its content.
         */
        @JvmName("isNeedToShowPlaceHolderOf") fun isNeedToShowPlaceHolder(vo: WithdrawalSettingVO) = false

        @JvmName("createROOf") fun createRO(vo: WithdrawalSettingVO): WithdrawalSettingRO {
            return getFromVO(vo)
        }

        @JvmName("placeholderROOf") fun placeholderRO(vo: WithdrawalSettingVO): WithdrawalSettingRO {
            return getFromVO(vo, true)
        }

        /**
         * A placeholder RO still takes the VO's whitelist value rather than the false default.
         */
        private fun getFromVO(vo: WithdrawalSettingVO, showPlaceHolder: Boolean = false) =
            WithdrawalSettingRO(
                showPlaceHolder = showPlaceHolder,
                whitelistEnabled = vo.whitelistEnabled,
            )

    }

}
