// Stand-in for the app's feed servers (sports, betting, news/content, players, config, streaming
// gateway and quiz entry services), which cannot be reached here. It serves the JSON files of a
// folder a run or test gives it, on this machine, through OkHttp's MockWebServer.
package feedserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import app.network2.Feeds;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Serves the files of a folder under the paths the API clients ask for. {@link #start(File)}
 * sets the {@value Feeds#SERVER_PROPERTY} setting, so every client's fixed base URL
 * {@code https://host/path/} becomes {@code <server>/host/path/}: a request for
 * {@code https://sports-api.example/production/promos} is answered with the file
 * {@code <folder>/sports-api.example/production/promos} or, failing that,
 * {@code .../promos.json} (the query string is ignored). A missing file answers 404.
 * Every request is recorded, and the bodies of POST requests are kept in order.
 * Another stand-in can answer a path prefix itself through {@link #route}.
 */
public final class FeedServer {

    private static MockWebServer server;
    private static File folder;
    private static final List<String> posted = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> paths = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Function<RecordedRequest, MockResponse>> routes =
            Collections.synchronizedMap(new LinkedHashMap<>());

    private FeedServer() {
    }

    /** Starts serving {@code dir} (stopping an earlier server) and returns the server's URL. */
    public static synchronized String start(File dir) throws IOException {
        stop();
        folder = dir;
        posted.clear();
        paths.clear();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start();
        String url = server.url("/").toString();
        System.setProperty(Feeds.SERVER_PROPERTY, url);
        return url;
    }

    /**
     * Shuts the server down. The setting stays, so the clients keep asking this (now closed)
     * address and fail as they would with the real server gone.
     */
    public static synchronized void stop() throws IOException {
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }

    /** Clears the setting, so the clients use their fixed URLs again; also stops the server. */
    public static synchronized void reset() throws IOException {
        stop();
        routes.clear();
        System.clearProperty(Feeds.SERVER_PROPERTY);
    }

    /** Lets {@code handler} answer the requests whose path starts with {@code pathPrefix}. */
    public static void route(String pathPrefix, Function<RecordedRequest, MockResponse> handler) {
        routes.put(pathPrefix, handler);
    }

    /** The bodies of the POST requests received, in order. */
    public static List<String> postedBodies() {
        synchronized (posted) {
            return new ArrayList<>(posted);
        }
    }

    /** The paths (with query) of all requests received, in order. */
    public static List<String> requestedPaths() {
        synchronized (paths) {
            return new ArrayList<>(paths);
        }
    }

    private static MockResponse answer(RecordedRequest request) {
        String path = request.getPath();
        paths.add(path);
        if ("POST".equals(request.getMethod())) {
            posted.add(request.getBody().readUtf8());
        }
        synchronized (routes) {
            for (Map.Entry<String, Function<RecordedRequest, MockResponse>> route : routes.entrySet()) {
                if (path.startsWith(route.getKey())) {
                    return route.getValue().apply(request);
                }
            }
        }
        int query = path.indexOf('?');
        String name = (query < 0 ? path : path.substring(0, query)).replaceAll("^/+|/+$", "");
        File file = new File(folder, name);
        if (!file.isFile()) {
            file = new File(folder, name + ".json");
        }
        if (file.isFile()) {
            try {
                return new MockResponse()
                        .setHeader("Content-Type", "application/json; charset=utf-8")
                        .setBody(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                return new MockResponse().setResponseCode(500);
            }
        }
        if ("POST".equals(request.getMethod())) {
            return new MockResponse().setBody("{}");
        }
        return new MockResponse().setResponseCode(404);
    }
}
