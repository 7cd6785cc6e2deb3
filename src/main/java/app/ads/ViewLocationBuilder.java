/*
 * Abstract builder for ViewLocation. fromView fills x, y, width and height from an Android View in
 * one chained call.
 */
package app.ads;

import android.view.View;

public abstract class ViewLocationBuilder {
  public abstract ViewLocation build();

  public abstract ViewLocationBuilder setHeight(int height);

  public abstract ViewLocationBuilder setX(int x);

  public ViewLocationBuilder fromView(View view) {
    int[] array = new int[2];
    // getLocationOnScreen writes the on-screen x into index 0 and y into index 1.
    view.getLocationOnScreen(array);
    return this.setX(array[0]).setY(array[1]).setHeight(view.getHeight()).setWidth(view.getWidth());
  }

  public abstract ViewLocationBuilder setY(int y);

  public abstract ViewLocationBuilder setWidth(int width);
}
