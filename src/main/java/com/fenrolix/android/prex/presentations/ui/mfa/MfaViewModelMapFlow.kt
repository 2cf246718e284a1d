/*
 * Adapts a flow of MfaVO into a flow of MfaRO, converting each upstream value with MfaRO.create as
 * it is collected.
 */
package com.fenrolix.android.prex.presentations.ui.mfa

import com.fenrolix.android.entities.mfa.MfaVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MfaViewModelMapFlow (
  private val flow: Flow<MfaVO>
) : Flow<MfaRO> {
  override suspend fun collect(collector: FlowCollector<MfaRO>) { flow.collect{ vo ->
    collector.emit(MfaRO.create(vo))
  } }
}
