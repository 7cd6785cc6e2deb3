/*
 * Keeps one shared logger whose flags decide what reaches android.util.Log. The constructor turns
 * every flag on, then turns all of them off when the SDK configuration reports the PRODUCTION
 * environment; setComponents, enableAll and disableAll change the flags later. logIfEnabled prints
 * only when both the master flag and the standard flag are set, while logErrorEntry checks only
 * the error flag. getInstance and companion.getInstance return the same instance, so every change
 * to the flags is seen by all callers.
 */
package logging;

import android.util.Log;

import config.Environment;
import config.LogComponent;
import config.LogLevel;

import sdk.SdkConfig;

/**
 * Log errors and messages to the console
 */
public final class Logger2
{
    public static final LoggerCompanion companion = new LoggerCompanion();
    /**
     * Built eagerly when the class loads, so the constructor's SdkConfig lookup runs on first use
     * of Logger2 and SdkConfig must be ready by then.
     */
    private static Logger2 instance = new Logger2();
    private final String tagPrefix;
    private boolean enabled;
    private boolean loggingEnabled;
    private boolean errorEnabled;
    private boolean networkEnabled;
    private boolean longLogsEnabled;
    private boolean listsEnabled;
    private boolean boolValuesEnabled;
    private final int maxLength;
    private final LogLevel minLevel;

    public static Logger2 getInstance()
    {
        return instance;
    }

    public final boolean isLoggable()
    {
        return enabled && loggingEnabled;
    }

    /**
     * Each level maps to the matching Log method, and Assert goes to Log.wtf; a null logLevel
     * makes the enum switch throw NullPointerException.
     */
    public final void printLog(String tag, String message, LogLevel logLevel)
    {
        switch (logLevel)
        {
            case Verbose:
                Log.v(tag, message);
                break;
            case Debug:
                Log.d(tag, message);
                break;
            case Info:
                Log.i(tag, message);
                break;
            case Warn:
                Log.w(tag, message);
                break;
            case Error:
                Log.e(tag, message);
                break;
            case Assert:
                Log.wtf(tag, message);
        }
    }

    public Logger2()
    {
        enabled = true;
        loggingEnabled = true;
        errorEnabled = true;
        networkEnabled = true;
        longLogsEnabled = true;
        listsEnabled = true;
        boolValuesEnabled = true;
        maxLength = 4000;
        tagPrefix = "STREAMSDK";
        minLevel = LogLevel.Debug;

        // In production even errorEnabled is cleared, so neither logIfEnabled nor logErrorEntry
        // prints until the flags are turned back on.
        if (SdkConfig.companion.getInstance().getEnvironment() == Environment.PRODUCTION)
        {
            enabled = false;
            loggingEnabled = false;
            errorEnabled = false;
            networkEnabled = false;
            longLogsEnabled = false;
            listsEnabled = false;
            boolValuesEnabled = false;
        }
    }

    public final void logIfEnabled(String logEntry, String tag, LogLevel logLevel)
    {
        if (this.isLoggable())
            printLog(tag, logEntry, logLevel);
    }

    /**
     * The tag "X" becomes "X:ERROR", and a null entry is replaced by a fixed message, so an error
     * call never prints nothing while errors are enabled.
     */
    public final void logErrorEntry(String entry, String tag, LogLevel logLevel)
    {
        if (this.isErrorEnabled())
        {
            if (entry != null)
                printLog(tag + ":ERROR", entry, logLevel);
            else
                printLog(tag + ":ERROR", "An unknown error occurred", logLevel);
        }
    }

    public final boolean isErrorEnabled()
    {
        return errorEnabled;
    }

    /**
     * With enable true the master flag is also set, but with false it stays as it was unless All
     * is passed. For example, setComponents(true, Network) in production sets enabled and
     * networkEnabled, yet loggingEnabled stays false, so logIfEnabled still prints nothing. No
     * component case touches errorEnabled.
     */
    public final void setComponents(boolean enable, LogComponent... components)
    {
        if (enable)
            enabled = true;

        LogComponent[] componentArray = components;
        int index = 0;

        for (int count = components.length; index < count; ++index)
        {
            LogComponent component = componentArray[index];
            switch (component)
            {
                case All:
                    if (enable)
                        enableAll();
                    else
                        disableAll();

                    break;
                case Network:
                    networkEnabled = enable;
                    break;
                case Standard:
                    loggingEnabled = enable;
                    break;
                case BoolValues:
                    boolValuesEnabled = enable;
                    break;
                case Lists:
                    listsEnabled = enable;
                    break;
                case LongLogs:
                    longLogsEnabled = enable;
            }
        }
    }

    /**
     * errorEnabled stays true here, so error entries keep printing after everything else is
     * disabled.
     */
    public final void disableAll()
    {
        enabled = false;
        loggingEnabled = false;
        errorEnabled = true;
        networkEnabled = false;
        longLogsEnabled = false;
        listsEnabled = false;
        boolValuesEnabled = false;
    }

    public final void enableAll()
    {
        enabled = true;
        loggingEnabled = true;
        errorEnabled = true;
        networkEnabled = true;
        longLogsEnabled = true;
        listsEnabled = true;
        boolValuesEnabled = true;
    }

    public static final class LoggerCompanion
    {
        private LoggerCompanion()
        {
        }

        public Logger2 getInstance()
        {
            return Logger2.getInstance();
        }
    }
}
