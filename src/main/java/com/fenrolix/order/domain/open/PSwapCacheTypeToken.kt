/*
 * Gives Gson the full generic type of a string-keyed map of PSwap order caches.
 */
package com.fenrolix.order.domain.open

import com.google.gson.reflect.TypeToken
import com.fenrolix.android.entities.order.PSwapOrderCacheVO

internal class PSwapCacheTypeToken: TypeToken<Map<String, PSwapOrderCacheVO>>()
