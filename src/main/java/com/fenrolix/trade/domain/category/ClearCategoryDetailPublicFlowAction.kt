/*
 * Category detail action with no reducer branch, so it returns the current state.
 */
package com.fenrolix.trade.domain.category

internal data object ClearCategoryDetailPublicFlowAction : CategoryDetailAction()
