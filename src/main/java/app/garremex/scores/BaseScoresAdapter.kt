/*
 * Holds the shared list of player summaries for a scores RecyclerView, along with the binding
 * helpers that concrete adapters call from their own onBindViewHolder. updateItems replaces the
 * whole list, and getItemViewType reads each item's own viewType, so a subclass picks its layout
 * by that number. Leg-score rows get a title, two player pictures fetched asynchronously through
 * PlayerListRepository, and score colours. pendingLoads ties each picture view to its running
 * fetch, so rebinding a recycled view cancels the earlier fetch. showScoreSummary lays score chips
 * out in rows that wrap using a fixed width per chip rather than measured sizes.
 */
package app.garremex.scores

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.content.MatchScore
import app.content.PlayerListRepository
import app.data.model.PlayerSummary.LegScoreItem
import app.data.model.PlayerSummary
import app.support.DisplayUtils
import app.support.ImageLoadHelper
import app.viewholders.BaseViewHolder
import app.viewholders.SummaryViewHolder
import tv.pdc.app.R
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed
import tv.pdc.pdclib.widget.CircleImageView

/**
 * Subclasses supply onCreateViewHolder and onBindViewHolder. This class keeps the item list, the
 * colours and the drawing helpers they share.
 */
internal abstract class BaseScoresAdapter(
        private val context: Context
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Filled only by updateItems. Subclasses index it by adapter position, so it must stay in step
     * with what the adapter last reported.
     */
    protected val items = mutableListOf<PlayerSummary>()
    private val playersViewModel: PlayerListRepository = PlayerListRepository.getInstance(context)

    /** The running picture lookup for each picture view, so a rebound view drops the result of its earlier lookup. */
    private val pendingLoads = HashMap<CircleImageView, io.reactivex.disposables.Disposable>()

    /**
     * Colours are resolved once at construction, so binding a row never looks them up again.
     */
    protected val whiteColor = ContextCompat.getColor(context, R.color.pdc_dirty_white)
    protected val greyColor = ContextCompat.getColor(context, R.color.pdc_light_grey)
    protected val blackColor = ContextCompat.getColor(context, R.color.pdc_light_black)

    protected val redColor= ContextCompat.getColor(context, R.color.pdcRed)
    protected val blueColor = ContextCompat.getColor(context, R.color.pdc_blue)
    protected val yellowColor= ContextCompat.getColor(context, R.color.pdc_yellow)

    /**
     * Row width limit for showScoreSummary. It is compared only against the running sum of
     * itemWidth, never against measured view widths.
     */
    private val maxRowWidth = DisplayUtils.screenWidth()
    /**
     * Width budgeted per summary chip: the score_summary_width dimension minus 10dp converted to
     * pixels, truncated to Int. This value alone decides where rows wrap.
     */
    private val itemWidth = (context.resources.getDimension(R.dimen.score_summary_width) - DisplayUtils.dpToPx(10.0f)).toInt()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * Copies the elements rather than keeping the caller's list. notifyDataSetChanged then rebinds
     * every row, since no diff is computed.
     */
    fun updateItems(itemMcScoreItems: List<PlayerSummary>) {
        items.clear()
        items.addAll(itemMcScoreItems)
        notifyDataSetChanged()
    }

    /**
     * Used for leg-score rows. holder.item must already hold a LegScoreItem, or the cast throws
     * ClassCastException.
     */
    protected open fun bindLegScore(holder: SummaryViewHolder) {
        val item = holder.item as LegScoreItem

        bindLegTitle(holder, item)

        // Each id goes through PlayerFeed's converter before the repository lookup.
        val homePlayerId = PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(item.homePlayerId)
        loadPlayerPicture(homePlayerId, holder.homePicture)

        val awayPlayerId = PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(item.awayPlayerId)
        loadPlayerPicture(awayPlayerId, holder.awayPicture)

        setScoreText(item.awayScore, holder.awayScore)
        setScoreText(item.homeScore, holder.homeScore)

        setScoreTextColors(item.side, holder.homeScore, holder.awayScore)
    }

    /**
     * Disposes any fetch still running for this view before starting a new one, so a late result
     * from an earlier row cannot overwrite the picture. The lookup runs on the io scheduler and
     * delivers on the main thread. Success loads the image and any error shows the fallback
     * drawable.
     */
    fun loadPlayerPicture(playerId: String, imageView: CircleImageView) {
        pendingLoads.remove(imageView)?.dispose()
        pendingLoads[imageView] = playersViewModel.getPlayerFeedSingle(playerId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ bindPlayerPicture(this, imageView, it) },
                        { showPlayerPlaceholder(imageView, this, it) })
    }

    private fun bindPlayerPicture(adapter: BaseScoresAdapter, imageView: CircleImageView, playerInfo: PlayerFeed) {
        ImageLoadHelper.loadCircleImage(adapter.context, imageView, playerInfo.image, R.drawable.ic_player_fallbacksmall, 100, 100)
    }

    /**
     * The throwable is not inspected. Every lookup error ends with the same fallback drawable.
     */
    private fun showPlayerPlaceholder(imageView: CircleImageView, adapter: BaseScoresAdapter, e: Throwable) {
        imageView.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.ic_player_fallbacksmall))
    }

    /**
     * A null value leaves the view's current text unchanged instead of clearing it.
     */
    protected fun setScoreText(text: String?, textView: TextView) {
        text?.let { textView.text = it }
    }

    private fun bindLegTitle(holder: SummaryViewHolder, item: LegScoreItem) {

        val leg = item.legNumber
        val set = item.set.name

        // A null or empty set name drops the prefix. Set "2", leg 3 gives "Set 2 - Leg 3", while
        // set "" gives "Leg 3".
        val setInfo = set?.takeIf { it.isNotEmpty() }?.let { "Set $it - " } ?: ""
        holder.title.text = "${setInfo}Leg $leg"
    }

    /**
     * Only the exact string "home" highlights the home score. null or any other value highlights
     * the away score. For example, side "home" makes home white and away grey, and side null makes
     * home grey and away white.
     */
    protected fun setScoreTextColors(side: String?, homeScoreTextView: TextView, awayScoreTextView: TextView) {
        var homeScoreTextColor = greyColor
        var awayScoreTextColor = whiteColor
        if (side == "home") {
            homeScoreTextColor = whiteColor
            awayScoreTextColor = greyColor
        }
        homeScoreTextView.setTextColor(homeScoreTextColor)
        awayScoreTextView.setTextColor(awayScoreTextColor)
    }

    /**
     * A null icon clears the image and returns early. A null colour keeps the drawable's own
     * colours.
     */
    protected fun setIconWithTint(imageView: ImageView, iconResId: Int?, color: Int?) {
        iconResId ?: run {
            imageView.setImageDrawable(null)
            return
        }
        val drawable = VectorDrawableCompat.create(imageView.resources, iconResId, null)
        color?.let { drawable!!.setTint(it) }
        imageView.setImageDrawable(drawable)
    }

    protected fun showScoreSummary(scoreChanges: List<MatchScore>, scoreSummaryLayout: LinearLayout) {

        // Existing rows are removed first, so each call rebuilds the whole summary from scratch.
        scoreSummaryLayout.removeAllViews()

        var summaryLine: ViewGroup = addScoreRow(scoreSummaryLayout)

        var rowWidth = 0

        // Items wrap onto a new row once the accumulated width reaches the screen width.
        scoreChanges.forEach { matchScore ->
            val scoreItem: View = LayoutInflater.from(context).inflate(R.layout.view_score_summary_item, null)

            bindScoreSummaryItem(scoreItem, matchScore)

            // Example: with itemWidth 200 and maxRowWidth 1080, items one to five bring rowWidth
            // to 1000 and stay on the first row. The sixth makes it 1200, so a new row starts and
            // rowWidth restarts at 200 for that item. If itemWidth alone reaches maxRowWidth,
            // every item gets its own row and the first row stays empty.
            rowWidth += itemWidth
            if (rowWidth >= maxRowWidth) {
                summaryLine = addScoreRow(scoreSummaryLayout)
                rowWidth = itemWidth
            }

            summaryLine.addView(scoreItem)
        }
    }

    /**
     * Each row spans the parent's width, centres its chips, and is attached to layout before being
     * returned.
     */
    private fun addScoreRow(layout: LinearLayout): LinearLayout {
        val ll = LinearLayout(context)

        ll.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        ll.orientation = LinearLayout.HORIZONTAL
        ll.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER

        layout.addView(ll)

        return ll
    }

    /**
     * Only the side given by matchLabel "home" turns white and gets the throw icon; any other
     * label is treated as away. The other side keeps the colour and icon from the freshly inflated
     * layout.
     */
    private fun bindScoreSummaryItem(view: View, matchScore: MatchScore) {
        val homeTextView = view.findViewById<TextView>(R.id.home_score)
        val awayTextView = view.findViewById<TextView>(R.id.away_score)
        val homeImageView = view.findViewById<ImageView>(R.id.home_icon)
        val awayImageView = view.findViewById<ImageView>(R.id.away_icon)

        homeTextView.text = matchScore.homeScore
        awayTextView.text = matchScore.awayScore
        if (matchScore.matchLabel == "home") {
            homeTextView.setTextColor(whiteColor)
            bindThrowIcon(matchScore, homeImageView)
        } else {
            awayTextView.setTextColor(whiteColor)
            bindThrowIcon(matchScore, awayImageView)
        }
    }

    /**
     * homeFlag true selects the bust icon; otherwise awayFlag true selects the 180 icon. A null
     * flag counts as false. With neither set, the view is hidden with GONE so it takes no space in
     * the chip.
     */
    private fun bindThrowIcon(matchScore: MatchScore, view: ImageView) {
        var resId: Int? = null
        if (matchScore.homeFlag == true) {
            resId = R.drawable.ic_bust
        } else if (matchScore.awayFlag == true) {
            resId = R.drawable.ic_180
        }

        resId?.let {
            view.visibility = View.VISIBLE
            DisplayUtils.setTintedIcon(view, it, null)
        } ?: run {
            view.visibility = View.GONE
        }
    }
}
