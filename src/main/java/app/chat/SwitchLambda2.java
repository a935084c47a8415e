/*
 * A single Function1 whose invoke runs one of many unrelated callbacks, chosen by switching_field,
 * which is fixed at construction. The two captured values first and second have no fixed type;
 * each branch casts them to what it needs, so pairing an index with the wrong objects fails only
 * when invoke runs. Branches cover scroll notifications, disposable effects, MCP server toggling
 * and parsing, mirror selection and restore, model and provider edits, a rotating brush draw, file
 * import and LazyColumn items. Indices with no branch of their own launch a coroutine. Branches
 * that break return Unit, and the rest return their own result.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

import com.priviren.app.data.model.ModelEntry;
import app.core.ModelOverrides;
import app.core.ProviderInstance;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.priviren.app.MainActivity;
import com.priviren.app.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;
import app.chat.DR0;
import app.chat.GX;
import app.chat.Gf0;
import app.chat.Gs0;
import app.chat.Hs0;
import app.chat.Hv0;
import kotlinx.coroutines.CoroutineScope;
import app.chat.Is;
import app.chat.Kq;
import app.chat.LK;
import app.chat.OZ0;
import app.chat.Oe;
import app.chat.PN0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.chat.RN0;
import app.chat.Rx0;
import app.chat.SD0;
import app.chat.Uf0;
import app.chat.Wb;
import app.chat.YB0;
import kotlin.Unit;
import app.chat.cC;
import app.chat.f31;
import app.chat.h11;
import app.chat.hl1;
import app.chat.n70;
import app.chat.nl0;
import androidx.compose.runtime.MutableState;
import app.chat.nt0;
import app.chat.oS;
import app.chat.u31;
import app.chat.v11;
import app.chat.v41;
import app.chat.x90;
import app.chat.xC;
import app.chat.yN;
import androidx.compose.runtime.DisposableEffectScope;

/**
 * Function object whose behaviour is selected by {@code switching_field}.
 */
public final class SwitchLambda2 implements Function1 {
    /**
     * Branch index read on every invoke; it never changes after construction.
     */
    public final int switching_field;
    /**
     * Per-branch captured value, cast inside invoke; depending on the index it is a callback,
     * repository, context, list or state holder.
     */
    public final Object first;
    public final Object second;

