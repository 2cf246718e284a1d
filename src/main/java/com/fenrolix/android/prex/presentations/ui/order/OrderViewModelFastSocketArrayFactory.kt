/*
 * Supplies an all-null array with one slot per flow for each combine pass to fill with the latest
 * values.
 */
package com.fenrolix.android.prex.presentations.ui.order

import kotlinx.coroutines.flow.Flow

internal class OrderViewModelFastSocketArrayFactory(
    private val flows: Array<Flow<*>>,
) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls<Any>(flows.size)
    }
}
