/*
 * Holds the render state of the multi-factor verification screen. That state covers contact
 * details, send times, per-channel errors and verified flags, the active verification type, the
 * scope and whether confirm is enabled. Its companion factory either copies an MfaVO field by
 * field or returns one shared blank placeholder.
 */
package com.fenrolix.android.prex.presentations.ui.mfa

import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.entities.mfa.MfaVO
import com.fenrolix.android.entities.mfa.MfaVerifyType
import com.fenrolix.core.base.BasePlaceHolderRO

data class MfaRO(

    override val showPlaceHolder: Boolean,
    val phoneNumber: String,
    val smsTime: Long,
    val smsErrorMsg: String?,
    val address: String,
    val emailTime: Long,
    val emailErrorMsg: String?,
    val isEmailVerified: Boolean,
    val isSmsVerified: Boolean,
    val isTOTPVerified: Boolean,
    val totpErrorMsg: String?,

    val currentMfaVerifyType: MfaVerifyType,
    val mfaScope: MfaScope,
    val confirmEnable: Boolean
) : BasePlaceHolderRO {
    /**
     * The placeholder check returns false for every MfaVO, so only the shared default instance has
     * showPlaceHolder set to true.
     */
    companion object Factory : BasePlaceHolderRO.Factory<MfaVO, MfaRO>() {

        override fun MfaVO.isNeedToShowPlaceHolder(): Boolean {
            return false
        }

        /**
         * Copies each field one to one, except that the VO's email becomes address;
         * showPlaceHolder is fixed at false.
         */
        override fun MfaVO.createRO(): MfaRO {
            return MfaRO(
                showPlaceHolder = false,
                phoneNumber = this.phoneNumber,
                isSmsVerified = this.isSmsVerified,
                smsTime = this.smsTime,
                smsErrorMsg = this.smsErrorMsg,
                address = this.email,
                isEmailVerified = this.isEmailVerified,
                emailTime = this.emailTime,
                emailErrorMsg = this.emailErrorMsg,
                isTOTPVerified = this.isTOTPVerified,
                totpErrorMsg = this.totpErrorMsg,
                currentMfaVerifyType = this.currentMfaVerifyType,
                mfaScope = this.mfaScope,
                confirmEnable = this.confirmEnable
            )
        }

        /**
         * Ignores its receiver and returns the same shared instance on every call.
         */
        override fun MfaVO.placeholderRO(): MfaRO {
            return defaultPlaceHolderRO
        }

        /**
         * Built once with the companion, using empty strings, zero times, null errors, NONE,
         * Unknown and a disabled confirm.
         */
        private val defaultPlaceHolderRO = MfaRO(
            showPlaceHolder = true,
            phoneNumber = "",
            isSmsVerified = false,
            smsTime = 0L,
            smsErrorMsg = null,
            address = "",
            isEmailVerified = false,
            emailTime = 0L,
            emailErrorMsg = null,
            isTOTPVerified = false,
            totpErrorMsg = null,
            currentMfaVerifyType = MfaVerifyType.NONE,
            mfaScope = MfaScope.Unknown,
            confirmEnable = false
        )

    }

}
