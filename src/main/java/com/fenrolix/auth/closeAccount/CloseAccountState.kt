/*
 * Sealed base for close-account states, exposing its name as a compile-time constant.
 */
package com.fenrolix.auth.closeAccount

import com.fenrolix.android.kotlinRedux.State

sealed class CloseAccountState: State(){
    companion object{
        const val name = "CloseAccountState"
    }
}
