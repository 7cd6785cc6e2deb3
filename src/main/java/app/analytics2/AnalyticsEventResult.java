/*
 * Eight logging outcome constants; ordinal() follows declaration order, so inserting or reordering
 * shifts their ordinals.
 */
package app.analytics2;

public enum AnalyticsEventResult {
    kFlurryEventFailed,
    kFlurryEventRecorded,
    kFlurryEventUniqueCountExceeded,
    kFlurryEventParamsCountExceeded,
    kFlurryEventLogCountExceeded,
    kFlurryEventLoggingDelayed,
    kFlurryEventAnalyticsDisabled,
    kFlurryEventParamsMismatched
}