    /**
     * The index argument is ignored: this form always builds branch 1, so first is the scroll
     * callback, which may be null, and second is the Gf0.
     */
    public SwitchLambda2(Function1 first, int index, Gf0 second) {
        this.switching_field = 1;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds branch 8, pairing the context with the preference entry whose mirror selection invoke
     * toggles.
     */
    public SwitchLambda2(Context context, AppPrefs appPrefs) {
        this.switching_field = 8;
        // loads the AppConfig singleton
        AppConfig appConfig = AppConfig.INSTANCE;
        this.first = context;
        this.second = appPrefs;
    }

    /**
     * General form: index is used as the branch directly, so first and second must have the types
     * that branch casts to.
     */
    public SwitchLambda2(Object first, int index, Object second) {
        this.switching_field = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            // case 0: moved to SwitchLambda2LibraryCopies.java (foundation's lazy grid measured-line lambda)
            case 1:
                SD0 scrollEvent = (SD0) obj;
                Function1 callback = (Function1) this.first;
                // Without a callback the branch does nothing at all, not even the walk over the
                // items.
                if (callback != null) {
                    u31 itemProvider = scrollEvent.e;
                    // A missing item provider counts as zero items, so the loop is skipped, but
                    // the callback still receives IntMessage(21).
                    int count = itemProvider != null ? itemProvider.b() : 0;
                    for (int position = 0; position < count; position++) {
                        if (((Gf0) this.second).p == Rx0.Vertical) {
                            u31 itemProvider2 = scrollEvent.e;
                            if (itemProvider2 != null) {
                                itemProvider2.e(position);
                            }
                        } else {
                            u31 itemProvider3 = scrollEvent.e;
                            if (itemProvider3 != null) {
                                itemProvider3.e(position);
                            }
                        }
                    }
                    callback.invoke(new IntMessage(21));
                    break;
                }
                break;
            case 2:
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                // Runs when the effect enters: second is passed to boundField.h.i. The returned
                // CleanupTask, tagged 8 and holding the same pair, is the effect's disposal
                // result.
                Uf0 boundField = (Uf0) this.first;
                boundField.h.i(this.second);
                return new CleanupTask(boundField, 8, this.second);
            case 3:
                Map map = (Map) obj;
                return new Uf0((RN0) this.first, map, (PN0) this.second);
            // case 4: moved to SwitchLambda2LibraryCopies.java (foundation's LinksTextMeasurePolicy placement)
            case 5:
                boolean checked = (Boolean) obj;
                ServerEntry server = (ServerEntry) this.second;
                McpRepository repository = (McpRepository) this.first;
                String serverId = server.id;
                v11 serverFlow = (v11) repository.servers;
                Iterable currentServers = (Iterable) serverFlow.getValue();
                // A new list is built instead of mutating the old one. Entries whose id differs
                // are kept unchanged, and if no id matches, the list is republished as it was.
                ArrayList updated = new ArrayList<>(xC.N0(currentServers, 10));
                for (ServerEntry entry : (Iterable<ServerEntry>) currentServers) {
                    if (Intrinsics.areEqual(entry.id, serverId)) {
                        entry = ServerEntry.copy(entry, checked, 0L, 2043);
                    }
                    updated.add(entry);
                }
                // The new list is published before persisting, so if persist throws, the toggle is
                // still visible in memory.
                serverFlow.j(null, updated);
                McpRepository.persist(repository);
                break;
            case 6:
                String key = (String) obj;
                JSONObject json = ((JSONObject) this.first).optJSONObject(key);
                // optJSONObject yields null both for a missing key and for a value that is not an
                // object, so such keys produce null instead of a parsed server.
                if (json == null) {
                    return null;
                }
                return McpRepository.parseServer(key, json);
            case 7:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                MainActivity mainActivity = (MainActivity) this.first;
                // ProviderSync runs as a job started through Kq.w on the activity. The JobDisposer
                // holding that job is returned as the effect's disposal result.
                h11 job = Kq.w(yN.J(mainActivity), null, null, new ProviderSync((nt0) this.second, mainActivity, null), 3);
                return new JobDisposer(17, job);
            case 8:
                Boolean enabledValue = (Boolean) obj;
                boolean booleanValue = enabledValue;
                AppConfig appConfig = AppConfig.INSTANCE;
                Context context = (Context) this.first;
                AppPrefs appPrefs = (AppPrefs) this.second;
                // The choice is recorded and saved before it is acted on, so it stays saved even
                // when the restore below fails.
                AppConfig.selections.put(appPrefs, enabledValue);
                AppConfig.saveSelection(context, appPrefs);
                if (booleanValue) {
                    AppConfig.applyMirror(context, appPrefs);
                } else {
                    // Turning a mirror off restores the file from its backup. For relativePath p,
                    // the target is filesDir/alpine-rootfs/p and the backup is the same path plus
                    // .bak.
                    File rootfs = new File(context.getApplicationContext().getFilesDir(), "alpine-rootfs");
                    String path = appPrefs.relativePath;
                    File target = new File(rootfs, path);
                    File backup = new File(rootfs, path.concat(".bak"));
                    // Without a backup nothing is touched and only an info line is logged. Any
                    // exception during the restore is logged as an error and not rethrown.
                    if (backup.exists()) {
                        try {
                            if (target.exists()) {
                                target.delete();
                            }
                            GX.R(backup, target, true);
                            Log.i("MirrorSpeedTest", "Restored " + path + " from .bak");
                        } catch (Exception e) {
                            Log.e("MirrorSpeedTest", "Failed to restore " + path + ": " + e.getMessage());
                        }
                    } else {
                        Log.i("MirrorSpeedTest", "No .bak for " + path + ", skipping restore");
                    }
                }
                break;
            case 9:
                String selection = (String) obj;
                // The selected value is stored only while the model is enabled; for a disabled
                // model the selection is dropped.
                if (((ModelEntry) this.first).enabled) {
                    ((MutableState) this.second).setValue(selection);
                }
                break;
            case 10:
                ModelEntry modelEntry = (ModelEntry) obj;
                Intrinsics.checkNotNullParameter(modelEntry, "e");
                // Returns a new entry whose overrides carry first and second as two of its lists.
                // An empty list is passed as null rather than as an empty list.
                return ModelEntry.copy(modelEntry, null, ModelOverrides.copy(modelEntry.overrides, null, null, null, ((List) this.first).isEmpty() ? null : (List) this.first, ((List) this.second).isEmpty() ? null : (List) this.second, 79), false, null, 123);
            case 11:
                oS drawScope = (oS) obj;
                v41 brush = new v41(9205357640488583168L, (List) this.first);
                // The rotation in degrees is second's i value times 360, so 0.25 gives 90 and 1.0
                // gives a full turn.
                float degrees = ((Number) ((n70) this.second).i.getValue()).floatValue() * 360.0f;
                long pivot = drawScope.t();
                hl1 drawContext = drawScope.n0();
                long previousSize = drawContext.t();
                drawContext.m().g();
                // The rotation applies only to this one draw call. The finally block restores the
                // saved transform even if drawing throws, so later drawing is not left rotated.
                try {
                    ((Wb) drawContext.f).y(degrees, pivot);
                    oS.q(drawScope, brush, 0L, 0L, 0.0f, null, 0, 126);
                } finally {
                    SharedCalls.restoreTransform(drawContext, previousSize);
                }
                break;
            case 12:
                Throwable cause = (Throwable) obj;
                // The throwable is not inspected: whatever the cause, second's g is handed to
                // first's g.
                Object owner = ((Gs0) this.second).g;
                ((Hs0) this.first).g(owner);
                break;
            // case 13: moved to SwitchLambda2LibraryCopies.java (foundation's OffsetNode placement)
            // case 14: moved to SwitchLambda2LibraryCopies.java (foundation's OffsetPxNode placement)
            // case 15: moved to SwitchLambda2LibraryCopies.java (foundation's PaddingNode placement)
            // case 16: moved to SwitchLambda2LibraryCopies.java (foundation's lazy list measure result placement)
            case 17:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                // Only the azure flag changes, set to the new boolean, and the updated copy
                // replaces the provider. A log line beginning Set azureMode=true for, followed by
                // the id, comes after.
                ProviderInstance providerInstance = (ProviderInstance) this.second;
                ((ModelRepository) this.first).updateProvider(ProviderInstance.copy(providerInstance, null, false, null, false, null, false, null, null, booleanValue2, 4095));
                AppLogger appLogger = AppLogger.INSTANCE;
                SharedCalls.appendAndLog(new StringBuilder("Set azureMode=").append(booleanValue2).append(" for "), providerInstance.id, appLogger, "ProviderDetail");
                break;
            case 18:
                Uri uri = (Uri) obj;
                // A null uri leaves this branch without doing anything.
                if (uri != null) {
                    Context context2 = (Context) this.first;
                    String type = context2.getContentResolver().getType(uri);
                    // An unknown MIME type becomes an empty string, so the zip checks below
                    // compare safely.
                    if (type == null) {
                        type = "";
                    }
                    // initializes FileImporter's static state
                    Set formats = FileImporter.supportedTypes;
                    String displayName;
                    try {
                        ContentResolver contentResolver = context2.getContentResolver();
                        // The display name comes from the first row's _display_name column. No
                        // row, no cursor or any exception all leave it null, and it later becomes
                        // an empty string.
                        Cursor query = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
                        if (query != null) {
                            String found;
                            try {
                                found = query.moveToFirst() ? query.getString(0) : null;
                            } catch (Throwable t) {
                                // On a read failure the cursor goes to nl0.C with the throwable,
                                // and the throwable is rethrown. An Exception is then caught
                                // below, but an Error propagates.
                                nl0.C(query, t);
                                throw t;
                            }
                            nl0.C(query, null);
                            displayName = found;
                        } else {
                            displayName = null;
                        }
                    } catch (Exception ignored) {
                        displayName = null;
                    }
                    if (displayName == null) {
                        displayName = "";
                    }
                    // Either zip MIME type selects the zip path without looking at the name.
                    // Otherwise the lowercased display name, for example Backup.ZIP becoming
                    // backup.zip, is checked against .zip by f31.n0.
                    boolean isZip = type.equals("application/zip");
                    ModelRepository modelRepository = (ModelRepository) this.second;
                    // anything that is neither a zip type nor named *.zip is read as a provider text file
                    boolean importAsText = false;
                    if (!isZip && !type.equals("application/x-zip-compressed")) {
                        String lowerCase = displayName.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        importAsText = !f31.n0(lowerCase, ".zip", false);
                    }
                    if (importAsText) {
                        try {
                            InputStream openInputStream = context2.getContentResolver().openInputStream(uri);
                            // The whole stream is read as text through an 8192-character buffer. A
                            // null stream skips the import and shows no message.
                            String text = openInputStream != null ? YB0.b0(new BufferedReader(new InputStreamReader(openInputStream, Is.a_3), 8192)) : null;
                            if (text != null) {
                                // A non-null result is shown as the imported provider's name; null
                                // shows the invalid-configuration toast instead.
                                String providerName = modelRepository.importProvider(text);
                                if (providerName != null) {
                                    Toast.makeText(context2, "Imported provider \"" + providerName + "\"", 0).show();
                                } else {
                                    Toast.makeText(context2, "Invalid provider configuration file", 0).show();
                                }
                            }
                        } catch (Exception ignored) {
                            Toast.makeText(context2, "Failed to read file", 0).show();
                        }
                    } else {
                        try {
                            // Both error strings are resolved up front and handed to the callbacks
                            // importZip receives. A failure thrown while starting the import shows
                            // the same read-failure toast as the text path.
                            String string = context2.getString(R.string.import_zip_extract_failed);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            String string2 = context2.getString(R.string.import_zip_no_supported);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            FileImporter.importZip(context2, uri, new ImportResultHandler(modelRepository, 9), new Callback(context2, 2, string), new Callback(context2, 3, string2), new ToastAction(12, context2));
                        } catch (Exception ignored) {
                            Toast.makeText(context2, "Failed to read file", 0).show();
                        }
                    }
                }
                break;
            case 19:
                ModelEntry modelEntry2 = (ModelEntry) obj;
                Intrinsics.checkNotNullParameter(modelEntry2, "it");
                // True only for entries of this provider whose model id is in the second list.
                return Boolean.valueOf(Intrinsics.areEqual(modelEntry2.providerId, ((ProviderInstance) this.first).id) && ((ArrayList) this.second).contains(modelEntry2.model.id));
            case 20:
                String label = (String) obj;
                Intrinsics.checkNotNullParameter(label, "it");
                // Stores the label under the current font size taken from second.
                Integer fontSize = ((FontSizeState) this.second).current();
                ((OZ0) this.first).put(fontSize, label);
                break;
            case 21:
                DisposableEffectScope effectScope2 = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(effectScope2, "$this$DisposableEffect");
                // Hands the MediaPlayer and the file to a CleanupTask, which is returned as the
                // effect's disposal result.
                return new CleanupTask(effectScope2, (MediaPlayer) this.first, (File) this.second);
            case 22:
                String entryValue = (String) obj;
                // Records the value under the provider's id in first.
                Intrinsics.checkNotNullParameter(entryValue, "it");
                ((OZ0) this.first).put(((ProviderRef) this.second).id, entryValue);
                break;
            case 23:
                ProviderFormViewModel providerFormViewModel = (ProviderFormViewModel) this.first;
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                // Only the name is taken from the request; the boolean becomes its enabled flag.
                String name = ((RemoteRemoveRequest) this.second).name;
                providerFormViewModel.getClass();
                Intrinsics.checkNotNullParameter(name, "name");
                providerFormViewModel.settings.setEnabled(name, booleanValue3);
                providerFormViewModel.refresh();
                break;
            // case 24: moved to SwitchLambda2LibraryCopies.java (runtime's Recomposer.writeObserverOf)
            // case 25: moved to SwitchLambda2LibraryCopies.java (runtime's Recomposer effect job completion (ShutDown))
            case 26:
                Hv0 offset = (Hv0) obj;
                PairHolder pairHolder = (PairHolder) this.first;
                Indicator indicator = pairHolder.indicator;
                int selectedIndex = pairHolder.index;
                Integer firstValue = selectedIndex;
                // Current and target both get the selected index before second receives the
                // offset.
                indicator.current.setValue(firstValue);
                Integer secondValue = selectedIndex;
                indicator.target.setValue(secondValue);
                ((Function1) this.second).invoke(offset);
                break;
            case 27:
                LazyListScope lazyScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyScope, "$this$LazyColumn");
                IndexedFunction indexedFunction = new IndexedFunction(20);
                List items = (List) this.first;
                // Declares one LazyColumn item per list entry, with key, content type and content
                // all built over the same list; second is passed to each item's content.
                int itemCount = items.size();
                ListKeyFunction itemKey = new ListKeyFunction(indexedFunction, 2, items);
                ListTypeFunction contentType = new ListTypeFunction(22, items);
                ListItemContent itemContent = new ListItemContent(items, (Function1) this.second, 2);
                lazyScope.items(itemCount, itemKey, contentType, new ComposableLambdaImpl(802480018, true, itemContent));
                break;
            // case 28: moved to SwitchLambda2LibraryCopies.java (foundation's ScrollableNode drag delta)
            default:
                Oe event = (Oe) obj;
                LK start = LK.UNDISPATCHED;
                DR0 block = new DR0((cC) this.second, event, null);
                // Indices without their own branch end here: the DR0 block is launched in first's
                // scope with LK.UNDISPATCHED.
                Kq.w((CoroutineScope) this.first, null, start, block, 1);
                break;
        }
        // Reached by every branch that breaks instead of returning.
        return Unit.INSTANCE;
    }
}
