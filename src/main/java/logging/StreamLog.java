/*
 * Sends SDK core messages to the shared Logger2 under the "STREAMSDK-CORE" tag. The four-argument
 * overloads ignore object and override the level when bit value 2 of integer is set.
 */
package logging;

import config.LogLevel;

/**
 * Helper methods for logging
 */
public final class StreamLog
{
    public static final void log(String data, LogLevel errorLevel)
    {
        Logger2.companion.getInstance().logIfEnabled(data, "STREAMSDK-CORE", errorLevel);
    }

    public static void log(String logData, LogLevel logLevel, int integer, Object object)
    {
        // For example, integer 3 has bit value 2 set, so the level becomes Debug whatever was
        // passed; for integer 1 the passed level is kept.
        if ((integer & 2) != 0)
            logLevel = LogLevel.Debug;

        log(logData, logLevel);
    }

    public static final void logError(String entry, LogLevel errorLevel)
    {
        Logger2.companion.getInstance().logErrorEntry(entry, "STREAMSDK-CORE", errorLevel);
    }

    public static void logError(String entry, LogLevel logLevel, int integer, Object object)
    {
        // Here the forced level is Error instead of Debug.
        if ((integer & 2) != 0)
            logLevel = LogLevel.Error;

        logError(entry, logLevel);
    }
}
