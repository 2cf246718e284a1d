/*
 * Gson type token describing a map from strings to string lists.
 */
package com.fenrolix.android.domain.domain.asset

import com.google.gson.reflect.TypeToken

internal class AirdropSymbolClosedListCacheTypeToken : TypeToken<Map<String, List<String>>>()
