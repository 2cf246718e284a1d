package com.fenrolix.android.domain

import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.ActionProcessorMiddleware
import com.fenrolix.android.kotlinRedux.Reducer
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.common.PrexDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.lang.reflect.Proxy
import kotlin.coroutines.CoroutineContext

/**
 * Reduces on the dispatching thread, as Unconfined does (so a test reads the state at once), but one thread at a
 * time, as the app's one store thread does: a processor answering from its own thread waits while another reduces.
 */
private object OneAtATime : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = synchronized(this) { block.run() }
}

/** A feature's store as the app builds one: its reducer, with its processor behind the middleware. */
@Suppress("UNCHECKED_CAST")
fun <S : State> processorStore(reducer: Reducer<S>, initial: S, processor: ActionProcessor<*>): Store<S> =
    Store(reducer, initial, listOf(ActionProcessorMiddleware(processor as ActionProcessor<S>, CoroutineScope(Dispatchers.Unconfined))), CoroutineScope(OneAtATime)).listening()

/** A feature's store that reduces on the app's one store thread, as the app's store does: a dispatch is reduced a moment later. */
@Suppress("UNCHECKED_CAST")
fun <S : State> storeThreadStore(reducer: Reducer<S>, initial: S, processor: ActionProcessor<*>): Store<S> =
    Store(reducer, initial, listOf(ActionProcessorMiddleware(processor as ActionProcessor<S>, CoroutineScope(Dispatchers.Unconfined))), CoroutineScope(PrexDispatchers.store)).listening()

/**
 * The middleware hands each action to the processor through a shared flow, which some processors subscribe to from their own
 * threads a moment after the store is made (shareIn); an action sent before then reaches no one. Waits until it is heard.
 */
private fun <S : State> Store<S>.listening(): Store<S> = also { store ->
    val dispatcher = Store::class.java.getDeclaredField("dispatcher").apply { isAccessible = true }.get(store)
    val actions = dispatcher.javaClass.declaredFields.map { it.apply { isAccessible = true }.get(dispatcher) }.filterIsInstance<MutableSharedFlow<*>>().single()
    eventually { actions.subscriptionCount.value > 0 }
}

/** The first state (within 20 s; processors run on their own threads, slow on a loaded machine) that satisfies [test]. */
fun <S : State> Store<S>.awaitState(test: (S) -> Boolean): S =
    runBlocking { withTimeout(20_000) { stateEmitter.first(test) } }

/** Waits (at most 20 s) until [done] holds: a processor's own threads are slow on a loaded machine. */
fun eventually(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(50)
}

/** A dependency that the path under test must not touch: any call fails. */
inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.name == "toString") "unused ${T::class.simpleName}" else error("${T::class.simpleName}.${m.name} is not used here")
    } as T

/** Preferences held in a map, as the app's SharedPreferences-backed helper holds them on a device. */
fun memoryPreferences(): com.fenrolix.core.helpers.SharedPreferenceHelper {
    val values = mutableMapOf<String, Any?>()
    return Proxy.newProxyInstance(
        com.fenrolix.core.helpers.SharedPreferenceHelper::class.java.classLoader,
        arrayOf(com.fenrolix.core.helpers.SharedPreferenceHelper::class.java),
    ) { _, m, args ->
        val key = args?.firstOrNull() as? String
        when (m.name) {
            "save", "saveNullable" -> { values[key!!] = args[1]; null }
            "saveSync" -> { values[key!!] = args[1]; true }
            "load", "loadNullable" -> if (key in values) values[key] else args!![1]
            "remove" -> { values.remove(key); null }
            "removeSync" -> values.remove(key) != null
            "contains" -> key in values
            "toString" -> "memoryPreferences$values"
            else -> error("${m.name} is not used here")
        }
    } as com.fenrolix.core.helpers.SharedPreferenceHelper
}
