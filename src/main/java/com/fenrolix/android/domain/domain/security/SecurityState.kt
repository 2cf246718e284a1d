/*
 * Sealed base for security states; name holds "SecurityState".
 */
package com.fenrolix.android.domain.domain.security

import com.fenrolix.android.kotlinRedux.State

sealed class SecurityState : State() {
    companion object {
        const val name = "SecurityState"
    }
}
