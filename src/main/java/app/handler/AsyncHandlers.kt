/*
 * Builds Android Handlers, optionally asynchronous ones, and from one on the main looper a
 * coroutine dispatcher exposed as mainDispatcher. That creation is wrapped in runCatching, so any
 * failure leaves mainDispatcher null and callers must handle it.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

internal object AsyncHandlers {

    val mainDispatcher: HandlerDispatcher? = runCatching {
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * With async false, a plain Handler is returned directly.
     */
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)

        // Handler.createAsync is available from API 28; older versions use the hidden async constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Called through reflection with a null receiver because createAsync is static.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }

        return try {
            val constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // If that constructor is absent, a plain Handler is returned, so the async request is
            // not guaranteed.
            Handler(looper)
        }
    }

}
