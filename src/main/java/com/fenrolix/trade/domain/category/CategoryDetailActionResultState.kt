/*
 * Base for states that wrap a loaded state; the reducer applies data updates to baseState and
 * discards the wrapper.
 */
package com.fenrolix.trade.domain.category

sealed class CategoryDetailActionResultState: CategoryDetailState() {
    abstract val baseState: CategoryDetailLoadedState
}
