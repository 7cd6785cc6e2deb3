/*
 * Adds ad-event callbacks and overridable ad metadata getters on top of b_2. Each fire method
 * walks F() and passes a parameter map only to the elements that implement AdListener. Elements
 * that don't implement it are skipped. fireAdBreakStart and fireAdBreakStop are gated on opposite
 * results of adFlags.l(), and each passes the opposite boolean to n() before notifying, so callers
 * pair them. The getters return null, or a fixed default, until a subclass overrides them.
 */
package ads2

import yb.AdFlags

open class AdAdapter<PlayerT>(player: PlayerT) : b_2<PlayerT>(player) {

    enum class AdPosition {
        PRE,
        MID,
        POST,
        UNKNOWN
    }

    /**
     * Listeners registered through b_2 receive these callbacks only if they implement this
     * sub-interface; plain b_2.a_2 listeners are filtered out by the is-checks below.
     */
    interface AdListener : b_2.a_2 {
        fun onManifest(params: Map<String, String>)
        fun onQuartile(params: Map<String, String>)
        fun onAdStart(params: Map<String, String>)
        fun onAdBreakStart(params: Map<String, String>)
        fun onAdBreakStop(params: Map<String, String>)
    }

    /**
     * Returns a new AdFlags on each call, which is the type the adFlags property expects to get
     * back from G().
     */
    override fun R(): yb.b_2 {
        return AdFlags()
    }

    /**
     * JvmOverloads gives Java callers a no-argument overload, which sends a fresh empty HashMap.
     */
    @JvmOverloads
    open fun fireManifest(params: Map<String, String> = HashMap()) {
        F().forEach { listener ->
            if (listener is AdListener) {
                listener.onManifest(params)
            }
        }
    }

    open fun fireQuartile(quartile: Int) {
        // Listeners are notified only when G().e() is true and the quartile is 1, 2 or 3. For
        // quartile 2 each listener gets {"quartile": "2"}, while 0 or 4 is dropped silently.
        if (G().e() && quartile in 1..3) {
            F().forEach { listener ->
                if (listener is AdListener) {
                    // A new map is built for each listener, so one listener changing its map
                    // cannot affect the next.
                    listener.onQuartile(
                        HashMap<String, String>().apply { put("quartile", quartile.toString()) }
                    )
                }
            }
        }
    }

    @JvmOverloads
    open fun fireAdBreakStart(params: Map<String, String> = HashMap()) {
        // Listeners are notified only when l() is false; n(true) is called before the loop.
        if (!adFlags.l()) {
            adFlags.n(true)
            F().forEach { listener ->
                if (listener is AdListener) {
                    listener.onAdBreakStart(params)
                }
            }
        }
    }

    @JvmOverloads
    open fun fireAdBreakStop(params: Map<String, String> = HashMap()) {
        // Mirror of fireAdBreakStart: listeners are notified only when l() is true, and n(false)
        // is called first.
        if (adFlags.l()) {
            adFlags.n(false)
            F().forEach { listener ->
                if (listener is AdListener) {
                    listener.onAdBreakStop(params)
                }
            }
        }
    }

    open fun fireAdStart(adUrl: String?) {
        val params = HashMap<String, String>()
        // A null URL gives an empty map rather than an "adUrl" key with no value.
        adUrl?.let {
            params["adUrl"] = it
        }
        fireAdStartParams(params)
    }

    open fun fireAdStartParams(params: Map<String, String>) {
        F().forEach { listener ->
            if (listener is AdListener) {
                listener.onAdStart(params)
            }
        }
    }

    open fun fireAdSkipped() {
        // The skip is reported as a map with "skipped" set to "true" and handed to A().
        A(HashMap<String, String>().apply { put("skipped", "true") })
    }

    open fun getAdTitle(): String? {
        return null
    }

    open fun getAdDescription(): String? {
        return null
    }

    /**
     * Kotlin's unchecked `as` cast throws ClassCastException if G() returns anything other than an
     * AdFlags.
     */
    val adFlags: AdFlags
        get() = G() as AdFlags

    open fun getAdId(): String? {
        return null
    }

    open fun getAdCreativeId(): String? {
        return null
    }

    open fun getAdList(): List<*>? {
        return null
    }

    open fun getAdDuration(): Int? {
        return null
    }

    open fun getAdWidth(): Int? {
        return null
    }

    open fun getAdQuartiles(): Map<String, List<Int>>? {
        return null
    }

    open fun getAdHeight(): Int? {
        return null
    }

    open fun getAdIndex(): Int? {
        return null
    }

    open fun isAdSkippable(): Boolean? {
        return null
    }

    open fun isAdFullscreen(): Boolean? {
        return null
    }

    /**
     * This defaults to true, unlike the other getters, which default to null.
     */
    open fun isAdSupported(): Boolean {
        return true
    }

    open fun getAdPosition(): AdPosition {
        return AdPosition.UNKNOWN
    }
}
