/*
 * Turns a PassKeyManageVO into the screen's render object. The spinner flag is the inverse of the
 * VO's isLoaded. Each passkey becomes one item holding its credential id, its device, and two
 * timestamps formatted by formatMMMdyyyyHHmmssUTCxxx.
 */
package com.fenrolix.android.prex.presentations.ui.passkey

import com.fenrolix.android.entities.passkey.PassKeyManageVO
import com.fenrolix.android.kotlinUtils.datetime.formatMMMdyyyyHHmmssUTCxxx

data class PassKeyManageRO(
    val showProgressBar: Boolean,
    val passKeyItemList: List<PassKeyManageItem>,
) {
    companion object {
        fun fromVO(vo: PassKeyManageVO): PassKeyManageRO {
            return PassKeyManageRO(
                showProgressBar = !vo.isLoaded,
                passKeyItemList = vo.passKeyList.map { passKeyVO ->
                    PassKeyManageItem(
                        passKeyId = passKeyVO.credentialId,
                        device = passKeyVO.device,
                        addedDateTime = passKeyVO.createdAt?.let { it.formatMMMdyyyyHHmmssUTCxxx() } ?: "",
                        lastUsedDateTime = passKeyVO.lastLoggedInAt?.let { it.formatMMMdyyyyHHmmssUTCxxx() } ?: "",
                    )
                }
            )
        }
    }
}
