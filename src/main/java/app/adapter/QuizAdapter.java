/*
 * Backs the horizontal quiz strip that NewsAdapter builds for its type-200 row: each NewsBlock's
 * getType picks the holder, and only type 300 is bound as a quiz card with title, relative post
 * time and image. Tapping a card hands its NewsBlock to the hub listener, and every other type
 * inflates an empty layout and is hidden.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.NewsBlock;
import app.news.HubFragment;
import app.support.SimpleImageLoader;
import app.time.TimeFormatter;

import java.util.List;

import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.quiz.Quiz;
import tv.pdc.pdclib.widget.LabelView;

public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.BaseViewHolder> {

    /**
     * Kept as passed in, so setItems changes the caller's list in place.
     */
    private final List<NewsBlock> items;
    private final HubFragment.OnBlueBirdsListInteractionListener listener;

    private Context context;
    private int width;
    private int whiteColor;

    public QuizAdapter(Context context, int width, List<NewsBlock> items, HubFragment.OnBlueBirdsListInteractionListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        this.width = width;
        whiteColor = ContextCompat.getColor(context, R.color.white);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.item = items.get(position);
        int type = holder.getItemViewType();
        // Non-quiz rows are hidden and get no click listener.
        if (type != 300) {
            holder.rootView.setVisibility(View.INVISIBLE);
            return;
        }
        QuizViewHolder quizHolder = (QuizViewHolder) holder;
        // Type-300 blocks must be NewsBlock.QuizEntry for this cast to succeed.
        Quiz item = ((NewsBlock.QuizEntry) quizHolder.item).getQuiz();
        quizHolder.getTitleView().setText(item.getPostTitle());
        // The post date is shown as relative text built by TimeFormatter.formatTimeAgo.
        quizHolder.getDateView().setText(TimeFormatter.formatTimeAgo(item.getPostDate()));

        String image = item.getImage();
        SimpleImageLoader.loadImage(quizHolder.getImageView(), image, R.drawable.ic_image_placeholder_light);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so cards stay clickable but do nothing when
                // none was given.
                if (QuizAdapter.this.listener != null) {
                    QuizAdapter.this.listener.onBlueBirdSelected(quizHolder.item);
                }
            }
        });
    }



    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 300) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_quiz_item, parent, false);

            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Quiz cards take three quarters of the width, for example 1080 - 270 = 810, so
            // neighbouring cards share the strip.
            params.width = width - width / 4;
            view.setLayoutParams(params);
            return new QuizViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty_item, parent, false);
            return new BaseViewHolder(view);
        }
    }

    /**
     * Replaces the held list's contents and redraws everything.
     */
    public void setItems(List<NewsBlock> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public NewsBlock item;

        public BaseViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }

    }

    public class QuizViewHolder extends BaseViewHolder {

        private LabelView titleView;
        private ImageView imageView;
        private LabelView dateView;

        public QuizViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.lv_title);
            imageView = view.findViewById(R.id.iw_image);
            dateView = view.findViewById(R.id.date_time);
            imageView.setClipToOutline(true);
        }

        public ImageView getImageView() {
            return imageView;
        }

        public LabelView getDateView() {
            return dateView;
        }

        public LabelView getTitleView() {
            return titleView;
        }
    }

}
