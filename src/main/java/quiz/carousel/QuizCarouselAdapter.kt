/*
 * Feeds a RecyclerView carousel from a list of quiz items, choosing one of three layouts per item
 * from its viewType() code and falling back to an empty layout for any other code.
 * onCreateViewHolder inflates the holder that matches the code. onBindViewHolder stores the item
 * on the holder and then fills it. Quiz content and summary cards go to a QuizViewBinder built on
 * the shared QuizSession, while the start card is filled here. Both listeners are optional and are
 * passed on to the binder or to the start button.
 */
package quiz.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.content.QuizSession
import app.userdetails.QuizViewBinder
import tv.pdc.app.R
import app.data.model.QuizItemData as Item_Quiz_item
import app.data.model.QuizItemData.Content as QuizItem
import app.data.model.QuizItemData.QuizItem as QuizStartItem
import quiz.carousel.QuizItemListener.FactListener as ClickListener
import quiz.carousel.QuizItemListener.SummaryListener as ActionListener
import tv.pdc.pdclib.widget.LabelView
import tv.pdc.pdclib.widget.WbaQuizAnswerBars

/**
 * items is held by reference, so setItems changes the caller's list as well.
 */
class QuizCarouselAdapter(
    private val items: MutableList<Item_Quiz_item>,
    private val quizViewModel: QuizSession,
    private val clickListener: ClickListener?,
    private val actionListener: ActionListener?
) : RecyclerView.Adapter<QuizCarouselAdapter.QuizHolder>() {

    private val binder = QuizViewBinder(quizViewModel)

    /**
     * Clears the held list before copying into it, so the argument must not be that same list, or
     * the adapter ends up empty. The whole list is then redrawn.
     */
    fun setItems(items: Collection<Item_Quiz_item>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * This code becomes the viewType given to onCreateViewHolder and is read back as
     * holder.itemViewType in onBindViewHolder, so both switches must use the same codes.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType()

    override fun onBindViewHolder(holder: QuizHolder, position: Int) {
        // Set before binding for every type, including the empty fallback holder, which gets
        // nothing else.
        holder.item = items[position]

        when (holder.itemViewType) {
            110 -> (holder as QuizItemHolder).apply {
                binder.bindQuizItem(position, this, item as QuizItem, clickListener)
            }

            112 -> (holder as StartHolder).apply {
                val quizStart = item as QuizStartItem

                quizStart.quiz.run {
                    val header = postTitle
                    val intro = intro

                    // A null intro shows the default resource text. A null postTitle skips setting
                    // titleView, so it keeps whatever text the view already holds.
                    if (intro != null) introView.text = intro
                    else introView.text =
                        introView.context.getString(R.string.quiz_default_intro_text)

                    header?.run { titleView.text = this }
                }

                // The listener is replaced on each bind, so a recycled holder reports the item
                // from its latest position.
                buttonContainer.setOnClickListener {
                    clickListener?.onStartClick(quizStart)
                }
            }

            111 -> (holder as SummaryHolder).apply {
                binder.bindSummary(this, actionListener)
            }
        }
    }

    inner class QuizItemHolder(mView: View) : QuizHolder(mView) {
        val blockingView: View = mView.findViewById(R.id.blocking)
        val container_fact_checking: View = mView.findViewById(R.id.container_fact_checking)
        val container_button: View = mView.findViewById(R.id.container_button)
        val factCheckingLabel: LabelView = mView.findViewById(R.id.lv_factChecking)
        val titleLabel: LabelView = mView.findViewById(R.id.lv_title)
        val imageView: ImageView = mView.findViewById(R.id.iw_image)
        val container_choices: LinearLayout = mView.findViewById(R.id.container_choices)
    }

    inner class SummaryHolder(mView: View) : QuizHolder(mView) {
        val mailView: View = mView.findViewById(R.id.view_mail)
        val container_details: View = mView.findViewById(R.id.container_details)
        val questionsCountLabel: LabelView = mView.findViewById(R.id.lv_questions_count)
        val scoreLabel: LabelView = mView.findViewById(R.id.lv_score)
        val scoreBottomLabel: LabelView = mView.findViewById(R.id.lv_score_bottom)
        val questionsCountBottomLabel: LabelView = mView.findViewById(R.id.lv_questions_count_bottom)
        val leadTextLabel: LabelView = mView.findViewById(R.id.lv_lead_text)
        val supplementaryLabel: LabelView = mView.findViewById(R.id.lv_supplementary_text)
        val secondButton: View = mView.findViewById(R.id.card_second_button)
        val finishButtonContainer: View = mView.findViewById(R.id.container_button_finish)
        val answerBars: WbaQuizAnswerBars = mView.findViewById(R.id.quiz_answer)
        val emailInput: View = mView.findViewById(R.id.ti_email)
    }

    inner class StartHolder(mView: View) : QuizHolder(mView) {
        val titleView: LabelView = mView.findViewById(R.id.lv_title)
        val introView: LabelView = mView.findViewById(R.id.lv_intro)
        val buttonContainer: View = mView.findViewById(R.id.container_button)
    }

    /**
     * Base holder, also used directly for unknown view types. item stays null until the first
     * bind.
     */
    open inner class QuizHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        var item: Item_Quiz_item? = null
    }

    /**
     * Inflating with the parent but without attaching gives each view layout params from the
     * parent. Three branches then widen these to MATCH_PARENT, while the start card keeps its
     * inflated width.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizHolder = when (viewType) {
        112 -> StartHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_quiz_carousel_start_item, parent, false)
        )

        110 -> QuizItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_quiz_carousel_item, parent, false).apply {
                    val layoutParams = layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    this.layoutParams = layoutParams
                }
        )

        111 -> SummaryHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_quiz_carousel_summary_item, parent, false).apply {
                    val layoutParams = layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    this.layoutParams = layoutParams
                }
        )

        else -> QuizHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_empty_item, parent, false).apply {
                    val layoutParams = layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    this.layoutParams = layoutParams
                }
        )
    }
}
