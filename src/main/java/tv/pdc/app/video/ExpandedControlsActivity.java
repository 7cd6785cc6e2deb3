package tv.pdc.app.video;

import android.view.Menu;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import m3.a_2;

import oe.i_2;

import tv.pdc.app.R;

public final class ExpandedControlsActivity extends a_2 {

    public Map<Integer, View> viewCache;

    public ExpandedControlsActivity() {
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        i_2.f(menu, "menu");
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.expanded_controller, menu);
        // The inflate must come first so that cast_menu_item exists in the menu when it is handed
        // over. Returning true displays the menu.
        j3.a_2.a(this, menu, R.ResourceIds.cast_menu_item);
        return true;
    }
}
