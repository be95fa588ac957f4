/*
 * Accepts or rejects directory entries by name, using the rule that kind selects; the four shared
 * instances cover kinds 0 to 3. Kinds 0 to 2 test the name alone. Kind 3, and any other value,
 * hands both directory and name to CrashlyticsReportPersistence.b.
 */
package app.social;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

final public class FileNameFilter implements FilenameFilter {
    public final int kind;

    public static final FileNameFilter bufferFilter = new FileNameFilter(0);
    public static final FileNameFilter cpuFilter = new FileNameFilter(1);
    public static final FileNameFilter analysisLogFilter = new FileNameFilter(2);
    public static final FileNameFilter crashlyticsFilter = new FileNameFilter(3);

    @Override public boolean accept(final File dir, final String name) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullExpressionValue(name, "filename");
                // The prefix test is case-sensitive because the last argument is false: buffer_1
                // passes, Buffer_1 does not.
                return StringsKt.startsWith(name, "buffer", false);
            case 1:
                // The whole name has to match, so cpu0 and cpu12 pass while cpu and cpufreq fail.
                return Pattern.matches("cpu[0-9]+", name);
            case 2:
                Intrinsics.checkNotNullExpressionValue(name, "name");
                // The pattern is formatted and compiled again on every call; at least one digit is
                // required, so analysis_log_12.json passes and analysis_log_.json fails.
                final String format = String.format("^%s[0-9]+.json$", Arrays.copyOf(new Object[] { "analysis_log_" }, 1));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                final Pattern compile2 = Pattern.compile(format);
                Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                return compile2.matcher(name).matches();
            default:
                return CrashlyticsReportPersistence.b(dir, name);
        }
    }

    public FileNameFilter(final int kind) {
        this.kind = kind;
    }
}
