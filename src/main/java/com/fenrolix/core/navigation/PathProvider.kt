/*
 * Lets an implementer build a path string, optionally from named parameters, which default to
 * null.
 */
package com.fenrolix.core.navigation

interface PathProvider {
    fun getPath(params: Map<String, Any?>? = null): String
}
