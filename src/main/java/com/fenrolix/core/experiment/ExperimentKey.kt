/*
 * Names an experiment, its fallback variant and the variants it allows.
 */
package com.fenrolix.core.experiment

interface ExperimentKey {
    val name: String
    val defaultValue: ExperimentVariant
    val availableVariants: Set<ExperimentVariant>
}
