// Members of WorkflowHelpers (app/core/WorkflowHelpers.java) that wait for files still out of the build. They belong to
// WorkflowHelpers and move back there, bodies unchanged but for name joins, once what they wait for compiles:
// - sharedState: SharedState.java; computeUsageStats, resolveModelName: Dashboard.java, the missing usage classes
//   (UsageEntity, UsageBar, UsageRecord, ModelUsageItem), NumberUtils, Failure.java;
// - StatusBadge (a run's status; WorkflowScreen and DefinitionPreview, the workflows screen and its card, are back in WorkflowHelpers): ScopeState.kt, AppServices3.kt, WorkflowViewModel,
//   OpenRunHandler, the missing restart/lambda classes (ComposeBlock, HandleListEffect, ComposeCallAdapter2, SettingsLambda,
//   ConfirmImportLambda, MountSettingsContent, ...), AbstractWebElement, AlertDialogs, ScreenScaffold and the composer joins;
// - sanitizeFileName: StringBuilders.compileMatcher (5 args; its pattern argument is lost);
// - evaluateVerdict, runMutationCheck, toVerdict: AssertionEvaluator.java, MultiAdapter.kt, MutationApplier, Failure.java.
// All members also wait for the app.core Intrinsics (checkNotNull*) join.
package app.core;
import com.priviren.app.compose.ColorRoles;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;

import android.content.Context;
import android.util.Log;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.data.db.WorkflowDefinitionEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import androidx.compose.runtime.Composer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Pair;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

public abstract class WorkflowHelpersOther {
    public static SharedState sharedState;

    /**
     * Builds the usage dashboard from raw usage rows. It parses each row's usage JSON into input
     * and output token counts and keeps only the rows that have usage. It totals the rows inside
     * the period window, fills a per-day chart, groups the window rows by model name with
     * percentages, and picks at most five rows for the top list. For example, with period.days =
     * 30 the window starts 29 days before today's day start, and the chart has 30 daily buckets
     * ending today.
     */
    public static Dashboard computeUsageStats(List records, long nowMillis, PeriodRange period) {
        int bucketCount;
        Intrinsics.x(period, "period");
        long today = startOfDay(nowMillis);
        int days = period.days;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(today);
        // Field 6 is Calendar.DAY_OF_YEAR, so this steps back days − 1 whole days, crossing month
        // and year ends as needed. With days = 7 the window covers today and the six days before
        // it.
        calendar.add(6, -(days - 1));
        long windowStart = calendar.getTimeInMillis();
        // TODAY still gets a seven-day chart, so its chart starts six days back while its totals
        // window follows period.days.
        int offsetDays = -((period == PeriodRange.TODAY ? 7 : days) - 1);
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(today);
        startCal.add(6, offsetDays);
        long chartStartDay = startCal.getTimeInMillis();

        List<Pair> allWithUsage = new ArrayList<>();
        for (UsageEntity entity : (List<UsageEntity>) records) {
            Pair tokens = null;
            // A row ends with tokens null, and is dropped from every later step, in any of these
            // cases: its usage JSON is blank; the JSON fails to parse (the exception becomes a
            // Failure and then null); or both counts are zero or below.
            if (!StringUtils.isBlank(entity.usageJson)) {
                Object objB;
                try {
                    String str = entity.usageJson;
                    objB = new JSONObject(str);
                } catch (Throwable th) {
                    objB = ComposeSupport.createFailure(th);
                }
                if (objB instanceof Failure) {
                    objB = null;
                }
                JSONObject jsonObject = (JSONObject) objB;
                if (jsonObject != null) {
                    // The camelCase key wins; the snake_case key is only its fallback default. A
                    // count is 0 when both keys are absent.
                    long input = jsonObject.optLong("inputTokens", jsonObject.optLong("input_tokens", 0L));
                    long output = jsonObject.optLong("outputTokens", jsonObject.optLong("output_tokens", 0L));
                    if (input > 0L || output > 0L) {
                        // Only one count needs to be positive; each is then clamped to at least 0,
                        // so input −5 with output 10 becomes (0, 10).
                        Long inputTokens = NumberUtils.coerceAtLeast(input, 0L);
                        Long outputTokens = NumberUtils.coerceAtLeast(output, 0L);
                        tokens = new Pair(inputTokens, outputTokens);
                    }
                }
            }
            if (tokens != null) {
                allWithUsage.add(new Pair(entity, tokens));
            }
        }

        List<Pair> recentRecords = new ArrayList<>();
        for (Pair pair : allWithUsage) {
            // Totals, the record count and the model breakdown use only rows at or after
            // windowStart. The chart and the top list below use every row with usage.
            if (((UsageEntity) pair.getFirst()).timestamp >= windowStart) {
                recentRecords.add(pair);
            }
        }

        long totalInput = 0L;
        long totalOutput = 0L;
        for (Pair pair : recentRecords) {
            Pair tokens = (Pair) pair.getSecond();
            totalInput += ((Number) tokens.getFirst()).longValue();
            totalOutput += ((Number) tokens.getSecond()).longValue();
        }
        long totalTokens = totalInput + totalOutput;

        // Insertion order keeps the buckets in ascending day order, and that order becomes the
        // chart's bar order.
        Map daily = new LinkedHashMap<>(period == PeriodRange.TODAY ? 7 : days);
        // Normalising the chart start again puts the bucket keys on the same day starts that
        // startOfDay gives each row's timestamp, so the lookups below can match.
        long chartStartDay2 = startOfDay(chartStartDay);
        if (period == PeriodRange.TODAY) {
            bucketCount = 7;
        } else {
            bucketCount = days;
        }
        // One bucket per day from the chart start; each bucket holds {input, output} sums, both
        // starting at 0.
        for (int i = 0; i < bucketCount; i++) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(chartStartDay2);
            cal.add(6, i);
            daily.put(cal.getTimeInMillis(), new long[]{0L, 0L});
        }

