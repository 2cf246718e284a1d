/*
 * Starting state; only the init action moves the reducer out of it, and every other action leaves
 * it as it is.
 */
package com.fenrolix.trade.domain.category

internal data object CategoryDetailInitState: CategoryDetailState()
