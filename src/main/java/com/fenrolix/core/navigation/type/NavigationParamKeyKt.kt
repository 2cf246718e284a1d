/*
 * Converts raw string-keyed maps into NavigationParamKey maps and renders chosen entries as an
 * ampersand-joined query string, substituting a {key} placeholder for absent keys.
 */
@file:JvmName("NavigationParamKeyKt")

package com.fenrolix.core.navigation.type

/**
 * A null receiver yields an empty map. Each key is matched exactly against the enum strings;
 * unmatched keys become Unknown and are then dropped, so {"symbol":"BTC","foo":1} gives
 * {Symbol=BTC}.
 */
fun Map<String, Any?>?.toNavigationParams(): Map<NavigationParamKey, Any?> {
    return this
        ?.mapKeys {
            val entryKey = it.key
            NavigationParamKey.entries.firstOrNull { key ->
                key.key == entryKey
            } ?: NavigationParamKey.Unknown
        }?.filterKeys { key ->
            key != NavigationParamKey.Unknown
        } ?: mapOf()
}

/**
 * Copies into a LinkedHashMap so entry order is kept. Only the matching key's value goes through
 * transformer; if the key is absent, the copy has the same contents.
 */
fun Map<NavigationParamKey, Any?>.transform(key: NavigationParamKey, transformer: (Any?) -> Any?): Map<NavigationParamKey, Any?> {
    val transformedMap = LinkedHashMap<NavigationParamKey, Any?>()
    for ((k, v) in this) {
        if (k == key) {
            transformedMap[k] = transformer(v)
        } else {
            transformedMap[k] = v
        }
    }
    return transformedMap
}

/**
 * A missing key yields a placeholder, e.g. "{symbol}" for Symbol. A key that is present with a
 * null value returns null.
 */
fun Map<NavigationParamKey, Any?>.navValue(key: NavigationParamKey) = getOrElse(key) { "{${key.key}}" }

/**
 * Collection values expand to repeated pairs: a List [1,2] under Day gives day=1&day=2. Other
 * values print through string templates, so null prints as "null".
 */
fun Map<NavigationParamKey, Any?>.queryString(vararg keys: NavigationParamKey): String {
    val subset = mutableMapOf<NavigationParamKey, Any?>()
    keys.forEach { key ->
        subset[key] = navValue(key)
    }
    return subset.map { entry ->
        val key = entry.key
        val value = entry.value
        when (value) {
            is Array<*> -> value.toNavArgs(key)
            is List<*> -> value.toNavArgs(key)
            is IntArray -> value.toNavArgs(key)
            else -> "${key.key}=${entry.value}"
        }
    }.joinToString("&")
}

private fun Array<*>.toNavArgs(key: NavigationParamKey) = joinToString("&") { "${key.key}=$it" }
private fun List<*>.toNavArgs(key: NavigationParamKey) = joinToString("&") { "${key.key}=$it" }
private fun IntArray.toNavArgs(key: NavigationParamKey) = joinToString("&") { "${key.key}=$it" }
