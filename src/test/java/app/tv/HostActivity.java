/*
 * Gives a test a bare activity whose only view is a frame with a fixed id, into which show() adds
 * one fragment.
 */
package app.tv;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/** Holds one TV list fragment for a test, as MainActivity's content area does. */
public class HostActivity extends AppCompatActivity {
    public static final int CONTENT_ID = 0x7f0f0001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate because AppCompat views need an AppCompat theme
        // when the window is set up.
        setTheme(tv.pdc.app.R.style.Theme_AppCompat_Light_DarkActionBar);
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(CONTENT_ID);
        setContentView(content);
    }

    public void show(Fragment fragment) {
        // commitNow runs the add synchronously, so the fragment's views exist when show() returns.
        getSupportFragmentManager().beginTransaction().add(CONTENT_ID, fragment, "tv").commitNow();
    }
}
