/*
 * Creates a Gson from a fresh GsonBuilder, running the optional configure block first; null keeps
 * the defaults.
 */
package com.fenrolix.android.prex.webviewbridge

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal fun initializeGson(configure: (GsonBuilder.() -> Unit)? = null): Gson {
  val builder = GsonBuilder()
  configure?.invoke(builder)
  return builder.create()
}
