/*
 * Roots every category detail action, so the reducer can match all of them as one family before
 * checking each kind.
 */
package com.fenrolix.trade.domain.category

import com.fenrolix.android.kotlinRedux.Action

sealed class CategoryDetailAction : Action()
