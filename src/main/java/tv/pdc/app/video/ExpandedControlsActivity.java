/*
 * The Cast framework's full-screen controller, extended only to add a menu inflated from
 * expanded_controller whose cast_menu_item becomes the media route button.
 */
package tv.pdc.app.video;

import android.view.Menu;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import kotlin.jvm.internal.Intrinsics;

import tv.pdc.app.R;

public final class ExpandedControlsActivity extends ExpandedControllerActivity {

    public Map<Integer, View> viewCache;

    public ExpandedControlsActivity() {
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.expanded_controller, menu);
        // This call must come after the inflate, because it binds the route button to an item that
        // only the inflated menu contains.
        com.google.android.gms.cast.framework.CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.cast_menu_item);
        return true;
    }
}
