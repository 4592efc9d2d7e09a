/*
 * Ties each gender constant to a view id from R so that a selected view id can be mapped back to a
 * gender.
 */
package com.calvobex.wtupdated.enums;

import androidx.annotation.Nullable;

import com.calvobex.wtupdated.R;

public enum  Gender {
    MALE(R.id.male), FEMALE(R.id.female);

    private int resId;

    Gender(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return this.resId;
    }

    @Nullable
    static public Gender fromResId(int resId) {
        for (Gender g : values()) {
            if (g.resId == resId) return g;
        }
        // An id that matches neither constant gives null.
        return null;
    }
}
