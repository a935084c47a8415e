package app.core;
import androidx.navigation.NavHostController;

import com.priviren.app.data.model.ThinkingLevel;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.priviren.app.data.db.ConnectorEntity;
import com.priviren.app.data.db.MemoryReflectionEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Triple;
import androidx.compose.runtime.MutableState;

/**
 * Runs one of several small function bodies, chosen by {@code tag}, on the
 * two captured values {@code target} and {@code payload}.
 */
public final class LambdaDispatcher2 implements Thunk {
    public final int tag;
    public final Object target;
    public final Object payload;

    /**
     * This constructor fixes tag 10 and takes its arguments in the opposite order from the general
     * one. The view model goes in payload and the callback in target, as case 10 reads them.
     */
    public LambdaDispatcher2(BackupViewModel payload, Function1 target) {
        this.tag = 10;
        this.payload = payload;
        this.target = target;
    }

    public LambdaDispatcher2(Object target, int tag, Object payload) {
        this.tag = tag;
        this.target = target;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke() {
        switch (tag) {
            case 0: {
                ((Function1) target).invoke((ProviderType) payload);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Function1) target).invoke((PresetChoice) payload);
                return Unit.INSTANCE;
            }
            // Tags 2 to 5, 7, 17, 18, 22 and 23 need classes that no file holds (ClickHolder, RequestHolder,
            // ItemSource, BrowserRootConfig, FileBrowserState, OutlinePainter, AccountStore, AccountCoroutine,
            // CorrectionContextBuilder, MessageExcerpt, RoleTextPair, TermSegmenter, NotesViewModel, RecordValue,
            // ProviderEntry...), and no file constructs them: they stand in LambdaDispatcher2Other.java.
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 17:
            case 18:
            case 22:
            case 23:
                throw new IllegalStateException("LambdaDispatcher2 tag " + tag + " stands in LambdaDispatcher2Other");
            // Tag 6 (a letter spacing pick: LetterSpacingPickerKt, Rounding) needs classes that no file holds,
            // and no file constructs it: it stands in LambdaDispatcher2Other.java.
            case 6:
                throw new IllegalStateException("LambdaDispatcher2 tag " + tag + " stands in LambdaDispatcher2Other");
            case 8: {
                // The request is made only while the flag is false, and skipped when no activity
                // is present.
                boolean isIgnored = ((Boolean) ((MutableState) payload).getValue()).booleanValue();
                if (!isIgnored) {
                    Activity a = (Activity) target;
                    if (a != null) {
                        AppHelpers4.requestIgnoreBatteryOptimizations(a);
                    }
                }
                return Unit.INSTANCE;
            }
            // Tags 9 and 10 (the backup screen's reset and discard actions) read BackupViewModel members no file holds
            // (backupState, localLabel, categoriesState; EmptyListValue, EmptySetValue, the local record's downloadId) and no
            // file in the build constructs them: they stand in LambdaDispatcher2Other.java.
            case 9:
            case 10:
                throw new IllegalStateException("LambdaDispatcher2 tag " + tag + " stands in LambdaDispatcher2Other");
            case 11: {
                String id = ((BackupRecord) payload).id;
                ((Function1) target).invoke(id);
                return Unit.INSTANCE;
            }
            // Tag 12 reads DeliveryResult.message: the outcome holds destination and reason, and no caller shows which one
            // is meant; no file in the build constructs it: it stands in LambdaDispatcher2Other.java.
            case 12:
                throw new IllegalStateException("LambdaDispatcher2 tag " + tag + " stands in LambdaDispatcher2Other");
            // Tags 13 (foundation's BasicTextField(String) SideEffect that keeps the text field value's selection and
            // composition) and 14 (foundation's BasicText styled-text lambda, textScope?.applyAnnotators() ?: text) are
            // library code that R8 merged in: moved to LambdaDispatcher2LibraryCopies.java; no file constructs them.
            case 13:
            case 14:
                throw new IllegalStateException("LambdaDispatcher2 tag " + tag + " stands in LambdaDispatcher2LibraryCopies");
            case 15: {
                MemoryReflectionEntity row = (MemoryReflectionEntity) target;
                Object obj;
                try {
                    String appliedJson = row.getAppliedJson();
                    // A null appliedJson parses as an empty array and produces the "nothing
                    // applied" text. Only a parse failure produces the "no record" text.
                    obj = new JSONArray(appliedJson == null ? "[]" : appliedJson);
                } catch (Throwable e) {
                    obj = ResultFactory.createFailure(e);
                }
                if (obj instanceof Failure) {
                    obj = null;
                }
                JSONArray mutations = (JSONArray) obj;
                String desc;
                if (mutations == null) {
                    desc = "无记录";
                } else if (mutations.length() == 0) {
                    desc = "本次没有应用任何操作。";
                } else {
                    StringBuilder sb = new StringBuilder();
                    int count = mutations.length();
                    for (int index = 0; index < count; index++) {
                        JSONObject entry = mutations.optJSONObject(index);
                        // Entries that are not objects are skipped, but numbering follows the
                        // array index, so gaps can appear.
                        if (entry != null) {
                            sb.append(index + 1).append(". ").append(entry.optString("op")).append("  ")
                                    .append(StringUtils.truncate(8, entry.optString("entry_id")))
                                    .append('\n');
                            String before = entry.optString("before", "");
                            String after = entry.optString("after", "");
                            if (!StringUtils.isBlank(before)) {
                                // Newlines are flattened so each before and after value stays on
                                // one line of at most 80 chars. entry_id is cut to 8 chars.
                                sb.append("before: ").append(StringUtils.truncate(80, StringUtils2.replace(before, "\n", " "))).append('\n');
                            }
                            if (!StringUtils.isBlank(after)) {
                                sb.append("after:  ").append(StringUtils.truncate(80, StringUtils2.replace(after, "\n", " "))).append('\n');
                            }
                            sb.append('\n');
                        }
                    }
                    // Trimming removes the blank line left after the last entry.
                    desc = StringUtils.trim(sb.toString()).toString();
                }
                ((MutableState) payload).setValue(desc);
                return Unit.INSTANCE;
            }
            case 16: {
                BrowserHistoryStore s = (BrowserHistoryStore) target;
                // Entries are cleared before save, so the persisted history is empty too.
                s.entries.clear();
                s.save();
                ((MutableState) payload).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 19: {
                ((Function1) target).invoke((ThinkingLevel) payload);
                return Unit.INSTANCE;
            }
            // Tag 20 (the Compose runtime's search of a composition's slot table for the group that holds a
            // value, library code that R8 merged in; built by ExceptionForwarder2, a copy of the runtime's
            // composition error context) stands in LambdaDispatcher2Other.java; no file in the build constructs it.
            case 20:
                throw new IllegalStateException("LambdaDispatcher2 tag " + tag + " stands in LambdaDispatcher2Other");
            case 21: {
                // A missing key reads as -2 and maps to "xSmall". Any stored value outside -2 to 3
                // maps to "default".
                int stored = ((SharedPreferences) target).getInt((String) payload, -2);
                String arrangement;
                switch (stored) {
                    case 0: arrangement = "default"; break;
                    case 1: arrangement = "medium"; break;
                    case 2: arrangement = "large"; break;
                    case 3: arrangement = "extraLarge"; break;
                    case -1: arrangement = "small"; break;
                    case -2: arrangement = "xSmall"; break;
                    default: arrangement = "default";
                }
                return new StringValue(arrangement);
            }
            case 24: {
                ((Function1) target).invoke((ModelChoice) payload);
                return Unit.INSTANCE;
            }
            case 25: {
                ((Function1) target).invoke((McpServer) payload);
                return Unit.INSTANCE;
            }
            case 26: {
                String id = ((ConnectorEntity) payload).getId();
                ((Function1) target).invoke(id);
                return Unit.INSTANCE;
            }
            // Tags 27 (ConnectorOption, the option enum ComposableContent2 names ToggleOption: in no file) and 28
            // (ActivityActions.invoke(Thunk, Activity), in no file) stand in LambdaDispatcher2Other.java; no file in the build
            // constructs them.
            case 27:
            case 28:
                throw new IllegalStateException("LambdaDispatcher2 tag " + tag + " stands in LambdaDispatcher2Other");
            // Every tag not listed above lands here.
            // It was foundation's text context menu popup position, { dataProvider.position(anchorLayoutCoordinates()).round() }
            // (library code that R8 merged in): moved to LambdaDispatcher2LibraryCopies.java; no file constructs it.
            default:
                throw new IllegalStateException("LambdaDispatcher2 tag " + tag + " stands in LambdaDispatcher2LibraryCopies");
        }
    }
}
