package app.support;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import oc.b_2;

import tv.pdc.pdclib.widget.CircleImageView;

/**
 * Picasso image loading helper
 */
public class ImageLoadHelper {


    public static void loadImage(ImageView view, String url, Integer placeholderId, b_2 callback, boolean keepOldImage)
    {
        if (url == null || url.isEmpty()) url = "http://local";

        RequestCreator creator = Picasso.get().load(url);
        if (keepOldImage) creator.k();

        if (placeholderId != null)
        {
            creator = creator.e(placeholderId).l(placeholderId);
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
            creator = creator.e(placeholderId);
        }
        creator.into(target);
    }

    /**
     * When url is null or empty, placeholderId is unboxed, so it must not be null then.
     */
    public static void loadCircleImage(Context con, CircleImageView view, String url, Integer placeholderId, int newResizeW, int newResizeH)
    {
        if (url == null || url.isEmpty() == true)
        {
            view.setImageDrawable(ResourcesCompat.getDrawable(con.getResources(), placeholderId, null));
        }
        else {
            RequestCreator creator = Picasso.get().load(url);
            if (placeholderId != null) {
                creator = creator.e(placeholderId);
            }
            creator.m(newResizeW, newResizeH);
            creator.a();
            creator.into(view);
        }
    }


    /**
     * Resize is applied only when both sizes are non-null. scaleType must match "CenterCrop",
     * "center_inside" or "fit" exactly, including case; any other value adds no scaling call.
     */
    public static void loadImageResized(ImageView view, String url, Integer placeholderId, Integer resizeTargetW, Integer resizeTargetH, String scaleType)
    {
        if (url == null || url.isEmpty()) url = "http://local";

        Picasso.get().j();
        RequestCreator creator = Picasso.get().load(url);

        if (resizeTargetW != null && resizeTargetH != null)
        {
            creator.m(resizeTargetW, resizeTargetH);
        }

        if (scaleType != null)
        {
            if (scaleType.equals("CenterCrop"))
            {
                creator.a();
            }
            else if (scaleType.equals("center_inside"))
            {
                creator.b();
            }
            else if (scaleType.equals("fit"))
            {
                creator.f();
            }
        }

        if (placeholderId != null)
        {
            creator = creator.e(placeholderId);
        }
        creator.into(view);
    }

    /**
     * Same scaleType matching as loadImageResized, without resizing.
     */
    public static void loadImageScaled(ImageView view, String url, Integer placeholderId, String scaleType)
    {
        if (url == null || url.isEmpty()) url = "http://local";

        RequestCreator creator = Picasso.get().load(url);
        if (scaleType != null)
        {
            if (scaleType.equals("CenterCrop"))
            {
                creator.a();
            }
            else if (scaleType.equals("center_inside"))
            {
                creator.b();
            }
            else if (scaleType.equals("fit"))
            {
                creator.f();
            }
        }

        if (placeholderId != null)
        {
            creator = creator.e(placeholderId);
        }
        creator.into(view);
    }
}
