// Stand-in for the Cast framework's NotificationOptions (the app's cast options set none).
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {
}
