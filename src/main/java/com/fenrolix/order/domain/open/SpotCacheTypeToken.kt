/*
 * Gives Gson the full generic type of a string-keyed map of spot order caches.
 */
package com.fenrolix.order.domain.open

import com.google.gson.reflect.TypeToken
import com.fenrolix.android.entities.order.SpotOrderCacheVO

internal class SpotCacheTypeToken: TypeToken<Map<String, SpotOrderCacheVO>>()
