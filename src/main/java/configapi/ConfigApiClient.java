/*
 * Builds the config service through Feeds.create from the base URL; getConfig issues a GET for the
 * config path under it and emits the parsed ConfigFeed.
 */
package configapi;

import app.network2.Feeds;
import io.reactivex.Observable;
import retrofit2.http.GET;
import tv.pdc.pdclib.database.entities.othermedia.config.ConfigFeed;

/**
 * Client of the remote config feed that ConfigRepository refreshes.
 */
public class ConfigApiClient {

    String baseUrl = "https://config-feed.example/production/";

    public ConfigApi createService() {
        return Feeds.create(baseUrl, ConfigApi.class);
    }

    public interface ConfigApi {
        @GET("config")
        Observable<ConfigFeed> getConfig();
    }
}
