/*
 * Parcelable that writes no data of its own, only a binder, into the parcel; onResult is an empty
 * hook that subclasses can override.
 */
package app.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.r_2;

public class ResultCallbackParcel implements Parcelable {
    public ResultReceiverInterface callbackStub;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The lock ensures that concurrent writes create the stub only once, so every parcel
        // carries the same binder.
        synchronized (this) {
            if (callbackStub == null) {
                callbackStub = new ResultReceiverBinder(this);
            }
            dest.writeStrongBinder(callbackStub.asBinder());
        }
    }

    public static final Parcelable.Creator<ResultCallbackParcel> CREATOR = new r_2(1);

    public void onResult(int resultCode, Bundle resultData) {
        // Does nothing by default.
    }
}
