/*
 * Reset action that the reducer answers with a fresh all-default loaded state, whatever the
 * current state is.
 */
package com.fenrolix.trade.domain.category

internal data object CategoryDetailInitAction: CategoryDetailAction()
