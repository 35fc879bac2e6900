/*
 * Keeps one process-wide list of LogRecord in the order added. addRecord and clear lock on the
 * instance, and clear empties the list for the next run.
 */
package app.liveness.core.report;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame records of the current liveness run.
 */
public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();
    public final List<LogRecord> records = new ArrayList<>();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addRecord(LogRecord record) {
        records.add(record);
    }

    public synchronized void clear() {
        records.clear();
    }
}
