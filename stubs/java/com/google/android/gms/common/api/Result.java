// Stand-in for Play services base's Result: the outcome of a call, with its Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
