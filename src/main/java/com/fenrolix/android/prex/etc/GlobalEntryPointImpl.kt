/*
 * Holds the API endpoint and build type given at construction and derives two keys from them, the
 * Segment API key and the Amplitude Experiment deployment key. Both keys are recomputed on every
 * read.
 */
package com.fenrolix.android.prex.etc

import com.fenrolix.GlobalEntryPoint
import com.fenrolix.core.data.config.BuildType
import com.fenrolix.core.data.config.PrexApiEndpoint

class GlobalEntryPointImpl(
    override val apiEndpoint: PrexApiEndpoint,
    override val buildType: BuildType
): GlobalEntryPoint {

    override val segmentApiKey: String
        get() {
            // An endpoint counts as production when its environmentLevel is at or above Stage's
            // level, so Stage itself counts as production.
            val isProductionEndpoint = apiEndpoint.environmentLevel >= PrexApiEndpoint.Stage.environmentLevel
            // This when is used as an expression with no else branch, so adding a BuildType value
            // stops compilation until the new value is handled here.
            return when (buildType) {
                BuildType.DEBUG, BuildType.QA -> ""
                BuildType.RELEASE -> if (isProductionEndpoint)
                    ""
                else
                    ""
                BuildType.UNKNOWN -> ""
            }
        }

    override val amplitudeExperimentDeploymentKey: String
        get() {
            // This uses the same production rule and the same per-build-type split as
            // segmentApiKey.
            val isProductionEndpoint = apiEndpoint.environmentLevel >= PrexApiEndpoint.Stage.environmentLevel
            return when (buildType) {
                BuildType.DEBUG, BuildType.QA -> ""
                BuildType.RELEASE -> if (isProductionEndpoint)
                    ""
                else
                    ""
                BuildType.UNKNOWN -> ""
            }
        }
}
