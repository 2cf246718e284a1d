/*
 * Sets up Datadog logging, RUM and tracing, and provides OkHttp interceptors, an event listener
 * and a tag-based span API on top of them. The constructor starts SDK setup on a background
 * coroutine. Most public methods join that job before touching the SDK: some suspend, some block
 * with runBlocking, and some join inside a launched coroutine. Spans are held in a concurrent map
 * from start until finish. A shared concurrent attribute map is copied onto every span created by
 * start and onto every request the tracing interceptor traces.
 */
package com.fenrolix.helpers

import android.content.Context
import android.util.Log

import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.sampling.RateBasedSampler
import com.datadog.android.log.Logger
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.okhttp.DatadogEventListener
import com.datadog.android.okhttp.DatadogInterceptor
import com.datadog.android.okhttp.trace.TracedRequestListener
import com.datadog.android.okhttp.trace.TracingInterceptor
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.RumResourceAttributesProvider
import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy
import com.datadog.android.trace.AndroidTracer
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration
import com.datadog.android.trace.TracingHeaderType
import com.fenrolix.GlobalAccessor
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.core.common.PrexLogger
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.data.config.isRelease
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.helpers.DatadogHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.InMemoryStorageHelper

import dagger.hilt.android.qualifiers.ApplicationContext

import io.opentracing.Span
import io.opentracing.Tracer
import io.opentracing.util.GlobalTracer

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.Request
import okhttp3.Response

