// Stand-in for Google Play services Cast (ExpandedControllerActivity): play-services-cast-framework 18.1.0 lacks the
// CastContext.getSharedInstance(Context, Executor) the app calls and needs Google Play services at run time,
// which Robolectric has not. Only the members the app calls; no cast device is ever found.
package com.google.android.gms.cast.framework.media.widget;

import androidx.appcompat.app.AppCompatActivity;

/** The expanded cast controller screen; its controls need a connected device, which is never here. */
public class ExpandedControllerActivity extends AppCompatActivity {
}
