/*
 * Gson type token for deserializing a map of string keys to string lists.
 */
package com.fenrolix.android.domain.domain.asset

import com.google.gson.reflect.TypeToken

class AirdropSymbolClosedListTypeToken : TypeToken<Map<String, List<String>>>()
