/*
 * Exposes the API endpoint, build type and analytics and experiment keys that app-wide code reads.
 */
package com.fenrolix

import com.fenrolix.core.data.config.BuildType
import com.fenrolix.core.data.config.PrexApiEndpoint

interface GlobalEntryPoint {
    val apiEndpoint: PrexApiEndpoint
    val buildType: BuildType
    val segmentApiKey: String
    val amplitudeExperimentDeploymentKey: String
}
