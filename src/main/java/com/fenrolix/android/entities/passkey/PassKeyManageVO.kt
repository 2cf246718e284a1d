/*
 * Holds passkey list state for management, where empty() gives a not-yet-loaded instance with no
 * passkeys.
 */
package com.fenrolix.android.entities.passkey

import com.fenrolix.android.entities.webauthn.PassKeyVO

data class PassKeyManageVO(
    val isLoaded: Boolean,
    val passKeyList: List<PassKeyVO>
) {
    companion object {
        fun empty() = PassKeyManageVO(false, emptyList())
    }
}
