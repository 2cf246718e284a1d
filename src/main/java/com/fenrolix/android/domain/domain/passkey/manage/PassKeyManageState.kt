/*
 * Sealed base for pass-key manage states, with a constant name string in its companion.
 */
package com.fenrolix.android.domain.domain.passkey.manage

import com.fenrolix.android.kotlinRedux.State

sealed class PassKeyManageState : State() {
    companion object {
        const val name = "PassKeyManageState"
    }
}
