/*
 * Sealed base of every earn history state, with an internal name constant.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinRedux.State

sealed class EarnHistoryState : State(){
    companion object{
        internal const val name = "EarnHistoryState"
    }
}
