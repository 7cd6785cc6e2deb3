/*
 * Adapts an ImageLoaderKt to the cast listener stub. State changes go straight to the delegate,
 * and the wrapped-listener query returns the delegate wrapped as a local object.
 */
package cast.framework;

public final class RemoteSessionAdapter extends CastListenerStub {
    public RemoteSessionAdapter(ImageLoaderKt loader) {
        delegate = loader;
    }

    @Override
    public final void onStateChanged(int i) {
        delegate.onStateChanged(i);
    }

    @Override
    public final wrapping.WrappedObject getWrappedStateListener() {
        return wrapping.LocalObjectWrapper.wrap(delegate);
    }

    private final ImageLoaderKt delegate;
}
