/*
 * Binds quiz carousel holders to a QuizSession. Question items get a title, an optional image and
 * one tappable tile per answer, and the summary item gets score labels, banded phrases and answer
 * bars. Tapping a tile sends the answer to the session through selectAnswer and restyles every
 * tile from the returned list. It then covers the item with the blocking view and, after a delay,
 * either moves the fact panel or tells the FactListener the question is done. The session's
 * answerCounts map is shared state: bindItemControls writes each question's fact panel height into
 * it, and showFactCheck reads it back to slide the panel. Summary data arrives through RxJava from
 * getSummary, subscribed on the io scheduler and observed on the main thread.
 */
package app.userdetails

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.widget.ContentLoadingProgressBar
import app.analytics.Analytics
import app.content.QuizSession
import app.data.model.QuizItemData
import app.support.ImageLoadHelper
import app.ui.ViewCorners
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import quiz.carousel.QuizCarouselAdapter
import quiz.carousel.QuizItemListener.FactListener
import quiz.carousel.QuizItemListener.SummaryListener
import tv.pdc.app.R
import tv.pdc.pdclib.database.entities.quiz.Answer
import tv.pdc.pdclib.database.entities.quiz.Question
import tv.pdc.pdclib.widget.LabelView
import tv.pdc.pdclib.widget.WbaQuizAnswerBars
import tv.pdc.pdclib.widget.WbaQuizQuestionElement
import kotlin.random.Random

class QuizViewBinder(val quizViewModel: QuizSession) {

    /**
     * Each disposable holds the latest subscription of its kind. The old one is disposed before a
     * new one is assigned, so at most one stays live per field.
     */
    private var scoresDisposable: Disposable? = null
    private var barsDisposable: Disposable? = null
    private var summaryDisposable: Disposable? = null

    /**
     * The summary button handlers only forward to the listener. The view argument is not read, and
     * a null listener makes the tap do nothing.
     */
    private fun onNextClick(listener: SummaryListener?, view: View?) {
        listener?.onNext()
    }

    /**
     * Single-method hook that onChoiceClicked uses to pass a chosen answer and the item's callback
     * on to reportAnswer.
     */
    fun interface AnswerCallback {
        fun onAnswer(choice: Answer, callback: QuizSession.AnswerCallback?)
    }

    private fun onDetailsClick(listener: SummaryListener?, view: View?) {
        listener?.onShowDetails()
    }

    private fun onFinishClick(listener: SummaryListener?, view: View?) {
        listener?.onFinish()
    }

    /**
     * A fresh AnswerCallback is built for each tap and used once, so no callback state carries
     * over between taps.
     */
    private fun onChoiceClicked(choice: Answer, callback: QuizSession.AnswerCallback?, view: View) {
        val adapter = createAnswerCallback()
        adapter.onAnswer(choice, callback)
    }

    private fun createAnswerCallback(): AnswerCallback {
        return object : AnswerCallback {
            override fun onAnswer(choice: Answer, callback: QuizSession.AnswerCallback?) {
                reportAnswer(choice, callback)
            }
        }
    }

    /**
     * Attached to the blocking view so that taps on it are consumed without effect while it covers
     * the item.
     */
    private fun ignoreClick(view: View?) {}

    /**
     * Runs when the item's button container is tapped. If a question is present, it moves the fact
     * panel by its cached height and reports the question completed 320 ms later. A null item or
     * question does nothing.
     */
    private fun onQuizItemClick(item: QuizItemData.Content?, holder: QuizCarouselAdapter.QuizItemHolder, listener: FactListener?, view: View?) {
        val factContent = item?.question
        factContent?.let {
            showFactCheck(it, holder.container_fact_checking, hide = false)

            holder.container_button.postDelayed({
                notifyFactShown(listener, item)
            }, 320)
        }
    }

    private fun notifyFactShown(listener: FactListener?, item: QuizItemData.Content?) {
        listener?.onQuestionCompleted(item)
    }

