/*
 * Static wrappers that configure a Picasso request from optional placeholder, size and scale-type
 * arguments and load it into a view or Target. Every method except loadCircleImage swaps a null or
 * empty URL for a fixed placeholder URL, so Picasso still handles the request with its placeholder
 * or error image. loadCircleImage instead sets the placeholder drawable directly.
 */
package app.support;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import com.squareup.picasso.Callback;

import tv.pdc.pdclib.widget.CircleImageView;

/**
 * Picasso image loading helper
 */
public class ImageLoadHelper {


    public static void loadImage(ImageView view, String url, Integer placeholderId, Callback callback, boolean keepOldImage)
    {
        if (url == null || url.isEmpty()) url = "http://local";

        RequestCreator creator = Picasso.get().load(url);
        // With keepOldImage the view keeps its current image while loading, so no placeholder is
        // set below; the error image still is.
        if (keepOldImage) creator.noPlaceholder();

        if (placeholderId != null)
        {
            if (!keepOldImage) creator = creator.placeholder(placeholderId);
            creator = creator.error(placeholderId);
        }
        creator.into(view, callback);
    }

    public static void loadTarget(Target target, Integer placeholderId, String url)
    {
        if (url == null || url.isEmpty())
            url = "http://local";
        RequestCreator creator = Picasso.get().load(url);

        if (placeholderId != null)
        {
            creator = creator.placeholder(placeholderId);
        }
        // Picasso holds a Target only weakly, so the caller must keep a reference to it until
        // loading ends.
        creator.into(target);
    }

    public static void loadCircleImage(Context con, CircleImageView view, String url, Integer placeholderId, int newResizeW, int newResizeH)
    {
        if (url == null || url.isEmpty() == true)
        {
            // Reached when there is no URL; the placeholder is shown without involving Picasso.
            view.setImageDrawable(ResourcesCompat.getDrawable(con.getResources(), placeholderId, null));
        }
        else {
            RequestCreator creator = Picasso.get().load(url);
            if (placeholderId != null) {
                creator = creator.placeholder(placeholderId);
            }
            // resize needs both sizes; centerCrop then fills that box and trims the overflow.
            creator.resize(newResizeW, newResizeH);
            creator.centerCrop();
            creator.into(view);
        }
    }


    public static void loadImageResized(ImageView view, String url, Integer placeholderId, Integer resizeTargetW, Integer resizeTargetH, String scaleType)
    {
        if (url == null || url.isEmpty()) url = "http://local";

        Picasso.get().areIndicatorsEnabled();
        RequestCreator creator = Picasso.get().load(url);

        if (resizeTargetW != null && resizeTargetH != null)
        {
            creator.resize(resizeTargetW, resizeTargetH);
        }

        if (scaleType != null)
        {
            if (scaleType.equals("CenterCrop"))
            {
                creator.centerCrop();
            }
            else if (scaleType.equals("center_inside"))
            {
                creator.centerInside();
            }
            else if (scaleType.equals("fit") && (resizeTargetW == null || resizeTargetH == null))
            {
                // fit measures the view and cannot be combined with resize, so it applies only
                // when no full target size was given. Unrecognized scale types leave the image
                // unscaled.
                creator.fit();
            }
        }

        if (placeholderId != null)
        {
            creator = creator.placeholder(placeholderId);
        }
        creator.into(view);
    }

    public static void loadImageScaled(ImageView view, String url, Integer placeholderId, String scaleType)
    {
        if (url == null || url.isEmpty()) url = "http://local";

        RequestCreator creator = Picasso.get().load(url);
        // Matching is exact and case-sensitive, e.g. centercrop matches no branch.
        if (scaleType != null)
        {
            if (scaleType.equals("CenterCrop"))
            {
                // Unlike loadImageResized, every branch here sizes the image to the view with fit.
                creator.fit().centerCrop();
            }
            else if (scaleType.equals("center_inside"))
            {
                creator.fit().centerInside();
            }
            else if (scaleType.equals("fit"))
            {
                creator.fit();
            }
        }

        if (placeholderId != null)
        {
            creator = creator.placeholder(placeholderId);
        }
        creator.into(view);
    }
}
