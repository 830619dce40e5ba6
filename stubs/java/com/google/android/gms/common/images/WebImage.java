// Stand-in for Play services base's WebImage (Play services are not on these machines): an image URL with its size.
package com.google.android.gms.common.images;

import android.net.Uri;

public final class WebImage {
    private final Uri url;
    private final int width;
    private final int height;

    public WebImage(Uri url) {
        this(1, url, 0, 0);
    }

    public WebImage(int versionCode, Uri url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