    /**
     * Slides the fact panel only when bindItemControls' pre-draw pass has cached its height under
     * the question text; otherwise nothing moves. hide true animates translationY to 0, the
     * panel's laid-out position. hide false animates it to the cached height, for example 240 px
     * down. Questions with the same text share one cache entry.
     */
    fun showFactCheck(question: Question, containerFact: View, hide: Boolean) {
        val cacheKey = question.question
        if (hide) {
            if (quizViewModel.answerCounts.containsKey(cacheKey))
                containerFact.animate().translationY(0f)
        } else {
            if (quizViewModel.answerCounts.containsKey(cacheKey))
                containerFact.animate().translationY(quizViewModel.answerCounts[cacheKey]!!.toFloat())
        }
    }

    /**
     * Delegates to the session, which returns the updated answer list; that list reaches
     * styleChoices through the item's callback.
     */
    private fun reportAnswer(answer: Answer, callback: QuizSession.AnswerCallback?) {
        val result = quizViewModel.selectAnswer(answer)
        callback?.onAnswers(result)
    }

    /**
     * Clears earlier tiles first so a rebound holder does not keep the previous question's
     * choices. Each tile's tag is the answer id, which styleChoices later uses to match tiles back
     * to answers.
     */
    private fun populateChoices(layout: LinearLayout, choices: List<Answer>, callback: QuizSession.AnswerCallback?) {
        layout.removeAllViews()
        val context = layout.context
        val availableChoices = choices.size
        for (idx in 0 until availableChoices) {
            val choice = choices[idx]
            val tile = WbaQuizQuestionElement(context)
            tile.tag = choice.id()
            tile.setTitle(choice.answer)
            tile.setOnClickListener { view ->
                onChoiceClicked(choice, callback, view)
            }

            layout.addView(tile)
        }
    }

    /**
     * Matches each tile to an answer by its tag: isUser_choice sets the icon and isCorrect sets
     * the CORRECT or WRONG style. Tiles with no tag, or with an id absent from the list, are left
     * as they are. If two answers share an id, toMap keeps the later one. Every child of the
     * layout must be a WbaQuizQuestionElement, or the cast throws.
     */
    fun styleChoices(linearLayout: LinearLayout, answersList: List<Answer>) {

        val answerMap = answersList.map { it.id() to it.isCorrect }.toMap()
        val selMap = answersList.map { it.id() to it.isUser_choice }.toMap()
        for (idx in 0 until linearLayout.childCount) {
            val child = linearLayout.getChildAt(idx) as WbaQuizQuestionElement
            if (child.tag != null && selMap.containsKey(child.tag)) {
                val showTick = selMap[child.tag]!!
                child.setIcon(showTick)
            }

            if (child.tag != null && answerMap.containsKey(child.tag)) {
                val showTick = answerMap[child.tag]!!
                child.setElementStyle(if (showTick) WbaQuizQuestionElement.ElementStyle.CORRECT else WbaQuizQuestionElement.ElementStyle.WRONG)
            }
        }
    }

    /**
     * Picks a random line from the band's string array. Bands 0, 1 and 2 map to arrays 1, 2 and 3,
     * and any other index falls back to band 2's array. The array must not be empty, since
     * Random.nextInt(0, 0) throws.
     */
    fun getLeadLine(context: Context, bandIdx: Int): String {
        val options = when (bandIdx) {
            0 -> context.resources.getStringArray(R.array.quiz_phrases_band_1_lead_line)
            1 -> context.resources.getStringArray(R.array.quiz_phrases_band_2_lead_line)
            2 -> context.resources.getStringArray(R.array.quiz_phrases_band_3_lead_line)
            else -> context.resources.getStringArray(R.array.quiz_phrases_band_2_lead_line)
        }
        val line = options[Random.nextInt(0,options.size)]
        return line
    }

    /**
     * Uses the same band selection and random pick as getLeadLine, over the supplementary arrays.
     */
    fun getSupplementaryLine(context: Context, bandIdx: Int): String {
        val options = when (bandIdx) {
            0 -> context.resources.getStringArray(R.array.quiz_phrases_band_1_supplementary_line)
            1 -> context.resources.getStringArray(R.array.quiz_phrases_band_2_supplementary_line)
            2 -> context.resources.getStringArray(R.array.quiz_phrases_band_3_supplementary_line)
            else -> context.resources.getStringArray(R.array.quiz_phrases_band_2_supplementary_line)
        }
        val line = options[Random.nextInt(0,options.size)]
        return line
    }

