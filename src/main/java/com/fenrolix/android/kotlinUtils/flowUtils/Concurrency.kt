/*
 * Doubles the requested concurrency, but never returns less than the flow library's
 * DEFAULT_CONCURRENCY.
 */
package com.fenrolix.android.kotlinUtils.flowUtils

import kotlinx.coroutines.flow.DEFAULT_CONCURRENCY

private const val CONCURRENCY_MULTIPLIER = 2

fun concurrency(value: Int): Int =
    (CONCURRENCY_MULTIPLIER * value).coerceAtLeast(DEFAULT_CONCURRENCY)
