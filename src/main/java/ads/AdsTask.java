package ads;

/**
 * Interface for ads to be treated as tasks
 */
public interface AdsTask
{
    /**
     * This has a single method, so a lambda can implement it.
     */
    void refresh();
}