    /**
     * Shows the container, then waits on the session summary and reads element 1 of each emission
     * as the question count. Every summary emission disposes the previous indexSubject
     * subscription and opens a new one. The bars therefore redraw for each selected index with the
     * latest results and count.
     */
    fun loadScores(scoreBarContainer: View?, scoreLabel: LabelView?, scoreBottomLabel: LabelView?, answerBars: WbaQuizAnswerBars?, progressBar: ContentLoadingProgressBar?) {
        scoreBarContainer?.setVisibility(View.VISIBLE)

        scoresDisposable?.dispose()
        scoresDisposable = quizViewModel.getSummary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { scoreValues ->
                            val scoreCount = scoreValues?.get(1).toString()

                            val percCorrect = quizViewModel.answerResults
                            barsDisposable?.dispose()
                            barsDisposable = quizViewModel.indexSubject
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        onBarsReady(answerBars, percCorrect, scoreCount, it)
                                    }

                        }
                )
    }

    /**
     * scoreCount must be integer text. A null summary element becomes the text "null", and toInt
     * would throw on it.
     */
    private fun onBarsReady(answerBars: WbaQuizAnswerBars?, percCorrect: List<Boolean>, scoreCount: String, selectedIndex: Int?) {
        // Populate the answer bars
        answerBars?.populateBars(percCorrect, scoreCount.toInt(), selectedIndex)
    }


    /**
     * Prepares the item for a fresh question: the blocking view is hidden, the button container is
     * rounded, and the fact text is copied in when present.
     */
    fun bindItemControls(vh: QuizCarouselAdapter.QuizItemHolder, item: QuizItemData.Content?, listener: FactListener?) {

        vh.blockingView.setVisibility(View.GONE)
        vh.blockingView.setOnClickListener { v -> ignoreClick(v) }

        ViewCorners.apply(vh.container_button, 12F)
        vh.container_button.setOnClickListener { v ->
            onQuizItemClick(item, vh, listener, v)
        }

        item?.question?.fact?.let {
            vh.factCheckingLabel.text = it
        }

        // Remember the fact panel height per question and start with the panel pushed out of view.
        vh.container_fact_checking.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    // The listener removes itself first, so this runs once per bind, on the first
                    // frame after layout when the height is known. The measured height is cached
                    // under the question text for showFactCheck, and the panel is offset by that
                    // same amount. Returning true lets the frame draw.
                    override fun onPreDraw(): Boolean {
                        vh.container_fact_checking.viewTreeObserver
                                .removeOnPreDrawListener(this)

                        val cacheKey = item?.question?.question
                        val factHeight = vh.container_fact_checking.height
                        cacheKey?.let {
                            quizViewModel.answerCounts[cacheKey] = factHeight
                        }
                        vh.container_fact_checking.setTranslationY(factHeight.toFloat())
                        return true
                    }
                }
        )
    }

    /**
     * bindItemControls must run first so that the blocking view is reset and the fact height cache
     * is registered before answers can be tapped.
     */
    fun bindQuizItem(position: Int, vh_quiz_item: QuizCarouselAdapter.QuizItemHolder, quizItem: QuizItemData.Content, listener: FactListener?) {
        bindItemControls(vh_quiz_item, quizItem, listener)
        val question = quizItem.question
        // Callback for answering selections.
        val answerCallback = object : QuizSession.AnswerCallback {
            // Called with the session's answer list after a tap. The blocking view then covers the
            // item so that no second answer is taken. A non-empty fact slides the fact panel after
            // 1000 ms. A null or empty fact skips the panel and reports completion after 500 ms.
            override fun onAnswers(answersList: List<Answer>) {
                styleChoices(vh_quiz_item.container_choices, answersList)
                vh_quiz_item.blockingView.setVisibility(View.VISIBLE)
                val factCheck = quizItem.question.fact
                factCheck?.let {
                    if (factCheck.length > 0) {
                        vh_quiz_item.container_fact_checking.postDelayed({ showFactCheck(question, vh_quiz_item.container_fact_checking, hide = true) }, 1000)
                    } else {
                        vh_quiz_item.container_fact_checking.postDelayed({ listener?.onQuestionCompleted(quizItem) }, 500)
                    }
                } ?: vh_quiz_item.container_fact_checking.postDelayed({ listener?.onQuestionCompleted(quizItem) }, 500)
            }
        }

        val qd = quizItem.question
        vh_quiz_item.titleLabel.setText(qd.question)
        val imageUrl = qd.image
        // With no image URL, the view is removed from the layout; otherwise the image loads scaled
        // with a light placeholder.
        if (imageUrl == null) {
            vh_quiz_item.imageView.setVisibility(View.GONE)
        } else {
            vh_quiz_item.imageView.setVisibility(View.VISIBLE)
            ImageLoadHelper.loadImageScaled(vh_quiz_item.imageView, imageUrl, R.drawable.ic_image_placeholder_light, null)
        }


        // A null answer list builds no tiles.
        val answers = qd.answers
        answers?.let {
            val choicesContainer = vh_quiz_item.container_choices
            populateChoices(choicesContainer, answers, answerCallback)
        }

    }

    /**
     * Fills the summary card and wires its buttons. Each call logs Quiz_Completed, so rebinding
     * the same card logs the event again.
     */
    fun bindSummary(vhQuizSummaryItem: QuizCarouselAdapter.SummaryHolder, listener: SummaryListener?) {
        val context = vhQuizSummaryItem.rootView.context

        var scoreCount: String = ""
        var score: String = ""
        var shareText: String = ""

        ViewCorners.apply(vhQuizSummaryItem.container_details, 12F)

        Analytics.logEvent("Quiz_Completed")
        vhQuizSummaryItem.mailView.setOnClickListener { view ->
            onSummarySendClick(listener, view)
        }
        vhQuizSummaryItem.emailInput.setOnClickListener { view ->
            onPrimaryActionClick(listener, view)
        }

        // The email field cannot take focus, so a tap fires its click listener instead of opening
        // input.
        vhQuizSummaryItem.emailInput?.setFocusableInTouchMode(false)
        vhQuizSummaryItem.emailInput?.setFocusable(false);
        vhQuizSummaryItem.container_details.setOnClickListener { view ->
            onDetailsClick(listener, view)
        }

        // Element 0 is the score and element 1 is the question count. For the emission [7, 10],
        // the labels read 7 and /10, and progressState(7, 10) chooses the band used for both
        // phrases. The bars get count 10 with no selected index. toIntOrNull hands progressState
        // null for non-numeric text, while toInt for the bars needs integer text.
        summaryDisposable?.dispose()
        summaryDisposable = quizViewModel.getSummary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { scoreValues ->
                            score = scoreValues?.get(0).toString()
                            scoreCount = scoreValues?.get(1).toString()

                            vhQuizSummaryItem.scoreLabel.setText(score)
                            vhQuizSummaryItem.scoreBottomLabel.setText(score)
                            vhQuizSummaryItem.questionsCountLabel.setText(scoreCount)
                            vhQuizSummaryItem.questionsCountBottomLabel.setText("/" + scoreCount)

                            // Calculate scores for band
                            val bandIdx = quizViewModel.progressState(score.toIntOrNull(), scoreCount.toIntOrNull())
                            val scoreLine = getSupplementaryLine(context, bandIdx)
                            vhQuizSummaryItem.supplementaryLabel.setText(scoreLine)
                            vhQuizSummaryItem.leadTextLabel.setText(getLeadLine(context, bandIdx))
                            val percCorrect = quizViewModel.answerResults
                            // Populate the answer bars
                            vhQuizSummaryItem.answerBars?.populateBars(percCorrect, scoreCount.toInt(), null)

                            shareText = "I answered ${score} out of ${scoreCount} correctly on the Bullseye Quiz."
                        }
                )

        // Finish calls onFinish, and the second button calls onNext.
        vhQuizSummaryItem.finishButtonContainer.setOnClickListener { view ->
            onFinishClick(listener, view)
        }
        vhQuizSummaryItem.secondButton.setOnClickListener { view ->
            onNextClick(listener, view)
        }
    }

    /**
     * Both the mail view and the email field open details, as the details container does.
     */
    private fun onSummarySendClick(listener: SummaryListener?, view: View?) {
        listener?.onShowDetails()
    }

    private fun onPrimaryActionClick(listener: SummaryListener?, view: View?) {
        listener?.onShowDetails()
    }
}