class DatadogHelperImpl constructor(
    private val applicationId: String,
    private val dataDogClientToken: String,
    private val dataDogAppId: String,
    @param:ApplicationContext val context: Context,
    private val prexLogger: PrexLogger,
    private val globalAccessor: GlobalAccessor,
    internal val inMemoryStorageHelper: InMemoryStorageHelper,
    private val deviceHelper: DeviceHelper,
    private val dataDogProvider: (Logger) -> Unit
) : DatadogHelper {
    /**
     * Both lazy values are read from the global entry point on first use, which happens inside the
     * init coroutine.
     */
    private val buildType by lazy { globalAccessor.globalEntryPoint.buildType }
    private val apiEndPoint by lazy { globalAccessor.globalEntryPoint.apiEndpoint }
    /**
     * Starts as a random UUID and is replaced whenever setUserInfo runs, with a fresh UUID when
     * the given id is null.
     */
    private var userInfoId: String = getUUIDString()

    /**
     * Runs on the Default dispatcher and is never cancelled in this class.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Values are converted with toString before being set as span tags. An entry added here
     * affects only spans started, and requests traced, after it is added.
     */
    internal val globalTraceAttributeMap = ConcurrentHashMap<String, Any>()

    /**
     * Keyed by the caller's tag, so starting the same tag twice replaces the stored span.
     */
    private val spanMap: MutableMap<String, Span> = ConcurrentHashMap()

    private val tracer: Tracer = GlobalTracer.get()

    private var initializeJob: Job? = null

    init {
        // Other methods join initializeJob, so their SDK calls wait until this setup has returned.
        initializeJob = scope.launch {
            // Public release builds log less verbosely than all other builds
            if (buildType.isRelease() && apiEndPoint == PrexApiEndpoint.Public) {
                initDataDog(Log.INFO)
            } else {
                initDataDog(Log.DEBUG)
            }
        }
    }


    /**
     * Setup order: initialize the core SDK, then set verbosity, logs and the logger only if
     * initialization succeeded. The installation id, RUM and tracer steps that follow run in
     * either case.
     */
    private fun initDataDog(verbosity: Int) {
        val env = apiEndPoint.getLoggingName()
        // The variant is always "release", whatever the build type; only env changes, taken from
        // the endpoint's logging name.
        val config = Configuration.Builder(
            clientToken = dataDogClientToken,
            env = env,
            variant = "release"
        ).useSite(DatadogSite.US1).build()

        Datadog.initialize(
            context = context,
            configuration = config,
            trackingConsent = TrackingConsent.GRANTED
        )

        if (Datadog.isInitialized()) {
            Datadog.setVerbosity(verbosity)
            Logs.enable(LogsConfiguration.Builder().build())

            if (buildType.isRelease()) {
                // A null id clears the Datadog user and also regenerates userInfoId. The work is
                // launched and joins initializeJob, so it runs after this setup finishes.
                setUserInfo(
                    id = null,
                    email = null,
                    name = null,
                    extraInfo = emptyMap()
                )
            }

            // Logcat output is disabled, so this logger writes only to Datadog. It is handed to
            // dataDogProvider for use elsewhere.
            val logger = Logger.Builder()
                .setService(applicationId)
                .setNetworkInfoEnabled(true)
                .setLogcatLogsEnabled(false)
                .setBundleWithRumEnabled(true)
                .setBundleWithTraceEnabled(true)
                .setName("[PrexDatadog]")
                .build()

            dataDogProvider.invoke(logger)
        }
        setPrexInstallationIdToDatadog()
        initDatadogRum()
        initDatadogTracer()
    }

    private fun initDatadogTracer() {
        Trace.enable(TraceConfiguration.Builder().build())
        // registerIfAbsent leaves any tracer that is already registered in place. The tracer field
        // holds GlobalTracer.get(), which delegates to whatever tracer is registered, so spans
        // built earlier through it still reach this one.
        GlobalTracer.registerIfAbsent(
            AndroidTracer.Builder()
                .setPartialFlushThreshold(10)
                .setBundleWithRumEnabled(true)
                .setTracingHeaderTypes(
                    setOf(
                        TracingHeaderType.DATADOG,
                        TracingHeaderType.TRACECONTEXT
                    )
                )
                .build()
        )
    }

    private fun initDatadogRum() {
        // The long-task threshold of 10_000 ms reports only main-thread stalls of at least 10
        // seconds.
        Rum.enable(
            RumConfiguration.Builder(applicationId = dataDogAppId)
                .trackUserInteractions()
                .trackBackgroundEvents(true)
                .trackLongTasks(longTaskThresholdMs = 10_000)
                .useViewTrackingStrategy(ActivityViewTrackingStrategy(trackExtras = false))
                .build()
        )
    }

    private fun setPrexInstallationIdToDatadog() {
        Datadog.getInstance().addUserProperties(
            mapOf(
                "prexInstallationID" to deviceHelper.prexInstallationId()
            )
        )
    }

    /**
     * runBlocking makes the caller wait for setup to finish, including a caller on the main
     * thread. Trace headers are added only for the endpoint's base URL and web endpoint.
     */
    override fun getDatadogInterceptor(endpoint: PrexApiEndpoint): Any = runBlocking {
        initializeJob?.join()
        val tracedHosts = listOf(endpoint.baseUrl, endpoint.webEndpoint())
        val attributesProvider = object : RumResourceAttributesProvider {
            override fun onProvideAttributes(
                request: okhttp3.Request,
                response: okhttp3.Response?,
                throwable: Throwable?
            ): Map<String, Any?> {
                // A response with cf-cache-status HIT yields cf_cache_status=HIT. A missing
                // response or header yields "unknown".
                val cacheStatus = response?.header("cf-cache-status") ?: "unknown"
                return mapOf("cf_cache_status" to cacheStatus)
            }
        }
        // A rate of 100.0 samples every request.
        val sampler = RateBasedSampler<Span>(100.0)
        DatadogInterceptor(
            firstPartyHosts = tracedHosts,
            rumResourceAttributesProvider = attributesProvider,
            traceSampler = sampler
        )
    }


    override fun getTracingInterceptor(endpoint: PrexApiEndpoint): Any = runBlocking {
        initializeJob?.join()
        val tracedHosts = listOf(endpoint.baseUrl, endpoint.webEndpoint())
        val sampler = RateBasedSampler<Span>(100.0F)
        // OkHttp calls this listener for each traced request on the thread that runs the request.
        // The runBlocking below runs the storage reads synchronously on that thread.
        val tracedRequestListener = object : TracedRequestListener {
            override fun onRequestIntercepted(
                request: Request,
                span: Span,
                response: Response?,
                throwable: Throwable?
            ) {
                runBlocking {
                    // Matches only URLs whose full string ends with this path. For example,
                    // ".../api/v1/user/me" matches but ".../api/v1/user/me?x=1" does not.
                    if (request.url.toString().endsWith("/api/v1/user/me")) {
                        // Reads 0 when no token generation time has been stored.
                        val appCheckTokenGenerationTime =
                            inMemoryStorageHelper.loadNumber(
                                "header_app_check_token_gen_time",
                                0,
                            )
                        if (GlobalTracer.isRegistered()) {
                            span.setTag("appCheckTokenGenerationTime", appCheckTokenGenerationTime)
                        }
                    }
                    // Tags are written only when a global tracer has been registered.
                    if (GlobalTracer.isRegistered()) {
                        globalTraceAttributeMap.forEach { value ->
                            span.setTag(value.key, value.value.toString())
                        }
                    }
                }
            }
        }
        TracingInterceptor(
            tracedHosts = tracedHosts,
            tracedRequestListener = tracedRequestListener,
            traceSampler = sampler
        )
    }

    override fun getEventListener(): Any = runBlocking {
        initializeJob?.join()
        DatadogEventListener.Factory()
    }


    override val dataDogUserInfoId: String
        get() = userInfoId

    /**
     * Suspends until setup is done, then returns the new span's trace id. The same id can be
     * fetched later with getTraceId.
     */
    override suspend fun start(tag: String, attributes: Map<String, String>): String {
        initializeJob?.join()
        val span = tracer.buildSpan(tag).start()
        // The country and ip tags are added only when a value is stored.
        inMemoryStorageHelper.loadString("header_country").let {
            if (it != null) {
                span.setTag("country", it)
            }
        }
        inMemoryStorageHelper.loadString("header_ip").let {
            if (it != null) {
                span.setTag("ip", it)
            }
        }
        span.setTag("platform", "ANDROID")
        attributes.forEach { value ->
            span.setTag(value.key, value.value)
        }

        // Global attributes are applied after the caller's attributes.
        globalTraceAttributeMap.forEach { value ->
            span.setTag(value.key, value.value.toString())
        }


        spanMap[tag] = span
        return span.context().toTraceId()
    }

    override fun finish(tag: String) {
        // The span is looked up at call time but finished later on the scope. remove(tag, span)
        // deletes the entry only if it still holds this span, so a span started again under the
        // same tag in the meantime is kept.
        val span = spanMap[tag]
        scope.launch {
            initializeJob?.join()
            if (span != null) {
                span.finish()
                spanMap.remove(tag, span)
            } else {
                prexLogger.w("No span $tag")
            }
        }
    }

    override fun getTraceId(tag: String): String = runBlocking {
        initializeJob?.join()
        val span = spanMap[tag]
        // Returns an empty string when no span is stored under the tag.
        span?.context()?.toTraceId() ?: ""
    }

    override fun setUserInfo(
        id: String?,
        email: String?,
        name: String?,
        extraInfo: Map<String, Any?>?
    ) {
        // Runs asynchronously, so dataDogUserInfoId reflects the new id only after this coroutine
        // runs. A null id produces a new random UUID locally while Datadog receives null.
        scope.launch {
            initializeJob?.join()
            userInfoId = id ?: getUUIDString()
            Datadog.setUserInfo(
                id = id,
                name = name,
                email = email,
                extraInfo = extraInfo ?: emptyMap()
            )
        }
    }

    /**
     * Does not wait for setup. putAll overwrites the values of existing keys.
     */
    override fun setGlobalTraceAttributes(attributes: Map<String, Any>) {
        this.globalTraceAttributeMap.putAll(attributes)
    }

    override fun removeGlobalTraceAttributes(keys: List<String>) {
        keys.forEach {
            this.globalTraceAttributeMap.remove(it)
        }
    }

    override fun setGlobalRumAttributes(attributes: Map<String, Map<String, Any>>) {
        // Each outer key becomes one RUM attribute whose value is the whole inner map.
        scope.launch {
            initializeJob?.join()
            attributes.forEach {
                GlobalRumMonitor.get().addAttribute(it.key, it.value)
            }
        }
    }

}
