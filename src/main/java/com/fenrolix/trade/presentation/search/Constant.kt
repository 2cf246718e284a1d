/*
 * Fixed text for the search result heading and its empty-state message.
 */
package com.fenrolix.trade.presentation.search

const val SearchResultTitle = "USDT Perpetual"
const val SearchResultEmptyDescription = "No results found.\n" +
        "Please try again"
