/*
 * Carries one hint step as three resource ids, a title string, a message string and an image
 * drawable, and makes it Parcelable so a list of steps can travel in an Intent extra.
 */
package com.calvobex.wtupdated.ui.activities.stepresolver.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class StepItem implements Parcelable {

    public final int titleRes;
    public final int messageRes;
    public final int imageRes;

    public StepItem(int titleRes, int messageRes, int imageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.imageRes = imageRes;
    }


    /**
     * Reads the ints in the same order writeToParcel writes them; changing one order without the
     * other would swap the ids.
     */
    protected StepItem(Parcel in) {
        titleRes = in.readInt();
        messageRes = in.readInt();
        imageRes = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(titleRes);
        parcel.writeInt(messageRes);
        parcel.writeInt(imageRes);
    }

    /**
     * Parcelable requires this static field; getParcelableArrayList uses it to rebuild each item.
     */
    public static final Creator<StepItem> CREATOR = new Creator<StepItem>() {
        @Override
        public StepItem createFromParcel(Parcel parcel) {
            return new StepItem(parcel);
        }

        @Override
        public StepItem[] newArray(int size) {
            return new StepItem[size];
        }
    };
}
