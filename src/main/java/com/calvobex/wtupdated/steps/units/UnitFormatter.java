/*
 * Pairs a label, resolved through a Context, with text formatting of a value.
 */
package com.calvobex.wtupdated.steps.units;

import android.content.Context;

public interface UnitFormatter<T> {
	String getLabel(Context context);

	String format(T value);
}
