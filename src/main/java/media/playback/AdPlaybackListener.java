/*
 * Declares callbacks a player uses to report ad loading, progress, skips and errors per CacheKey,
 * plus a nested set of per-ad events handed over at ad break start and end; it also exposes a time
 * range and index.
 */
package media.playback;

import ads.AdInfo;

public interface AdPlaybackListener extends TimeRangeProvider, IndexProvider {

  void onPrepared();

  void onLoadStarted(CacheKey cacheKey);

  void onAdProgress(CacheKey cacheKey, AdInfo adInfo);

  void onAdBreakStart(AdEventCallbacks adEventCallbacks);

  void onAdBreakEnd(AdEventCallbacks adEventCallbacks);

  void onAdSkipped(CacheKey cacheKey);

  void onAdError(CacheKey cacheKey);

  interface AdEventCallbacks {
    void onStart();

    void onPause(CacheKey cacheKey);

    void onResume(CacheKey cacheKey);

    void onEnd(CacheKey cacheKey);

    void onSkip(CacheKey cacheKey);

    void onProgress(CacheKey cacheKey, TimeRange timeRange);

    void onBuffering(CacheKey cacheKey);

    void onError(CacheKey cacheKey);

    void onComplete(CacheKey cacheKey);
  }
}
