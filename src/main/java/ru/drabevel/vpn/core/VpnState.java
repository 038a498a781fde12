/*
 * Holds the VPN's global connection status and last error message as state flows for observers,
 * plus the time the connection last started. Writers call set for status changes, fail to publish
 * an error and drop to Stopped, and clearError to reset the message. The public flows are
 * read-only views of the private mutable ones.
 */
package ru.drabevel.vpn.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VpnState {
    public static final VpnState INSTANCE = new VpnState();
    /**
     * Starts as Stopped.
     */
    private static final MutableStateFlow<Status> _status = StateFlowKt.MutableStateFlow(Status.Stopped);
    public static final StateFlow<Status> status;
    /**
     * Written only when the status becomes Started and never reset, so it keeps the last start
     * time after stopping.
     */
    private static volatile long startedAt;
    private static final MutableStateFlow _error;
    private static final StateFlow error;

    private VpnState() {}

    public enum Status {
        Stopped,
        Starting,
        Started,
        Stopping;

        private static final EnumEntries<Status> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<Status> getEntries() {
            return $ENTRIES;
        }
    }

    static {
        status = VpnState._status;
        // The error holds null until fail is called, and again after clearError.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(null);
        _error = mutableStateFlow;
        error = mutableStateFlow;
    }

    public final StateFlow getStatus() {
        return status;
    }

    public final long getStartedAt() {
        return startedAt;
    }

    public final void setStartedAt(long j) {
        startedAt = j;
    }

    public static void set(Status status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // The timestamp is written before the status is published, so an observer reacting to
        // Started reads the new time.
        if (status == Status.Started) {
            startedAt = System.currentTimeMillis();
        }
        _status.setValue(status);
    }

    /**
     * A null details argument gets a default message. The error is set before the status, so
     * observers of Stopped can already see it.
     */
    public static void fail(String details) {
        MutableStateFlow mutableStateFlow = _error;
        if (details == null) {
            details = "Не удалось подключиться";
        }
        mutableStateFlow.setValue(details);
        _status.setValue(Status.Stopped);
    }

    public final StateFlow getError() {
        return error;
    }

    public static void clearError() {
        _error.setValue(null);
    }
}
