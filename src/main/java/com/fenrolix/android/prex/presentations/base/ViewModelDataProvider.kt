/*
 * Extension factory on BaseViewModel that passes every argument unchanged to the
 * ViewModelDataProvider constructor. Its defaults are a 200 ms duration, the view model's
 * dataProviderScope, an isDelegated that is false for every value, and no customized flow.
 */
package com.fenrolix.android.prex.presentations.base

import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

fun <VO, FLOW_HOLDER: ViewModelDataProvider.SocketFlowHolder> BaseViewModel.DataProvider(
    duration: Duration = 200.milliseconds,
    scope: CoroutineScope = this.dataProviderScope,
    initialVO: VO,
    socketFlowHolder: FLOW_HOLDER,
    changeReducers: Map<KClass<*>, suspend (Any, VO) -> VO>,
    isDelegated: (VO) -> Boolean = { value -> false },
    isCustomizedFlow: () -> Boolean = { false },
): ViewModelDataProvider<VO, FLOW_HOLDER> = ViewModelDataProvider(duration, scope, initialVO, socketFlowHolder, changeReducers, isDelegated, isCustomizedFlow)
