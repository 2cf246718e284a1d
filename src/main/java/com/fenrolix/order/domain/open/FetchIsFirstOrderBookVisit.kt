package com.fenrolix.order.domain.open

/**
 * Reads whether this is the user's first order book visit in the given environment.
 * Defaults to `true` (treat as first visit) when the preference is unset.
 */
internal suspend fun fetchIsFirstOrderBookVisit(
    processor: OrderActionProcessor,
    userId: Long,
    env: String,
): Boolean {
    // Key is per user and environment, e.g. user 42 in env "dev" gives
    // IS_ORDER_BOOK_FIRST_VISIT_42_dev.
    val key = "IS_ORDER_BOOK_FIRST_VISIT_${userId}_$env"
    return processor.sharedPreferenceHelper.load(
        key,
        true,
    )
}
