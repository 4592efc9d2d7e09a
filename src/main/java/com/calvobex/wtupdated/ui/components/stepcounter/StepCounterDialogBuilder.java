/*
 * Fluent setup for a StepCounterResolverDialog; each setter returns a builder so calls chain
 * before build.
 */
package com.calvobex.wtupdated.ui.components.stepcounter;

public interface StepCounterDialogBuilder {

    StepCounterResolverDialog build();

    StepCounterDialogBuilder setNegativeButtonResId(int negativeButtonResId);

    StepCounterDialogBuilder setListener(OnSettingsClickListener listener);
}