        for (Pair pair : allWithUsage) {
            UsageEntity row = (UsageEntity) pair.getFirst();
            Pair tokens = (Pair) pair.getSecond();
            // A row reaches a bucket only through its own day start. Rows earlier or later than
            // the bucket range find no key and are skipped, not clamped to an edge bucket.
            long dayKey = startOfDay(row.timestamp);
            long[] values = (long[]) daily.get(dayKey);
            if (values == null) {
                continue;
            }
            // Index 0 accumulates input tokens and index 1 output tokens for that day.
            long output = values[0];
            values[0] = ((Number) tokens.getFirst()).longValue() + output;
            long holder = values[1];
            values[1] = ((Number) tokens.getSecond()).longValue() + holder;
        }

        List<UsageBar> chartPoints = new ArrayList<>(daily.size());
        for (Map.Entry mapEntry : (Set<Map.Entry>) daily.entrySet()) {
            long timestamp = ((Number) mapEntry.getKey()).longValue();
            long[] values = (long[]) mapEntry.getValue();
            chartPoints.add(new UsageBar(timestamp, values[0], values[1], formatDayLabel(timestamp)));
        }

        // For each model name this holds the window's total tokens (input plus output) and whether
        // any of its window rows was local, meaning not cloud. A single local row marks the whole
        // model local.
        Map<String, Pair> modelMap = new LinkedHashMap<>();
        for (Pair pair : recentRecords) {
            UsageEntity row = (UsageEntity) pair.getFirst();
            Pair tokens = (Pair) pair.getSecond();
            // Rows with neither a display name nor a model id all resolve to the same name and so
            // merge into one entry.
            String modelName = resolveModelName(row);
            Pair existing = modelMap.get(modelName);
            long existingCost = existing != null ? ((Number) existing.getFirst()).longValue() : 0L;
            existingCost += ((Number) tokens.getFirst()).longValue();
            existingCost += ((Number) tokens.getSecond()).longValue();
            boolean existingLocal = (existing != null ? ((Boolean) existing.getSecond()).booleanValue() : false) || !row.isCloud;
            modelMap.put(modelName, new Pair(existingCost, existingLocal));
        }

