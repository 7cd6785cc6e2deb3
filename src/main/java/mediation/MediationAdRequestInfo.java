package mediation;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

import java.util.Date;
import java.util.Set;

/**
 * The whole interface is deprecated. Implementers must still supply every method, and the getters
 * marked non-null must not return null.
 */
@Deprecated
public interface MediationAdRequestInfo {
    /**
     * Returns the date of birth of the user making the ad request.
     */
    @RecentlyNonNull
    @Deprecated
    public Date getBirthday();

    /**
     * Returns the gender of the user making the ad request.
     */
    public int getGender();

    /**
     * Returns the keywords specified in the ad request.
     */
    @RecentlyNonNull
    public Set<String> getKeywords();

    /**
     * Returns the location of the user.
     */
    @RecentlyNonNull
    public Location getLocation();

    /**
     * Returns if a mediation adapter is designed for families.
     */
    @Deprecated
    boolean isDesignedForFamilies();

    /**
     * Returns if this request is a test ad request.
     */
    boolean isTesting();

    /**
     * Returns the integer indicating if the user wants to receive child-directed treatment.
     */
    @Deprecated
    int getTagForChildDirectedTreatment();
}
