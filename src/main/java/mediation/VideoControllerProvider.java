package mediation;

import com.google.android.gms.internal.ads.vx;

/**
 * Provides a video controller for a mediated ad.
 */
public interface VideoControllerProvider {
  /**
   * Single abstract method, so implementers may supply it as a lambda.
   */
  vx getVideoController();
}
