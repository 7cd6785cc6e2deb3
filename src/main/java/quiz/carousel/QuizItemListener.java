/*
 * A fragment shows the quiz as a horizontal RecyclerView whose layout manager refuses user
 * scrolling, so only moveTo changes the card. onCreateView creates a QuizSession for the quiz id
 * from the arguments, subscribes to its startQuiz stream and fills the adapter on the main thread.
 * The two listener objects then drive moveTo, which records the index in the session before
 * scrolling. The subscription is cleared when the view is destroyed.
 */
package quiz.carousel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.content.QuizSession;
import app.data.model.QuizItemData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import tv.pdc.app.R;
import tv.pdc.app.user.UserFormActivity;

/**
 * Plays one quiz in a carousel of cards: the start card, one card per question, then the summary.
 * The cards move on only through these listener calls, never by swiping.
 */
public class QuizItemListener extends Fragment {

    public static final Companion companion = new Companion();

    /** Calls from the start and question cards. */
    public interface FactListener {
        void onStartClick(QuizItemData.QuizItem item);

        void onQuestionCompleted(QuizItemData.Content item);
    }

    /** Calls from the summary card. */
    public interface SummaryListener {
        void onNext();

        void onShowDetails();

        void onFinish();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The id travels in the arguments under arg_quiz_id, the key that onCreateView reads back.
         */
        public QuizItemListener newInstance(String quizId) {
            QuizItemListener fragment = new QuizItemListener();
            Bundle args = new Bundle();
            args.putString("arg_quiz_id", quizId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    private final CompositeDisposable disposables = new CompositeDisposable();
    private String quizId;
    private QuizSession session;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_carousel, container, false);
        // requireArguments throws if the fragment was created without the arguments that
        // newInstance sets.
        quizId = requireArguments().getString("arg_quiz_id");
        session = new QuizSession(requireContext(), quizId);
        // The adapter starts empty and gets its items from startQuiz. factListener and
        // summaryListener are field initialisers, so they already exist by the time this runs.
        QuizCarouselAdapter adapter = new QuizCarouselAdapter(new ArrayList<>(), session, factListener, summaryListener);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                // Returning false blocks swipes, but scrollToPosition can still move the list.
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        disposables.add(session.startQuiz()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    adapter.setItems(items);
                    // Scrolls to whatever index the session reports, so the card shown matches the
                    // session.
                    recyclerView.scrollToPosition(session.getQuestionIndex());
                }));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the subscription but keeps the container usable, so a later onCreateView
        // can add a new one.
        disposables.clear();
    }

    private void moveTo(int index) {
        // The session records the index before the list scrolls to it.
        session.setQuestionIndex(index);
        recyclerView.scrollToPosition(index);
    }

    private final FactListener factListener = new FactListener() {
        @Override
        public void onStartClick(QuizItemData.QuizItem item) {
            // Position 0 is the start card, so the first question is at position 1.
            moveTo(1);
        }

        @Override
        public void onQuestionCompleted(QuizItemData.Content item) {
            // The session decides which position comes next.
            moveTo(session.getNextIndex());
        }
    };

    private final SummaryListener summaryListener = new SummaryListener() {
        /** The summary is the last card, so there is no next card: the quiz closes. */
        @Override
        public void onNext() {
            requireActivity().finish();
        }

        /** Opens the entry form for this quiz. */
        @Override
        public void onShowDetails() {
            Intent intent = new Intent(requireContext(), UserFormActivity.class);
            // The form receives the quiz id under the same key this fragment uses.
            intent.putExtra("arg_quiz_id", quizId);
            startActivity(intent);
        }

        @Override
        public void onFinish() {
            // Closes the host activity, as onNext does.
            requireActivity().finish();
        }
    };
}
