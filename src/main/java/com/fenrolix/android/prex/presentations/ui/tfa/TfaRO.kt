/*
 * Holds the render state for the two-factor verification screen, built from a TfaVO through the
 * Factory companion. createRO copies each VO field across one to one, putting email into address
 * and setting showPlaceHolder to false. The placeholder instance starts with empty strings, zero
 * times, verify type NONE and an Unknown scope. confirmEnabled reduces the verify type, the scope
 * and the verified flags to a single flag for the confirm control.
 */
package com.fenrolix.android.prex.presentations.ui.tfa

import androidx.compose.runtime.Stable
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.entities.mfa.TfaVO
import com.fenrolix.android.entities.mfa.TfaVerifyType
import com.fenrolix.core.base.BasePlaceHolderRO

@Stable
data class TfaRO(
    override val showPlaceHolder: Boolean,
    val phoneNumber: String,
    val mfaSessionToken: String?,
    val isSmsVerified: Boolean,
    val smsTime: Long,
    val smsErrorMsg: String?,
    val address: String,
    val isEmailVerified: Boolean,
    val emailTime: Long,
    val emailErrorMsg: String?,
    val showEmailField: Boolean,
    val isTOTPVerified: Boolean,
    val totpErrorMsg: String?,
    val tfaVerifyType: TfaVerifyType,
    val mfaScope: MfaScope
): BasePlaceHolderRO {
    /**
     * Computed once, on first read. Every input is a val of this immutable instance, so a new
     * state needs a new TfaRO. Example: TOTP verified, email not verified and a scope that is not
     * delete pass key gives false; the same flags with a delete pass key scope give true. Any
     * other verify type, such as NONE, gives false.
     */
    val confirmEnabled: Boolean by lazy {
        /// delete pass key 의 경우 선택한 인증만 필요하고, 그 외에는 email 인증도 함께 필요함
        when(tfaVerifyType) {
            TfaVerifyType.TOTP -> {
                if (mfaScope.isDeletePassKey) {
                    isTOTPVerified
                } else {
                    isTOTPVerified && isEmailVerified
                }
            }
            TfaVerifyType.SMS -> {
                if (mfaScope.isDeletePassKey) {
                    isSmsVerified
                } else {
                    isSmsVerified && isEmailVerified
                }
            }
            else -> false
        }
    }

    companion object Factory : BasePlaceHolderRO.Factory<TfaVO, TfaRO>() {
        /**
         * Shared instance that placeholderRO returns for any VO. Note that showEmailField starts
         * as true here.
         */
        private val defaultPlaceHolderRO = TfaRO(
            showPlaceHolder = true,
            phoneNumber = "",
            mfaSessionToken = null,
            isSmsVerified = false,
            smsTime = 0L,
            smsErrorMsg = null,
            address = "",
            isEmailVerified = false,
            emailTime = 0L,
            emailErrorMsg = null,
            showEmailField = true,
            isTOTPVerified = false,
            totpErrorMsg = null,
            tfaVerifyType = TfaVerifyType.NONE,
            mfaScope = MfaScope.Unknown
        )
        override fun TfaVO.placeholderRO(): TfaRO {
            return defaultPlaceHolderRO
        }

        /**
         * Returns false for every VO, whatever its contents.
         */
        override fun TfaVO.isNeedToShowPlaceHolder(): Boolean {
            return false
        }

        override fun TfaVO.createRO(): TfaRO {
            return TfaRO(
                showPlaceHolder = false,
                phoneNumber = this.phoneNumber,
                mfaSessionToken = this.mfaSessionToken,
                isSmsVerified = this.isSmsVerified,
                smsTime = this.smsTime,
                smsErrorMsg = this.smsErrorMsg,
                address = this.email,
                isEmailVerified = this.isEmailVerified,
                emailTime = this.emailTime,
                emailErrorMsg = this.emailErrorMsg,
                showEmailField = this.showEmailField,
                isTOTPVerified = this.isTOTPVerified,
                totpErrorMsg = this.totpErrorMsg,
                tfaVerifyType = this.tfaVerifyType,
                mfaScope = this.mfaScope
            )
        }
    }
}
