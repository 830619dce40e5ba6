// Stand-in for the Cast framework's RemoteMediaClient: media commands to a receiver. No session starts here, so no
// RemoteMediaClient exists.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public abstract class RemoteMediaClient {
    public interface MediaChannelResult extends Result {
    }

    public abstract PendingResult<MediaChannelResult> load(MediaInfo mediaInfo, MediaLoadOptions options);

    public abstract PendingResult<MediaChannelResult> stop();
}
