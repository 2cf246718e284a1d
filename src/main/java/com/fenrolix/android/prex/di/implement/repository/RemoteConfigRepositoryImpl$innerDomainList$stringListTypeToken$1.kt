/*
 * Gson TypeToken subclass capturing List<String> for deserializing a JSON string array.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.google.gson.reflect.TypeToken

class `RemoteConfigRepositoryImpl$innerDomainList$stringListTypeToken$1` : TypeToken<List<String>>()
