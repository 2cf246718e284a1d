/*
 * Sealed base for every state that TfaReducer returns, with a fixed name constant.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.State

sealed class TfaState: State() {
    companion object {
        const val name = "TfaState"
    }
}
