/*
 * Sealed root of the I18n states; its companion holds the constant string name "I18nState".
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.State

sealed class I18nState : State(){
    companion object {
        const val name = "I18nState"
    }
}
