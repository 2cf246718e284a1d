/*
 * Runs an RPC protocol over a web view bridge in which each session both calls procedures on the
 * web side and serves procedures registered locally. onWebMessage routes incoming requests,
 * responses and aborts to handlers keyed by session id and request id. Outgoing client requests
 * get sequential ids and keep a message handler and dispose handle until their final reply.
 * Service requests run in coroutineScope, with their pending Deferred or channel tracked so
 * aborts, duplicates and unbind can cancel them. The Builder collects services, client factories
 * and Gson options and hands them to the constructor.
 */
package com.fenrolix.android.prex.webviewbridge.rpc

import com.google.gson.GsonBuilder
import com.fenrolix.android.kotlinUtils.jsonparser.SealedTypeAdapterFactory
import com.fenrolix.android.kotlinUtils.jsonparser.SealedTypeAdapterSpec
import com.fenrolix.android.prex.webviewbridge.types.RpcMessage
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.fenrolix.android.prex.webviewbridge.AppMessageHandler
import com.fenrolix.android.prex.webviewbridge.GsonFactory
import com.fenrolix.android.prex.webviewbridge.ManagedWebViewProtocolController
import com.fenrolix.android.prex.webviewbridge.ManagedWebViewProtocolMessageHandler
import com.fenrolix.android.prex.webviewbridge.WebViewBridgeHandle
import com.fenrolix.android.prex.webviewbridge.WebViewBridgeInitializationOptions
import com.fenrolix.android.prex.webviewbridge.WebViewBridgeManagerHandle
import com.fenrolix.android.prex.webviewbridge.WebViewProtocol
import com.fenrolix.android.prex.webviewbridge.types.RpcError
import com.fenrolix.android.prex.webviewbridge.types.RpcMetadata
import com.fenrolix.android.prex.webviewbridge.types.registerGlobalSealedTypeAdapters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

/**
 * JSON adapter for rpc protocol. This adapter only converts the protocol, not each request/response
 */
internal fun registerRpcTypeAdapter(gsonBuilder: GsonBuilder) {
    // Only the spec's type field name and value naming policy are passed on to the factory for
    // RpcMessage.
    val spec = SealedTypeAdapterSpec<RpcMessage>()

    gsonBuilder.registerTypeAdapterFactory(SealedTypeAdapterFactory.of(RpcMessage::class, spec.typeFieldName, spec.typeValueNamingPolicy))
}

/**
 * Joins namespace and name with a dot when the namespace is non-empty, e.g. ("math", "add") gives
 * "math.add"; a null namespace returns "add" unchanged.
 */
internal fun attachNamespace(namespace: String?, name: String): String {
    if (!namespace.isNullOrEmpty()) {
        return "${namespace}.${name}"
    }
    return name
}

/**
 * Instances come only from Builder.build. procedures and dispatchers are keyed by namespaced name,
 * and proceduresClassMappings pairs each client class with the full set of namespaced names its
 * spec declares.
 */
