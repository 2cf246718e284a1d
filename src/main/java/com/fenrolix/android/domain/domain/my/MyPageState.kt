/*
 * Sealed base for MyPage states, whose companion holds a constant type name.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.State

sealed class MyPageState: State() {
    companion object {
        const val name = "MyPageState"
    }
}
