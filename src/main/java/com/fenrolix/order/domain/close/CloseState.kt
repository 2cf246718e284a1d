/*
 * Sealed root of every state CloseReducer produces; its companion holds a constant name.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.State

sealed class CloseState : State() {
    companion object {
        const val name: String = "CloseState"
    }
}
