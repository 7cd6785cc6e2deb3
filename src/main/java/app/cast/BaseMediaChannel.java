/*
 * Base for a channel bound to one namespace, which NamespaceUtils checks at construction. Outgoing
 * text and request ids go through an attachable MessageSink, and any send or id request made while
 * no sink is attached is logged as an error instead. Calling attachSink with null also calls
 * onDisconnected, which is not final, so a subclass can replace it.
 */
package app.cast;

public class BaseMediaChannel {
    protected final TaggedLogger logger;
    private final String namespace;
    private MessageSink sink;

    protected BaseMediaChannel(String namespace, String tagPrefix, String channelNumber) {
        NamespaceUtils.checkNamespace(namespace);
        this.namespace = namespace;
        this.logger = new TaggedLogger("MediaControlChannel", null);
    }

    protected final long nextRequestId() {
        MessageSink sink = this.sink;
        if (sink != null) {
            return sink.generateRequestId();
        }
        this.logger.error("Attempt to generate requestId without a sink", new Object[0]);
        // Callers receive 0 as the request id whenever no sink is attached.
        return 0;
    }

    public final String getNamespace() {
        return this.namespace;
    }

    public void onDisconnected() {
        // Always throws a NullPointerException on this class.
        throw null;
    }

    protected final void sendTextMessage(String message, long requestId, String callSign) throws IllegalStateException {
        MessageSink sink = this.sink;
        if (sink != null) {
            sink.sendMessage(this.namespace, message, requestId, null);
        } else {
            this.logger.error("Attempt to send text message without a sink", new Object[0]);
        }
    }

    public final void attachSink(MessageSink sink) {
        this.sink = sink;
        if (sink == null) {
            onDisconnected();
        }
    }
}
