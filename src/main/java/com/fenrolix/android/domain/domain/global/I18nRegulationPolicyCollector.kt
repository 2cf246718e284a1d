/*
 * Fetches the regulation from the i18n repository and caches it only while the lazy-loading
 * remote-config flag is on. It then emits a success action holding the regulation status.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import kotlinx.coroutines.flow.FlowCollector

internal class I18nRegulationPolicyCollector(
    private val processor: GlobalActionProcessor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<I18nRegulationFetchSuccessAction>,
    ) =
        processor.run {
            // The cast throws if the remote-config value is not a Boolean.
            val isLazyLoadingEnable =
                remoteConfigRepositoryV2.get(RemoteConfigKey.LazyLoadingEnable) as Boolean
            val regulation = i18nRepository.getRegulation()
            if (isLazyLoadingEnable)
                i18nRepository.setCachedRegulation(regulation)
            val regulationPolicy = regulation.regulationStatus
            // This is the run block's result, which also emits.
            I18nRegulationFetchSuccessAction(regulationPolicy)
        }.also { action ->
            collector.emit(action)
        }
}
