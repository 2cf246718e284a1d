/*
 * Sealed root of the language states; its companion holds the constant string name
 * "LanguageState".
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.State

sealed class LanguageState : State(){
    companion object {
        const val name = "LanguageState"
    }
}