class RpcProtocol private constructor(
    val coroutineScope: CoroutineScope,
    private val gsonBuilderOptions: List<(GsonBuilder)->Unit>,
    private val procedures: Map<String, ProcedureInfo>,
    private val dispatchers: Map<String, ServiceDispatcherMapping<*, *>>,
    val clientFactories: Map<Class<*>, (ClientProxy)->ClientBase<*>>,
    private val proceduresClassMappings: List<Pair<Set<String>, Class<*>>>,
    override val channelName: String,
) : WebViewProtocol<RpcMessage, RpcMessage, RpcMetadata, RpcMetadata>,
    ManagedWebViewProtocolController<RpcMetadata, RpcMetadata>,
    ManagedWebViewProtocolMessageHandler<RpcMessage, RpcMessage>,
    GsonFactory{
    /**
     * One counter shared by all sessions; request ids are its decimal string.
     */
    private var reqIdSeq = 0
    override var cachedGson: Gson? = null

    /**
     * Clients by session id, then by client class; filled in onCheckRemoteMetadata and dropped in
     * onUnbind.
     */
    private val clientSessions = mutableMapOf<String, MutableMap<Class<*>, ClientBase<*>>>()

    //
    // Call session management
    //
    internal val serviceStreamingChannels = mutableMapOf<SessionReqIdPair, ReceiveChannel<Any?>>()
    /**
     * In-flight service calls, together with the streaming map above, keyed by session and request
     * id so a remote abort, a duplicate request or an unbind can cancel them; the serving
     * coroutine removes its own entry in its finally block.
     */
    internal val serviceUnaryChannels = mutableMapOf<SessionReqIdPair, Deferred<Any?>>()
    /**
     * Client side: for each request sent and not yet finished, the handler that receives reply
     * messages and the disposable that cancels the local waiter.
     */
    private val clientMessageHandlers = mutableMapOf<SessionReqIdPair, ClientMessageHandler>()
    private val clientDisposeHandles = mutableMapOf<SessionReqIdPair, ClientRequestDisposable>()

    //
    // Client accessors
    //
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : ClientBase<*>> getClients(): List<T> =
        getClients(T::class.java) as List<T>
    /**
     * Collects this class's client from every session that has one; sessions without it are
     * skipped.
     */
    fun getClients(type: Class<out ClientBase<*>>): List<ClientBase<*>> =
        clientSessions.values.mapNotNull { it[type] }

    /**
     * Null when the session is unknown or has no client of that class.
     */
    inline fun <reified T: ClientBase<*>> getClient(sessionId: String): T? =
        getClient(T::class.java, sessionId) as T?
    @Suppress("UNCHECKED_CAST")
    fun getClient(type: Class<out ClientBase<*>>, sessionId: String): ClientBase<*>? =
        clientSessions[sessionId]?.get(type)

    //
    // RpcProtocol overrides
    //
    // Session state

    override val bridgeManagerHandles = mutableSetOf<WebViewBridgeManagerHandle>()
    override val bridgeHandles = mutableMapOf<String, WebViewBridgeHandle>()
    override val appMessageHandlers = mutableMapOf<String, AppMessageHandler<RpcMessage>>()

    /**
     * Applies options in list order: the global sealed adapters and the RpcMessage adapter first,
     * then each spec's options in the order the specs were first registered.
     */
    override fun gsonBuilderOptions(builder: GsonBuilder) {
        gsonBuilderOptions.forEach { it(builder) }
    }

    override fun onBind(sessionId: String) {
    }

    /**
     * Advertises every locally served procedure name, already namespaced, to the remote side.
     */
    override val localMetadata: RpcMetadata = RpcMetadata(procedures.keys.toList())

    override fun onCheckRemoteMetadata(
        sessionId: String,
        metadata: RpcMetadata
    ): WebViewBridgeInitializationOptions {
        // The remote procedure list must equal one registered client spec's set exactly; a subset
        // or superset matches nothing, so no client is created for the session.
        val clientClass = findClassByProcedures(metadata.procedures.toSet())
        val factoryFunc = clientFactories[clientClass]
        if (null != clientClass && null != factoryFunc) {
            // Creates the per-session map on first use; a client of the same class already in this
            // session is replaced.
            val client = clientSessions.getOrPut(sessionId) {
                mutableMapOf()
            }
            client[clientClass] = factoryFunc(
                ClientProxyImpl(
                    sessionId,
                    gson,
                    ::sendClientRequest,
                    ::abortClientRequest,
                )
            )
        }
        // Initialization is accepted whether or not a client was created.
        return WebViewBridgeInitializationOptions(true)
    }

    override fun onPaused(sessionId: String) {
    }

    override fun onResumed(sessionId: String) {
    }

    /**
     * Drops all state of the session: running service calls are cancelled, pending client requests
     * are disposed locally without sending an Abort, and their handlers are forgotten.
     */
    override fun onUnbind(sessionId: String) {
        // client state cleanup
        clientSessions.remove(sessionId)
        // Explicit iterators let entries be removed during the scan; a Deferred that already
        // completed is only removed, not cancelled.
        serviceUnaryChannels.iterator().apply {
            while (hasNext()) {
                val (key, channel) = next()
                if (key.sessionId == sessionId) {
                    if (channel.isActive) {
                        channel.cancel()
                    }
                    remove()
                }
            }
        }
        serviceStreamingChannels.iterator().apply {
            while (hasNext()) {
                val (key, channel) = next()
                if (key.sessionId == sessionId) {
                    if (!channel.isClosedForReceive) {
                        channel.cancel()
                    }
                    remove()
                }
            }
        }
        clientDisposeHandles.iterator().apply {
            while (hasNext()) {
                val (key, handle) = next()
                if (key.sessionId == sessionId) {
                    handle.dispose()
                    remove()
                }
            }
        }
        clientMessageHandlers.iterator().apply {
            while (hasNext()) {
                val (key, _) = next()
                if (key.sessionId == sessionId) {
                    remove()
                }
            }
        }
    }

    //
    // Client request handling
    //

    private fun findClassByProcedures(procedureSet: Set<String>): Class<*>? =
        proceduresClassMappings.find { it.first == procedureSet }?.second

    /**
     * Post-increment, so the first id is "0", then "1"; the counter is never reset per session.
     */
    private fun issueReqId() = (reqIdSeq++).toString()

    internal fun sendClientRequest(
        sessionId: String,
        procedure: String,
        params: Map<String, Any>,
        messageHandler: ClientMessageHandler,
        disposeHandle: ClientRequestDisposable,
    ): String {
        val reqId = issueReqId()
        val pair = SessionReqIdPair(sessionId, reqId)
        // If a handler is already stored under this pair, that request is aborted first, which
        // disposes it and sends an Abort for it.
        clientMessageHandlers[pair]?.also {
            Log.w(TAG, "Aborting existing request $reqId.")
            abortClientRequest(pair)
        }
        sendAppMessage(
            sessionId,
            RpcMessage.Request(
                reqId,
                procedure,
                gson.toJsonTree(params),
            )
        )
        // Stored under the session and request id so that handleRemoteResponse, abortClientRequest
        // and onUnbind can find them; the returned id lets the caller abort later.
        clientMessageHandlers[pair] = messageHandler
        clientDisposeHandles[pair] = disposeHandle
        return reqId
    }

    /**
     * Disposes the local waiter, then sends an Abort only while a reply handler is still
     * registered. After a final reply or error both entries are gone, so a late abort does
     * nothing.
     */
    internal fun abortClientRequest(pair: SessionReqIdPair) {
        clientDisposeHandles[pair]?.also {
            it.dispose()
            clientDisposeHandles.remove(pair)
        }
        if (null != clientMessageHandlers[pair]) {
            sendAppMessage(
                pair.sessionId,
                RpcMessage.Abort(
                    pair.reqId
                )
            )
            clientMessageHandlers.remove(pair)
        }
    }

    //
    // Service request handling
    //

    internal fun sendServiceResponse(pair: SessionReqIdPair, data: JsonElement) {
        // Sends one result or chunk with no error; a JsonNull data value serves as the end-of-call
        // marker.
        sendAppMessage(
            pair.sessionId,
            RpcMessage.Response(
                pair.reqId,
                data = data,
                error = null,
            )
        )
    }

    /**
     * Passed as the abort callback of every RpcServiceContext, so service code that calls abort
     * ends here with null data and the given error, which may itself be null.
     */
    internal fun abortServiceRequest(pair: SessionReqIdPair, error: RpcError?) {
        sendAppMessage(
            pair.sessionId,
            RpcMessage.Response(
                pair.reqId,
                data = JsonNull.INSTANCE,
                error = error,
            )
        )
    }

    /**
     * Every declared parameter gets an entry: a nullable one that is missing or JSON null maps to
     * null, and any other is decoded by Gson into the declared class. For example, parameters {a:
     * Int, b: String?} with data {"a":1} give {a=1, b=null}; extra fields in data are ignored.
     */
    private fun extractParameters(gson: Gson, procedure: ProcedureInfo, data: JsonElement): Map<String, Any?> {
        // Throws if the request data is not a JSON object. This runs before the coroutine starts,
        // so the caller catches the exception and sends an error response.
        val obj = data.asJsonObject
        return procedure.parameters.mapValues { (name, desc) ->
            val value = obj[name]
            if (desc.nullable && (value == null || value.isJsonNull)) {
                null
            } else {
                gson.fromJson(value, desc.typeData.clazz)
            }
        }
    }

    /**
     * Answers an incoming request: unknown procedures get MethodNotFound, an earlier call with the
     * same pair is cancelled, parameters are decoded, and the dispatcher runs in a new coroutine.
     */
    private fun handleRemoteRequest(
        pair: SessionReqIdPair,
        procedure: String,
        data: JsonElement
    ) {
        val gson = this.gson
        val procedureInfo = procedures[procedure]
        val dispatcher = dispatchers[procedure]
        // A procedure is served only if both its info and its dispatcher exist; registerService
        // always adds them together.
        if (null == procedureInfo || null == dispatcher) {
            // No such procedure.
            sendAppMessage(
                pair.sessionId,
                RpcMessage.Response(
                    pair.reqId,
                    data = JsonNull.INSTANCE,
                    error = RpcError.MethodNotFound,
                )
            )
            return
        }

        // Abort an existing duplicated call.
        serviceStreamingChannels[pair]?.also {
            it.cancel()
            serviceStreamingChannels.remove(pair)
        }
        serviceUnaryChannels[pair]?.also {
            if (it.isActive) {
                // The cancelled call answers with its own error reply (its await's catch).
                it.cancel()
            }
            serviceUnaryChannels.remove(pair)
        }

        // If decoding fails, an RpcError.Exception reply is sent and no coroutine is started.
        val inputParams = try {
            extractParameters(gson, procedureInfo, data)
        } catch (e: Exception) {
            abortServiceRequest(pair, RpcError.Exception.fromThrowable(e))
            return
        }
        val response = procedureInfo.response

        // The RpcServiceContext gives service code the ids and an abort path through
        // abortServiceRequest; the dispatcher returns either a stream or a single deferred result.
        coroutineScope.launch(RpcServiceContext(::abortServiceRequest, pair)) {
            when (val result =
                dispatcher.dispatch(this, procedure, inputParams)) {
                is ServiceDispatchResponse.Streaming -> {
                    // A Streaming result is only accepted when the procedure declares a streaming
                    // response.
                    if (null == response || !response.streaming) {
                        throw IllegalStateException("Invalid unary response for procedure $procedure")
                    }
                    try {
                        // Register streaming channel
                        serviceStreamingChannels[pair] = result.channel
                        // consume cancels the channel when the loop ends or throws. Null chunks
                        // are skipped, and every other chunk is serialized with the declared
                        // response class and sent as its own message.
                        result.channel.consume {
                            for (chunk in this) {
                                chunk?.also {
                                    sendServiceResponse(
                                        pair,
                                        gson.toJsonTree(it, response.typeDataRef.typeData.clazz)
                                    )
                                }
                            }
                        }
                        // Sent after the stream closes normally, to tell the web side the stream
                        // is over.
                        sendServiceResponse(pair, JsonNull.INSTANCE)
                    } catch (e: Exception) {
                        // Any failure of the stream becomes an error reply, including the
                        // CancellationException thrown after a remote abort or a duplicate request
                        // cancels the channel.
                        sendAppMessage(
                            pair.sessionId,
                            RpcMessage.Response(
                                pair.reqId,
                                data = JsonNull.INSTANCE,
                                error = RpcError.Exception.fromThrowable(e),
                            )
                        )
                    } finally {
                        serviceStreamingChannels.remove(pair)
                    }
                }

                is ServiceDispatchResponse.Unary -> {
                    // A Unary result is rejected only when the procedure declares a streaming
                    // response; no response info is allowed.
                    if (null != response && response.streaming) {
                        throw IllegalStateException("Invalid streaming response for procedure $procedure")
                    }
                    try {
                        // Register unary result
                        serviceUnaryChannels[pair] = result.result
                        // Suspends until the service result is ready; a cancel from
                        // handleRemoteAbort, a duplicate request or an unbind throws here and goes
                        // to the catch.
                        val unused = result.result.await()
                        // Unit becomes an empty JSON object so it is not mistaken for the end
                        // marker, and null becomes JsonNull. Any other value is serialized with
                        // the declared response class.
                        val json = when (unused) {
                            is Unit -> {
                                // Kotlin unit
                                JsonObject()
                            }

                            null -> {
                                JsonNull.INSTANCE
                            }

                            else -> {
                                gson.toJsonTree(unused, response?.typeDataRef?.typeData?.clazz)
                            }
                        }
                        sendServiceResponse(pair, json)
                        // Notify that stream is ending.
                        if (json != JsonNull.INSTANCE) {
                            // A null result was already sent as JsonNull, which is also the end
                            // marker, so no second message goes out. Result 5 sends 5 then
                            // JsonNull; result null sends JsonNull once.
                            sendServiceResponse(pair, JsonNull.INSTANCE)
                        }
                    } catch (e: Exception) {
                        sendAppMessage(
                            pair.sessionId,
                            RpcMessage.Response(
                                pair.reqId,
                                data = JsonNull.INSTANCE,
                                error = RpcError.Exception.fromThrowable(e),
                            )
                        )
                    } finally {
                        serviceUnaryChannels.remove(pair)
                    }
                }
            }
        }
    }

    /**
     * Routes a reply to the client handler for the pair. An error reply is final. Otherwise
     * onMessage decides: true ends the call and drops both handler and dispose handle, while false
     * keeps them for more chunks.
     */
    private fun handleRemoteResponse(
        pair: SessionReqIdPair,
        data: JsonElement,
        error: RpcError?
    ) {
        val messageHandler = clientMessageHandlers[pair]
        if (null == messageHandler) {
            // Replies to requests that were aborted, finished or never sent are ignored.
            Log.w(TAG, "Unknown request id $pair.")
            return
        }

        if (null != error) {
            // On error
            messageHandler.onError(error)
            clientMessageHandlers.remove(pair)
            clientDisposeHandles.remove(pair)
            return
        }

        if (messageHandler.onMessage(data)) {
            clientMessageHandlers.remove(pair)
            clientDisposeHandles.remove(pair)
        }
    }

    /**
     * Ends a local service call at the web side's request. A stream is just cancelled, and its
     * coroutine's catch sends the error reply. For a unary call that is still running, a reply
     * with null data and no error is sent first, and then the Deferred is cancelled, which ends
     * the serving coroutine's await.
     */
    private fun handleRemoteAbort(pair: SessionReqIdPair) {
        serviceStreamingChannels[pair]?.also {
            it.cancel()
            serviceStreamingChannels.remove(pair)
            // This returns from handleRemoteAbort itself, not only from the lambda, so once a
            // stream matches, the unary map is not checked.
            return
        }
        serviceUnaryChannels[pair]?.also {
            if (it.isActive) {
                sendAppMessage(
                    pair.sessionId,
                    RpcMessage.Response(
                        pair.reqId,
                        data = JsonNull.INSTANCE,
                        error = null,
                    )
                )
                it.cancel()
            }
            serviceUnaryChannels.remove(pair)
        }
    }

    /**
     * Each message is keyed by this session and its request id. Requests and Aborts go to the
     * service side, and Responses go to the client side.
     */
    override fun onWebMessage(sessionId: String, message: RpcMessage) {
        when(message) {
            is RpcMessage.Abort -> {
                val pair = SessionReqIdPair(sessionId, message.reqId)
                handleRemoteAbort(pair)
            }
            is RpcMessage.Request -> {
                val pair = SessionReqIdPair(sessionId, message.reqId)
                handleRemoteRequest(pair, message.procedure, message.data)
            }
            is RpcMessage.Response -> {
                val pair = SessionReqIdPair(sessionId, message.reqId)
                handleRemoteResponse(pair, message.data, message.error)
            }
        }
    }

    /**
     * Collects registrations for build. Registering the same namespaced procedure or client class
     * again overwrites the earlier entry. build copies the maps and the class mapping list.
     */
    class Builder(private val channelName: String, private val coroutineScope: CoroutineScope) {
        private val gsonBuilderOptions: MutableList<(GsonBuilder) -> Unit> =
            mutableListOf(
                ::registerGlobalSealedTypeAdapters,
                ::registerRpcTypeAdapter,
            )

        private val procedures = mutableMapOf<String, ProcedureInfo>()
        private val clientProcedures = mutableListOf<String>()

        private val dispatchers =
            mutableMapOf<String, ServiceDispatcherMapping<*, *>>()

        private val clientFactories = mutableMapOf<Class<*>, (ClientProxy)->ClientBase<*>>()

        /**
         * Remembers specs already seen, so each spec adds its Gson options once however many
         * services or clients use it.
         */
        private val specs = mutableSetOf<RpcSpec>()

        /**
         * One entry per client registration; if a class is registered twice, findClassByProcedures
         * uses the first entry whose set matches.
         */
        private val proceduresClassMappings = mutableListOf<Pair<Set<String>, Class<*>>>()

        fun <T: ServiceBase<S>, S : RpcSpec, D: ServiceDispatch<T,S>> registerService(
            decl: ServiceDecl<S, T, D>,
            serviceObject: T
        ): Builder {
            val namespace = decl.spec.namespace
            // Every procedure in the spec is bound to the same service object under its namespaced
            // name, so namespace "math" and procedure "add" map to "math.add".
            decl.spec.procedures.forEach { (procedureName, procedureDesc) ->
                val mappedName = attachNamespace(namespace, procedureName)
                procedures[mappedName] = procedureDesc
                dispatchers[mappedName] = ServiceDispatcherMapping(decl.dispatch, serviceObject)
            }
            if (!specs.contains(decl.spec)) {
                // Add gson options from new spec.
                gsonBuilderOptions.add(decl.spec::gsonBuilderOptions)
                specs.add(decl.spec)
            }
            return this
        }

        fun <T: ClientBase<S>, S : RpcSpec> registerClientFactory(
            clientClass: Class<T>,
            decl: ClientDecl<S, T>,
        ): Builder {
            // Clients are built by reflection, so the class needs a public constructor that takes
            // exactly one ClientProxy; otherwise getConstructor throws when onCheckRemoteMetadata
            // creates the client.
            val clientFactory: (ClientProxy)->T =
                { clientProxy: ClientProxy ->
                    clientClass.getConstructor(ClientProxy::class.java).newInstance(clientProxy)
                }
            clientFactories[clientClass] = clientFactory
            clientProcedures.addAll(decl.spec.procedures.keys)
            // This set of namespaced names must equal the procedure list the remote side
            // advertises before this client is created for a session.
            proceduresClassMappings.add(
                decl.spec.procedures.keys.map { attachNamespace(decl.spec.namespace, it) }.toSet() to clientClass
            )
            if (!specs.contains(decl.spec)) {
                // Add gson options from new spec.
                gsonBuilderOptions.add(decl.spec::gsonBuilderOptions)
                specs.add(decl.spec)
            }
            return this
        }

        inline fun <reified T: ClientBase<S>, S : RpcSpec> registerClientFactory(
            decl: ClientDecl<S, T>,
        ): Builder = registerClientFactory(T::class.java, decl)

        fun build(): RpcProtocol {
            return RpcProtocol(
                coroutineScope,
                gsonBuilderOptions,
                procedures.toMap(),
                dispatchers.toMap(),
                clientFactories.toMap(),
                proceduresClassMappings.toList(),
                channelName,
            )
        }
    }

    companion object {
        private const val TAG = "RpcProtocol"
    }
}
