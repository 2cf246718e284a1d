/*
 * Narrows a flow of ad hoc events to ReloadABTestUrgently values only, dropping Unknown.
 */
@file:JvmName("AdhocPublicVOKt")

package com.fenrolix.android.entities.adhoc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

fun Flow<AdhocPublicVO>.reloadABTestUrgentlyEvent(): Flow<AdhocPublicVO> =
    filter { it == AdhocPublicVO.ReloadABTestUrgently }
