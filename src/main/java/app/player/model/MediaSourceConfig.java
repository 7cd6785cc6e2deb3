/*
 * Builds, once in the constructor, a playback entry with exactly one HLS source whose manifest URL
 * is assembled from the server URL, partner id and entry id, with the ks appended when present.
 * The entry is typed DvrLive for live media types and Vod otherwise, then handed to a fresh
 * MediaEntryHolder that getEntryHolder exposes. The other getters return the constructor arguments
 * unchanged.
 */
package app.player.model;

import collections.ListUtils;

import com.kaltura.playkit.PKMediaEntry;
import com.kaltura.playkit.PKMediaSource;

import config.MediaType;

import runtime.Intrinsics;

import media.MediaEntryHolder;
import media.MediaFormat;

public final class MediaSourceConfig {
    private String entryId;
    private MediaEntryHolder entryHolder;
    private String ks;
    private MediaType mediaType;
    private int partnerId;
    private String referenceId;
    private String serverUrl;

    public MediaSourceConfig(String serverURL, int partnerId, String entryID, String ks, String referenceId, MediaType mediaType) {
        PKMediaEntry.b_2 entryType;
        Intrinsics.f(serverURL, "serverURL");
        Intrinsics.f(entryID, "entryID");
        Intrinsics.f(mediaType, "mediaType");
        this.serverUrl = serverURL;
        this.partnerId = partnerId;
        this.entryId = entryID;
        this.ks = ks;
        this.referenceId = referenceId;
        this.mediaType = mediaType;
        this.entryHolder = new MediaEntryHolder();
        PKMediaEntry pKMediaEntry = new PKMediaEntry();
        pKMediaEntry.k(this.entryId);
        String reference = this.referenceId;
        // The reference id is passed to the entry only when it is non-null; otherwise that call is
        // skipped.
        if (reference != null) {
            pKMediaEntry.m(reference);
        }
        PKMediaSource pKMediaSource = new PKMediaSource();
        pKMediaSource.f(this.entryId);
        // The sp segment is the partner id followed by the text 00, joined as strings rather than
        // multiplied: server S, partner 123 and entry E give
        // S/p/123/sp/12300/playManifest/entryId/E/format/applehttp/protocol/https/a.m3u8.
        pKMediaSource.h(this.serverUrl + "/p/" + this.partnerId + "/sp/" + this.partnerId + "00/playManifest/entryId/" + this.entryId + "/format/applehttp/protocol/https/a.m3u8");
        String ksValue = this.ks;
        // A null ks leaves the manifest path without a query string; otherwise ?ks=value is
        // appended to the path built just above, so this step must run after that one.
        if (ksValue != null) {
            pKMediaSource.h(pKMediaSource.d() + "?ks=" + ksValue);
        }
        pKMediaSource.g(MediaFormat.hls);
        pKMediaEntry.n(ListUtils.listOf(pKMediaSource));
        switch (this.mediaType) {
            // Both live variants get DvrLive; every other media type falls through to Vod.
            case Live:
            case Live_Audio:
                entryType = PKMediaEntry.b_2.DvrLive;
                break;
            default:
                entryType = PKMediaEntry.b_2.Vod;
                break;
        }
        pKMediaEntry.l(entryType);
        this.entryHolder.setMediaEntry(pKMediaEntry);
    }

    public final String getEntryId() {
        return this.entryId;
    }

    public final String getKs() {
        return this.ks;
    }

    public final MediaEntryHolder getEntryHolder() {
        return this.entryHolder;
    }

    public final int getPartnerId() {
        return this.partnerId;
    }

    public final String getServerUrl() {
        return this.serverUrl;
    }
}
