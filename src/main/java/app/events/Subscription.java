/*
 * Pairs a subscriber object with one of its subscriber methods. The active flag starts true and is
 * volatile, so a change made on one thread is seen by others.
 */
package app.events;

final class Subscription {

    final Object subscriber;
    final SubscriberMethod subscriberMethod;
    volatile boolean active;

    Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        active = true;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (other instanceof Subscription) {
            Subscription otherSubscription = (Subscription) other;
            result = subscriber == otherSubscription.subscriber
                    && subscriberMethod.equals(otherSubscription.subscriberMethod);
        }
        return result;
    }

    @Override
    public int hashCode() {
        return subscriber.hashCode() + subscriberMethod.methodKey.hashCode();
    }
}
