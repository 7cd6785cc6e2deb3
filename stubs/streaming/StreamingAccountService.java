// Stand-in for the streaming account service behind api/StreamingService (sign-in, session cookie,
// playback session and account: session/start, session/setcookie, session/ksession, account), a sign-in
// and billing service that is not rebuilt here. It knows only the accounts a run gives it, and no account
// has a paid subscription unless a test's own call sets one, so the app's entitlement gate stays in force.
// It answers as a MockWebServer Dispatcher; dispatch returns null for paths that are not its own, so the
// feed server stand-in can hand those on.
package streaming;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import feedserver.FeedServer;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class StreamingAccountService extends Dispatcher {
    /** KSession status codes as the app reads them. */
    public static final int STATUS_OK = -1;
    public static final int STATUS_NOT_LOGGED_IN = 0;
    public static final int STATUS_NO_SUBSCRIPTION = 1;

    private static final class Account {
        final String email;
        final String password;
        final String customerId = UUID.randomUUID().toString();
        volatile boolean paid;

        Account(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Account> tokens = new ConcurrentHashMap<>();
    private final Map<String, Account> sessions = new ConcurrentHashMap<>();

    /** Adds an account, unpaid. */
    public void addAccount(String email, String password) {
        accounts.put(email, new Account(email, password));
    }

    /** Gives or takes an account's paid subscription; only a test's own call does this. */
    public void setPaidSubscription(String email, boolean paid) {
        accounts.get(email).paid = paid;
    }

    /** Answers the streaming service's paths on the feed server stand-in (billing gateway and portal account). */
    public void route() {
        FeedServer.route("/billing.media-host.example/", this::dispatch);
        FeedServer.route("/portal.media-host.example/api/v1/account", this::dispatch);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (path.endsWith("/session/start/") || path.endsWith("/session/start")) {
            return start(url, request.getHeader("Cookie"));
        } else if (path.contains("/session/setcookie/")) {
            return setCookie(path.substring(path.indexOf("/session/setcookie/") + "/session/setcookie/".length()));
        } else if (path.contains("/session/ksession")) {
            return ksession(url.queryParameter("entryid"), url.queryParameter("apisessionid"));
        } else if (path.endsWith("/account")) {
            return account(url.queryParameter("apisessionid"));
        }
        return null;
    }

    /** Sign-in: a token for the right password; with the auth cookie, also a customer session. */
    private MockResponse start(HttpUrl url, String cookie) {
        Account account = accounts.get(String.valueOf(url.queryParameter("emailaddress")));
        if (account == null || !account.password.equals(url.queryParameter("password"))) {
            return json("{\"AuthenticationToken\":null,\"CurrentCustomerSessionStatus\":0,"
                    + "\"ModelErrors\":{\"EmailAddress\":\"Incorrect email address or password\"}}");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        String session = "null";
        if (cookie != null && cookie.contains(".auth=")) {
            String sessionId = UUID.randomUUID().toString();
            sessions.put(sessionId, account);
            session = "{\"Id\":\"" + sessionId + "\",\"CustomerId\":\"" + account.customerId
                    + "\",\"CustomerEmailAddress\":\"" + account.email + "\",\"CustomerSubscriptionCount\":"
                    + (account.paid ? 1 : 0) + "}";
        }
        return json("{\"AuthenticationToken\":\"" + token + "\",\"CurrentCustomerSessionStatus\":1,"
                + "\"CurrentCustomerSession\":" + session + "}");
    }

    private MockResponse setCookie(String token) {
        if (!tokens.containsKey(token)) {
            return new MockResponse().setResponseCode(401);
        }
        return new MockResponse().setResponseCode(200).addHeader("Set-Cookie", ".auth=" + token + "; path=/");
    }

    private MockResponse ksession(String entryId, String sessionId) {
        Account account = sessionId == null ? null : sessions.get(sessionId);
        if (account == null) {
            return json("{\"Status\":" + STATUS_NOT_LOGGED_IN + ",\"KSession\":null}");
        }
        if (!account.paid) {
            return json("{\"Status\":" + STATUS_NO_SUBSCRIPTION + ",\"KSession\":null}");
        }
        return json("{\"Status\":" + STATUS_OK + ",\"KSession\":\"ks-" + entryId + "-" + sessionId + "\"}");
    }

    private MockResponse account(String sessionId) {
        Account account = sessionId == null ? null : sessions.get(sessionId);
        if (account == null) {
            return new MockResponse().setResponseCode(401);
        }
        return json("{\"EmailAddress\":\"" + account.email + "\",\"Id\":\"" + account.customerId + "\"}");
    }

    private static MockResponse json(String body) {
        return new MockResponse().setResponseCode(200).addHeader("Content-Type", "application/json").setBody(body);
    }
}
