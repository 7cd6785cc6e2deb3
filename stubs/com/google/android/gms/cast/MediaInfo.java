// Stand-in for Google Play services Cast (MediaInfo): play-services-cast-framework 18.1.0 lacks the
// CastContext.getSharedInstance(Context, Executor) the app calls and needs Google Play services at run time,
// which Robolectric has not. Only the members the app calls; no cast device is ever found.
package com.google.android.gms.cast;

public class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;
    private final String contentId;
    private int streamType;
    private String contentType;
    private MediaMetadata metadata;

    private MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String contentId) {
            info = new MediaInfo(contentId);
        }

        /**
         * Any int is stored here, while the SDK's setStreamType throws IllegalArgumentException
         * for a value that is not one of its stream types.
         */
        public Builder setStreamType(int streamType) {
            info.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            info.contentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            info.metadata = metadata;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
