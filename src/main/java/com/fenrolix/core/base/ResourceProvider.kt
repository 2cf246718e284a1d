package com.fenrolix.core.base

/**
 * Reads string resources from the context the activity attached, so code without a Context
 * (reducers, RO mappers, user actions) can build localized text.
 */
interface ResourceProviderDelegate {
    fun getString(resId: Int): String
    fun getString(resId: Int, vararg args: Any): String
}

object ResourceProvider {
    /**
     * Set by the activity in attachBaseContext, with the context whose locale strings are read in.
     */
    lateinit var delegate: ResourceProviderDelegate

    /**
     * Whether the app follows the chosen locale rather than English.
     */
    var enableLocalization: Boolean = false

    fun getString(resId: Int): String = delegate.getString(resId)

    fun getString(resId: Int, vararg args: Any): String = delegate.getString(resId, *args)
}
