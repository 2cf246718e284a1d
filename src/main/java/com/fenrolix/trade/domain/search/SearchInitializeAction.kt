package com.fenrolix.trade.domain.search

/** The action to initialize the search state */
data object SearchInitializeAction : SearchAction()
