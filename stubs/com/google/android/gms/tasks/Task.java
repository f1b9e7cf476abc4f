// Stand-in for Google Play services Tasks' Task: a result that is
// already settled when handed out; listeners are called on the main thread.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public abstract class Task<TResult> {

    @NonNull
    public abstract Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener);

    public abstract TResult getResult();
}
