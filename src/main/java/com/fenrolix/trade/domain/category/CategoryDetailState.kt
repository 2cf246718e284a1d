/*
 * Root of every category detail state, with a constant name string for this state family.
 */
package com.fenrolix.trade.domain.category

import com.fenrolix.android.kotlinRedux.State

sealed class CategoryDetailState: State() {
    companion object {
        const val name = "CategoryDetailState"
    }
}