        Set entriesIter = modelMap.entrySet();
        Intrinsics.w(entriesIter, "<get-entries>(...)");
        Iterable sortedEntries = CollectionUtils.sortedWith((Iterable) entriesIter, new HashComparator(19));
        List<ModelUsageItem> modelUsage = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(sortedEntries, 10));
        for (Object obj : sortedEntries) {
            Map.Entry mapEntry = (Map.Entry) obj;
            Intrinsics.u(mapEntry);
            Object key = mapEntry.getKey();
            Intrinsics.w(key, "component1(...)");
            String name = (String) key;
            Object value = mapEntry.getValue();
            Intrinsics.w(value, "component2(...)");
            Pair pair = (Pair) value;
            Number cost = (Number) pair.getFirst();
            // Integer percentage of window tokens, truncated: 250 of 1000 gives 25, and 1 of 3
            // gives 33, so the shares can add up to less than 100. With no tokens in the window
            // every model shows 0.
            long percentage = totalTokens <= 0L ? 0L : (cost.longValue() * 100) / totalTokens;
            boolean isLocal = (Boolean) pair.getSecond();
            modelUsage.add(new ModelUsageItem((int) percentage, cost.longValue(), name, isLocal));
        }

        // At most five rows, ordered by the comparator and drawn from all parsed rows, not only
        // the window's.
        Iterable topRecords = CollectionUtils.take(CollectionUtils.sortedWith(allWithUsage, new HashComparator(20)), 5);
        List<UsageRecord> topUsage = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(topRecords, 10));
        for (Object obj : topRecords) {
            Pair pair = (Pair) obj;
            UsageEntity entity = (UsageEntity) pair.getFirst();
            Pair tokens = (Pair) pair.getSecond();
            topUsage.add(new UsageRecord(entity.timestamp, resolveModelName(entity), ((Number) tokens.getFirst()).longValue(), ((Number) tokens.getSecond()).longValue(), !entity.isCloud));
        }

        // The average is integer division of window tokens by period.days, also for TODAY, whose
        // chart spans seven days; 1000 tokens over 7 days gives 142. The last flag is true only
        // when the window has at least one row with usage.
        return new Dashboard(
                period,
                totalTokens,
                totalInput,
                totalOutput,
                recentRecords.size(),
                totalTokens / days,
                chartPoints,
                modelUsage,
                topUsage,
                !recentRecords.isEmpty()
        );
    }

    /**
     * Returns the first of display name and model id that is non-null and non-blank, and otherwise
     * the empty string.
     */
    public static String resolveModelName(UsageEntity record) {
        Intrinsics.x(record, "record");
        String displayName = record.displayName;
        if (displayName != null && !StringUtils.isBlank(displayName)) {
            return displayName;
        }
        String modelId = record.modelId;
        if (modelId != null && !StringUtils.isBlank(modelId)) {
            return modelId;
        }
        return "";
    }

    /**
     * Draws a run status as a small rounded pill. The match is exact and case-sensitive: FAILED
     * takes the scheme's error color, SUCCESS successColor, RUNNING runningColor, and null or any
     * other text neutralColor. The text uses that color at full strength over the same color at
     * 15% alpha. A null status is shown as PENDING.
     */
    public static final void StatusBadge(String str, Composer composer, int i) {
        long color;
        composer.startRestartGroup(2061070505);
        // When the caller's flags say nothing about str, the composer is asked: bit value 4 marks
        // it changed and 2 unchanged.
        int i2 = (i & 6) == 0 ? (composer.changed(str) ? 4 : 2) | i : i;
        // The body is skipped only when str is known unchanged and the composer is currently
        // skipping; otherwise the badge is redrawn.
        if ((i2 & 3) != 2 || !composer.getSkipping()) {
            if (str != null) {
                // Switching on the hash first and confirming with equals means a different string
                // with a colliding hash still falls through to the neutral color.
                int iHashCode = str.hashCode();
                if (iHashCode != -2026200673) {
                    if (iHashCode != -1149187101) {
                        if (iHashCode == 2066319421 && str.equals("FAILED")) {
                            composer.startReplaceGroup(-4935919);
                            color = ColorRoles.error((ColorScheme) composer.consume(ColorLocal.LocalColorScheme));
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-4934381);
                            color = ((ColorScheme) composer.consume(ColorLocal.LocalColorScheme)).neutralColor;
                            composer.endReplaceGroup();
                        }
                    } else if (str.equals("SUCCESS")) {
                        composer.startReplaceGroup(-4937645);
                        color = ((ColorScheme) composer.consume(ColorLocal.LocalColorScheme)).successColor;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-4934381);
                        color = ((ColorScheme) composer.consume(ColorLocal.LocalColorScheme)).neutralColor;
                        composer.endReplaceGroup();
                    }
                } else if (str.equals("RUNNING")) {
                    composer.startReplaceGroup(-4939436);
                    color = ((ColorScheme) composer.consume(ColorLocal.LocalColorScheme)).runningColor;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-4934381);
                    color = ((ColorScheme) composer.consume(ColorLocal.LocalColorScheme)).neutralColor;
                    composer.endReplaceGroup();
                }
            } else {
                // Every neutral branch uses the same replace-group key, so Compose treats them as
                // one group whichever path reaches it.
                composer.startReplaceGroup(-4934381);
                color = ((ColorScheme) composer.consume(ColorLocal.LocalColorScheme)).neutralColor;
                composer.endReplaceGroup();
            }
            // Clipping comes before the background, so the tint is cut to the rounded shape.
            // Padding comes last, so the text sits inside the tinted area.
            Modifier modifier2J = UiCalls.padding(UiCalls.background(ComposeUtils.clip(Modifier.Companion, CornerRadii.uniform(50)), Color2.withAlpha(color, 0.15f), ActionParser.defaultShape), 10, 4);
            BoxMeasurePolicy measurePolicyD = BoxKt.d(LayoutTokens.defaultAlignment, false);
            int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeL = composer.getCurrentCompositionLocalMap();
            Modifier modifier2D = ComposeUtils.materialize(composer, modifier2J);
            ComposeHelpers.companion.getClass();
            Function0 compositionLocalDefaults = ComposeNodeSetters.constructor;
            // Emits the box's layout node by hand: a new node is created while inserting, and the
            // existing one is reused otherwise. Its measure policy, composition locals, composite
            // key hash and modifier are then set on it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.O(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicyD);
            Updater.O(composer, ComposeNodeSetters.setCompositionLocalMap, composerNodeL);
            Function2 function2 = ComposeNodeSetters.setCompositeKeyHash;
            // The key hash is written only on first insert or when it differs from the remembered
            // value, which avoids a needless node update on each recomposition.
            if (composer.getInserting() || !Intrinsics.q(composer.rememberedValue(), iHashCode2)) {
                ComposerUtils.applyCompositeKeyHash(iHashCode2, composer, iHashCode2, function2);
            }
            Updater.O(composer, ComposeNodeSetters.setModifier, modifier2D);
            // The label is 12 sp in the emphasis style.
            com.priviren.app.compose.UiText.Text(str == null ? "PENDING" : str, null, color, ComposeSupport.sp(12), null, TextStyles.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope is returned, it is given a way to rerun this badge alone with the same
        // status and flags on recomposition.
        ScopeUpdateScope scopeStateT = composer.endRestartGroup();
        if (scopeStateT != null) {
            scopeStateT.updateScope(new ComposeCallAdapter2(str, i, 24));
        }
    }

    /**
     * Replaces each match with an underscore and cuts the result to 80 characters. The result
     * names the staging copies in runMutationCheck.
     */
    public static String sanitizeFileName(String name) {
        String strReplaceAll = StringBuilders.compileMatcher("", "compile(...)", name, "input", name).replaceAll("_");
        Intrinsics.w(strReplaceAll, "replaceAll(...)");
        return StringUtils.truncate(80, strReplaceAll);
    }

    /**
     * Turns assertion text into a verdict. It parses the text into clauses and collects each
     * distinct clause key. It resolves every key to a File through fileResolver and then evaluates
     * the whole text against those files and the baselines.
     */
    public static Verdict evaluateVerdict(String assertionText, UnaryFunction fileResolver, Map fileMatchers) {
        Intrinsics.x(fileMatchers, "baselines");

        // Each part is trimmed and empty parts are dropped before parsing, so blank parts produce
        // no clause.
        Iterable strings = StringUtils.split(assertionText, new char[0], 0, 6);
        ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(strings, 10));
        for (String part : (Iterable<String>) strings) {
            arrayList.add(StringUtils.trim(part).toString());
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object item : arrayList) {
            if (((String) item).length() > 0) {
                arrayList2.add(item);
            }
        }

        List<String> arrayList3 = new ArrayList<>();
        for (String grouped : (List<String>) arrayList2) {
            // Parts that parseClause rejects with null are ignored; only the clause keys matter
            // here.
            ParsedClause parsedClauseB = AssertionEvaluator.parseClause(grouped);
            String clauseKey = parsedClauseB != null ? parsedClauseB.key : null;
            if (clauseKey != null) {
                arrayList3.add(clauseKey);
            }
        }

        // Duplicate keys collapse to one in first-seen order, so a file named by several clauses
        // is resolved once. The map capacity never goes below 16.
        Iterable iterableL0 = CollectionUtils.distinct(arrayList3);
        int capacity = MapUtils.mapCapacity(CollectionSizes.collectionSizeOrDefault(iterableL0, 10));
        LinkedHashMap files = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object obj : iterableL0) {
            String str1 = (String) obj;
            File file = null;
            // Without a resolver every key maps to null. A resolver that throws or yields a
            // Failure also gives null for that key, so one bad key does not stop the others.
            if (fileResolver != null) {
                Object resolved;
                try {
                    resolved = (File) fileResolver.invoke(str1);
                } catch (Throwable th) {
                    resolved = ComposeSupport.createFailure(th);
                }
                if (resolved instanceof Failure) {
                    resolved = null;
                }
                file = (File) resolved;
            }
            files.put(obj, file);
        }

        // The original text is passed on, not the parsed clauses; the files map only supplies what
        // each key resolves to.
        return toVerdict(assertionText, files, fileMatchers);
    }

    /**
     * Checks an assertion three ways: against the answer files from mutatedFileResolver, against
     * untouched oracle copies of the fileResolver files, and against copies altered by
     * MutationApplier. The report carries all three verdicts. The mutation verdict is null, with a
     * reason in the last field, when the text has an exit clause or a clause's mutation cannot be
     * applied.
     */
    public static VerifyReport runMutationCheck(String assertionText, UnaryFunction fileResolver, Map fileMatchers, File stagingDir, UnaryFunction mutatedFileResolver) {
        Intrinsics.x(fileMatchers, "baselines");
        Intrinsics.x(stagingDir, "stagingDir");

        Iterable strings = StringUtils.split(assertionText, new char[0], 0, 6);
        ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(strings, 10));
        for (String part : (Iterable<String>) strings) {
            arrayList.add(StringUtils.trim(part).toString());
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object item : arrayList) {
            if (((String) item).length() > 0) {
                arrayList2.add(item);
            }
        }

        List<ParsedClause> arrayList3 = new ArrayList<>();
        for (String grouped : (List<String>) arrayList2) {
            ParsedClause parsedClauseB = AssertionEvaluator.parseClause(grouped);
            if (parsedClauseB != null) {
                arrayList3.add(parsedClauseB);
            }
        }

        // Exit clauses are kept out of file resolution and mutation; only whether one appears is
        // remembered.
        List<ParsedClause> arrayList4 = new ArrayList<>();
        for (ParsedClause clause : arrayList3) {
            if (!clause.verb.equals("exit")) {
                arrayList4.add(clause);
            }
        }

        boolean hasExitClause = false;
        for (ParsedClause clause : arrayList3) {
            if (clause.verb.equals("exit")) {
                hasExitClause = true;
                break;
            }
        }

        ArrayList arrayList5 = new ArrayList(CollectionSizes.collectionSizeOrDefault(arrayList4, 10));
        for (ParsedClause parsedClause : arrayList4) {
            arrayList5.add(parsedClause.key);
        }

        Iterable iterableL0 = CollectionUtils.distinct(arrayList5);
        int capacity = MapUtils.mapCapacity(CollectionSizes.collectionSizeOrDefault(iterableL0, 10));
        LinkedHashMap files = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object obj : iterableL0) {
            String str1 = (String) obj;
            Object resolved;
            try {
                resolved = (File) fileResolver.invoke(str1);
            } catch (Throwable th) {
                resolved = ComposeSupport.createFailure(th);
            }
            // Any throw or Failure from the resolver maps the key to null instead of ending the
            // check.
            files.put(obj, (File) (resolved instanceof Failure ? null : resolved));
        }

        // Each file gets two private copies: one kept as the oracle, one to be mutated
        File oracleDir = new File(stagingDir, "oracle");
        oracleDir.mkdirs();
        File mutationDir = new File(stagingDir, "mutation");
        mutationDir.mkdirs();
        // Both maps get an entry for every key. The entry is null where the source was not an
        // existing regular file or its copy is missing afterwards.
        HashMap oracleFileMap = new HashMap();
        HashMap mutationFileMap = new HashMap();
        for (Map.Entry mapEntry : (Set<Map.Entry>) files.entrySet()) {
            String str2 = (String) mapEntry.getKey();
            File file = (File) mapEntry.getValue();
            if (file != null && file.isFile()) {
                File file2 = new File(oracleDir, sanitizeFileName(str2));
                try {
                    // Copy errors are swallowed; whether the copy exists afterwards decides
                    // between the file and null.
                    FileUtils.copyTo(file, file2, true);
                } catch (Throwable th2) {
                    ComposeSupport.createFailure(th2);
                }
                if (!file2.exists()) {
                    file2 = null;
                }
                oracleFileMap.put(str2, file2);

                File file3 = new File(mutationDir, sanitizeFileName(str2));
                try {
                    FileUtils.copyTo(file, file3, true);
                } catch (Throwable th3) {
                    ComposeSupport.createFailure(th3);
                }
                if (!file3.exists()) {
                    file3 = null;
                }
                mutationFileMap.put(str2, file3);
                continue;
            }
            oracleFileMap.put(str2, null);
            mutationFileMap.put(str2, null);
        }

        String str3;
        // iQ stays 1 while a mutation verdict can still be built and drops to 0 for good once it
        // cannot. str3 then holds the reason.
        int iQ = 1;
        if (hasExitClause) {
            str3 = "验证器含 exit: 断言，v1 不执行命令 → mutation 不可构造";
            iQ = 0;
        } else {
            str3 = null;
        }

        // Keys are walked in first-seen order. For each key with a mutation copy, only the first
        // non-exit clause naming that key is applied, so later clauses on the same key leave the
        // copy as it is.
        for (Object entry : (Set) files.keySet()) {
            String str4 = (String) entry;
            File file4 = (File) mutationFileMap.get(str4);
            if (file4 != null && file4.exists()) {
                ParsedClause parsedClause = null;
                for (ParsedClause candidate : arrayList4) {
                    if (Intrinsics.q(candidate.key, str4)) {
                        parsedClause = candidate;
                        break;
                    }
                }
                if (parsedClause != null) {
                    String verb = parsedClause.verb;
                    // Once mutation is ruled out the loop ends. With an exit clause present, this
                    // happens at the first key that has a matching clause, before any file is
                    // mutated.
                    if (iQ == 0) {
                        break;
                    }
                    Object applied;
                    try {
                        applied = MutationApplier.apply(file4, verb, parsedClause.argument);
                    } catch (Throwable th4) {
                        applied = ComposeSupport.createFailure(th4);
                    }
                    // A thrown error counts the same as false. The clause has no usable mutation,
                    // the reason names the clause and its verb, and the loop ends.
                    if (applied instanceof Failure) {
                        applied = Boolean.FALSE;
                    }
                    if (!((Boolean) applied)) {
                        str3 = "" + parsedClause + "` 没有可构造的确定性破坏（verb=" + verb + "";
                        iQ = 0;
                        break;
                    }
                }
            }
        }

        LinkedHashMap resolvedFiles;
        // Without a mutatedFileResolver the answer is evaluated with every key mapped to null.
        if (mutatedFileResolver == null) {
            Iterable keys = (Iterable) files.keySet();
            int keyCapacity = MapUtils.mapCapacity(CollectionSizes.collectionSizeOrDefault(keys, 10));
            resolvedFiles = new LinkedHashMap(keyCapacity < 16 ? 16 : keyCapacity);
            for (Object key : keys) {
                resolvedFiles.put(key, null);
            }
        } else {
            Iterable keys = (Iterable) files.keySet();
            int keyCapacity = MapUtils.mapCapacity(CollectionSizes.collectionSizeOrDefault(keys, 10));
            resolvedFiles = new LinkedHashMap(keyCapacity < 16 ? 16 : keyCapacity);
            for (Object key : keys) {
                String keyName = (String) key;
                Object resolved;
                try {
                    resolved = (File) mutatedFileResolver.invoke(keyName);
                } catch (Throwable th) {
                    resolved = ComposeSupport.createFailure(th);
                }
                if (resolved instanceof Failure) {
                    resolved = null;
                }
                resolvedFiles.put(key, (File) resolved);
            }
        }
        Verdict answer = toVerdict(assertionText, resolvedFiles, fileMatchers);
        Verdict oracle = toVerdict(assertionText, oracleFileMap, fileMatchers);
        // The mutation verdict is evaluated only while iQ is still 1, so a failed or ruled-out
        // mutation never yields a verdict over partly mutated copies.
        Verdict mutation = iQ != 0 ? toVerdict(assertionText, mutationFileMap, fileMatchers) : null;
        return new VerifyReport(answer, oracle, mutation, str3);
    }

    /**
     * Maps the evaluator's outcome by ordinal: 0 is PASS, 1 is FAIL and 2 is NO_VERDICT. Any other
     * ordinal throws NoWhenBranchMatchedException. Reordering the outcome enum would change this
     * mapping without any error.
     */
    public static Verdict toVerdict(String assertionText, HashMap fileMap, Map matchers) {
        int ordinal = AssertionEvaluator.evaluate(assertionText, new MultiAdapter(fileMap), matchers, 8).outcome.ordinal();
        switch (ordinal) {
            case 0:
                return Verdict.PASS;
            case 1:
                return Verdict.FAIL;
            case 2:
                return Verdict.NO_VERDICT;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
