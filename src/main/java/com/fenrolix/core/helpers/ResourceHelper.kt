/*
 * Resolves a StringKey to text, optionally filling in format arguments.
 */
package com.fenrolix.core.helpers

interface  ResourceHelper {
  fun getString(key: StringKey): String
  fun getString(key: StringKey, vararg formatArgs: Any): String
}
