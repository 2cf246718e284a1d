/*
 * Declares hooks for tracing and monitoring network calls and named operations. The interceptor
 * and event-listener getters return Any, which keeps the concrete HTTP client types out of this
 * module's signatures, and each interceptor is built for one PrexApiEndpoint. The suspending start
 * returns a string, while finish and getTraceId take an operation name, so the same name ties
 * those calls together. User info and global RUM or trace attributes are set through separate
 * calls.
 */
package com.fenrolix.core.helpers

import com.fenrolix.core.data.config.PrexApiEndpoint

interface DatadogHelper {
    fun getDatadogInterceptor(endpoint: PrexApiEndpoint): Any
    fun getTracingInterceptor(endpoint: PrexApiEndpoint): Any
    fun getEventListener(): Any
    suspend fun start(name: String,attributes: Map<String, String> = emptyMap()):String
    fun finish(operationName: String)
    /**
     * Kotlin does not force callers to handle this declared InterruptedException, but Java callers
     * must catch or declare it.
     */
    @Throws(InterruptedException::class)
    fun getTraceId(operationName: String): String
    fun setUserInfo(id: String?, email: String?, name: String?, extraInfo: Map<String,Any?>?)
    //This sets the custom global attributes for rum
    fun setGlobalRumAttributes(globalAttributes: Map<String, Map<String,Any>>)
    fun setGlobalTraceAttributes(globalAttributes: Map<String, Any> )
    fun removeGlobalTraceAttributes(customAttributes: List<String>)
    val dataDogUserInfoId: String
    companion object {
        /**
         * Attribute key names shared with implementations; editing these strings renames the keys
         * that are reported.
         */
        const val DEVICE_ID_KEY = "deviceId"
        const val PREX_INSTALLATION_ID_KEY = "prexInstallationID"
    }
}
