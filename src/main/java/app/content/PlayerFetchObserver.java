/*
 * Collects each fetched Player into its RankingConsumer's shared response list and, on completion,
 * hands the whole list to that consumer's listener; an error reports only its message.
 */
package app.content;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import app.data.model.Player;

class PlayerFetchObserver implements Observer<Player> {

    final RankingConsumer consumer;

    PlayerFetchObserver(RankingConsumer rc) {
        this.consumer = rc;
    }

    @Override
    public void onComplete() {
        consumer.listener.onPlayers(consumer.response);
    }

    @Override
    public void onNext(Player t) {
        consumer.response.add(t);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable e) {
        consumer.listener.onError(e.getMessage());
    }
}
