// Stand-in for the Cast framework's Session: the base of a cast session. No session starts here.
package com.google.android.gms.cast.framework;

public abstract class Session {
}
