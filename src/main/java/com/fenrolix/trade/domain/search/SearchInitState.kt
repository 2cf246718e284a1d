package com.fenrolix.trade.domain.search

/** The initial state of the search and this state means that the search is not loaded yet */
data object SearchInitState : SearchState()
