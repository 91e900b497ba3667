/*
 * Static helpers that send diagnostics to Firebase Crashlytics. Non-fatal exceptions and issues go
 * through a shared helper. Products missing a schedule bound are recorded with their id and title,
 * and log lines are prefixed with a one-letter priority.
 */
package pl.prilatro.redcdn.portal.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pl.draribex.foapp.apputils.exception.CrashlyticsHelperKt;
import pl.prilatro.redcdn.portal.models.Product;

public class CrashlyticsUtils {
    private static final String PRODUCT_ID = "product_id";
    private static final String PRODUCT_TITLE = "product_title";

    /**
     * A null product is ignored. A non-fatal exception is recorded only when since or till is
     * null, and id and title are set as custom keys first so they attach to that report.
     */
    public static void logPossibleEmptyScheduleDate(Product product) {
        if (product == null) {
            return;
        }

        if (product.getSince() == null || product.getTill() == null) {
            final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

            crashlytics.setCustomKey(PRODUCT_ID, product.getId());
            crashlytics.setCustomKey(PRODUCT_TITLE, product.getTitle());

            crashlytics.recordException(new Exception("Product since or till is null: product.since="
                    + product.getSince() + ", product.till=" + product.getTill()));
        }
    }

    public static void report(Throwable throwable) {
        CrashlyticsHelperKt.report(throwable, null, null, null, true);
    }

    public static void reportIssue(String msg) {
        CrashlyticsHelperKt.reportIssue(msg, null, null, true);
    }

    /**
     * Example: log(Log.INFO, "Net", "ok") writes "I/Net: ok". VERBOSE and DEBUG both map to D,
     * while ERROR, ASSERT and any other value fall through to E.
     */
    public static void log(int androidLogPriority, String tag, String message) {
        int crashlyticsPriority = 69; // 'E' ERROR
        if (androidLogPriority == android.util.Log.WARN) {
            crashlyticsPriority = 87; // 'W' WARNING
        } else if (androidLogPriority == android.util.Log.INFO) {
            crashlyticsPriority = 73; // 'I' INFO
        } else if (androidLogPriority <= android.util.Log.DEBUG) {
            crashlyticsPriority = 68; // 'D' DEBUG
        }
        FirebaseCrashlytics.getInstance().log((char) crashlyticsPriority + "/" + tag + ": " + message);
    }
}
