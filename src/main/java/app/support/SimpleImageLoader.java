/*
 * Loads an image URL into an ImageView with Picasso. The placeholder serves as both the loading
 * and the error image, and failures are logged with the URL; loadImage is the case with no resize.
 */
package app.support;

import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.squareup.picasso.Callback;

/**
 * Simple Image loading helper
 */
public class SimpleImageLoader {

    public static void loadImage(ImageView view, String url, Integer placeholderId)
    {
        loadImageResized(view, url, placeholderId, null, null);
    }

    public static void loadImageResized(ImageView view, String url, Integer placeholderId, Integer targetWidth, Integer targetHeight)
    {
        // A null view is ignored rather than handed to Picasso.
        if (view == null) return;

        // Null or empty URLs become a fixed placeholder URL, so the request ends on the error
        // image.
        if (url == null || url.isEmpty()) url = "http://local";

        RequestCreator creator = Picasso.get().load(url);
        if (targetWidth != null && targetHeight != null)
        {
            creator.resize(targetWidth, targetHeight);
        }

        if (placeholderId != null)
        {
            creator = creator.placeholder(placeholderId).error(placeholderId);
        }
        // The anonymous callback needs an effectively final copy, since url may have been
        // reassigned above.
        final String source = url;
        creator.into(view, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                Log.d("aaa", "Exception e" + e.getLocalizedMessage() + " " + source);
            }
        });
    }
}
