/*
 * Sealed root of all message states; the companion holds a constant name string.
 */
package com.fenrolix.android.domain.domain.message

import com.fenrolix.android.kotlinRedux.State

sealed class MessageState : State() {
    companion object {
        const val name = "MessageState"
    }
}
