/*
 * Defines fixed English titles for carousel sections and their info sheets; each sheet title is an
 * alias of its section title, so the heading and the sheet always match.
 */
package com.fenrolix.trade.presentation.component.carousel

const val TrendingCategoryTitle = "Trending categories"

const val HotTradingPairsTitle = "Hot trading pairs"
const val FrequentlyTradesTitle = "Your frequent trades"
const val OpenHoldingsTitle = "Your holdings"

const val FavoritesTitle = "Favorites"

const val OpenPositionsTitle = "Your open positions"
const val AllPerpsTitle = "All perpetual selections"
const val AllTokensTitle = "All spot selections"
const val TopMoversTitle = "Top movers"
const val NewListingsTitle = "New listings"
const val HighVolumeTitle = "High volume"
const val HighFundingRatesTitle = "High funding rates"
const val HighFundingRatesSheetTitle = HighFundingRatesTitle
/**
 * The double newline escapes split this text into three paragraphs; HighFundingFeeSheet in
 * Sheets.kt shows it.
 */
const val HighFundingRatesSheetDescription = "Symbols ranked by funding fee rates in absolute value.\n\nFunding payment only applies to traders holding positions at specific funding timestamps.\n\nFunding fees are transferred directly between position holders without additional platform costs."

/**
 * Renaming HighVolumeTitle also renames this sheet heading.
 */
const val HighVolumeSheetTitle = HighVolumeTitle
const val HighVolumeSheetDescription = "Symbols ranked by 24-hour trading volume."
