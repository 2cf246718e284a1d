/*
 * Connects a Redux-style store to screen rendering and to the Android lifecycle. Each collectState
 * variant launches a coroutine on scope that reads store state, skips values equal to the previous
 * one, and passes each to render, which subclasses override. Keyed jobs are kept in collectors for
 * clear. onCleared cancels both scopes and then calls clear. onStateChanged maps each lifecycle
 * event to a hook that sets lifecycle, then publishes the event in lifeCycleFlow.
 */
package com.fenrolix.android.prex.presentations.base

import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Lifecycle.Event
import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.StateRenderer
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinRedux.Store2
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.util.PrexLog
import kotlin.reflect.KFunction1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

abstract class BaseViewModel(
    final override val store: Store<out AppState>,
) : ViewModel(), StateRenderer, NavigationDelegator, StoreProvider<AppState>,
    LifecycleEventObserver {

    override val name: String = this.javaClass.simpleName
    /**
     * Stays Destroyed until ON_CREATE arrives; onPause and onStop each step back one level, so
     * Resumed goes to Started and then to Created.
     */
    protected var lifecycle: Lifecycle = Lifecycle.Destroyed
    /**
     * Starts at ON_ANY before any event arrives, then always holds the last event passed to
     * onStateChanged.
     */
    protected val lifeCycleFlow: MutableStateFlow<Event> =
        MutableStateFlow(Event.ON_ANY)

    val scope = CoroutineScope(PrexDispatchers.viewModel)
    val dataProviderScope: CoroutineScope = CoroutineScope(PrexDispatchers.ViewModelDataProvider)
    /**
     * Only the id-based collectState stores jobs here; jobs from the Store and Store2 extension
     * variants stop only when scope is cancelled.
     */
    val collectors = mutableMapOf<String, Job>()
    /**
     * A bound reference to the store's dispatch, so subclasses can pass it as a function value.
     */
    val dispatch: KFunction1<Action, Unit> = store::dispatch

    // Collects states of type S from the app state once per key; repeated calls with the same id are ignored.
    inline fun <reified S : State> collectState(
        id: String = S::class.java.name,
    ) {
        // The class name prefix keeps keys separate per view model, and the id separates
        // collectors within it.
        val key = "${name}$id"
        if (collectors.containsKey(key))
            return
        collectors[key] = scope.launch {
            store.stateEmitter
                .flatMapMerge<AppState, S> {
                    it.states.filterIsInstance<S>().asFlow()
                }
                .distinctUntilChanged { old, new -> old == new }
                .collect {
                    PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
                    render(it)
                }
        }
    }

    /**
     * Each state of an emitted AppState that differs from the one in its place in the AppState
     * before (all of them for the first); callers pick their type with filterIsInstance.
     */
    val Store<out AppState>.stateFlow: Flow<State>
        get() = flow {
            // States are compared by index, so inserting a state at position 0 shifts all later
            // states and emits them again even if they are unchanged.
            var last = emptyList<State>()
            stateEmitter.collect { appState ->
                val states = appState.states
                states.forEachIndexed { i, state -> if (last.getOrNull(i) != state) emit(state) }
                last = states
            }
        }

    inline fun <reified S : State> Store<S>.collectState() {
        scope.launch {
            this@collectState.stateEmitter.distinctUntilChanged { old, new -> old == new }.collect {
                PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
                render(it)
            }
        }
    }

    inline fun <reified S : State, reified A : Action> Store2<S, A>.collectState() {
        scope.launch {
            sharedFlow.distinctUntilChanged { old, new -> old == new }.collect {
                PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
                render(it)
            }
        }
    }

    /**
     * The scopes stay active, so after this call collectState can register the same key again.
     */
    fun clear() {
        for ((_, job) in collectors) {
            job.cancel()
        }
        collectors.clear()
    }

    /**
     * The default throws, so any subclass that starts a collector must override render or its
     * coroutine fails on the first state.
     */
    override fun render(state: State): Boolean {
        throw NotImplementedError()
    }

    open fun onCreate() {
        lifecycle = Lifecycle.Created
    }

    open fun onStart() {
        lifecycle = Lifecycle.Started
    }

    open fun onResume() {
        lifecycle = Lifecycle.Resumed
    }

    open fun onPause() {
        lifecycle = Lifecycle.Started
    }

    open fun onStop() {
        lifecycle = Lifecycle.Created
    }

    open fun onDestroy() {
        lifecycle = Lifecycle.Destroyed
    }

    @CallSuper
    public override fun onCleared() {
        super.onCleared()
        // Cancelling scope also stops unkeyed collectors, and clear then empties the map.
        scope.cancel()
        dataProviderScope.cancel()
        clear()
    }

    fun isLogin(): Boolean {
        return store.state.isAuthenticated
    }

    fun getAppState(): AppState = store.state

    override fun onStateChanged(source: LifecycleOwner, event: Event) {
        when (event) {
            Event.ON_CREATE -> onCreate()
            Event.ON_START -> onStart()
            Event.ON_RESUME -> onResume()
            Event.ON_PAUSE -> onPause()
            Event.ON_STOP -> onStop()
            Event.ON_DESTROY -> onDestroy()
            Event.ON_ANY -> {}
        }

        // Set after the hook runs, so observers see the event once lifecycle already reflects it.
        lifeCycleFlow.value = event
    }

    protected fun openBrowser(url: String) {
        store.dispatch(OpenBrowserAction(url))
    }
}
