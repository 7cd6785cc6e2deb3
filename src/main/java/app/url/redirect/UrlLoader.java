/*
 * Holds shared state for URL loaders: the listener list, the last resolved URL and the last
 * response body. It also provides a static helper that fills in the default body and header before
 * calling load. Subclasses set the resolved URL and response during load and call notifyListeners,
 * which hands every listener the resolved URL current at that moment.
 */
package app.url.redirect;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class UrlLoader {
    private String resolvedUrl;
    private ArrayList<UrlListener> listeners;
    private String originalUrl;
    private String response;

    public interface UrlListener {
        void onResolved(String url);
    }

    public UrlLoader() {
        setListeners(new ArrayList<>());
    }

    public abstract void load(String url, String body, String header);

    // Default-argument bridge: bit 2 of the mask drops body, bit 4 drops header
    public static void loadWithDefaults(UrlLoader urlLoader, String url, String body, String header, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: parse");
        }
        if ((mask & 2) != 0) {
            body = null;
        }
        if ((mask & 4) != 0) {
            header = null;
        }
        urlLoader.load(url, body, header);
    }


    /**
     * The base answer is true for any url; DirectUrlLoader narrows it.
     */
    public boolean shouldFollow(String url) {
        return true;
    }

    /**
     * Listeners are called in the order they were added; a null list makes this a no-op.
     */
    public void notifyListeners() {
        Iterable iterable = getListeners();
        if (iterable != null) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                UrlListener urlListener = (UrlListener) iterator.next();
                urlListener.onResolved(getResolvedUrl());
            }
        }
    }

    /**
     * Null listeners are dropped. The same listener can be added more than once and is then called
     * that many times.
     */
    public void addListener(UrlListener listener) {
        ArrayList<UrlListener> list;
        if (listener != null && (list = getListeners()) != null) {
            list.add(listener);
        }
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public ArrayList<UrlListener> getListeners() {
        return listeners;
    }

    public void setListeners(ArrayList<UrlListener> listeners) {
        this.listeners = listeners;
    }

    public String getResolvedUrl() {
        return resolvedUrl;
    }

    public void setResolvedUrl(String resolvedUrl) {
        this.resolvedUrl = resolvedUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }
}
