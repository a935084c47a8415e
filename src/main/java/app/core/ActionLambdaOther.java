// Kinds 0 to 7 and 10 to 14 of ActionLambda (app/core/ActionLambda.java, an R8-merged lambda class behind an id switch)
// that no file in the build constructs, and its default branch (the ids from 16 on: an embedded view's factory, which
// needs EmbeddedViewHolder and StateTouchListener). Kinds 0 and 2 to 7 need classes that no file holds (LaunchController, built by
// SettingsLambda4; ArtifactSync, for kinds 6 and 7 built by ArtifactVersionRestorer.kt; ModelInfo, HitTester,
// LayoutBounds, GroupManager, GroupTask, ItemKeySelector, ItemKeyLambda, ItemContentTypeLambda, ItemContentLambda). The
// others are Compose code that R8 merged into the app's lambda class (1: the saveable state
// holder's DisposableEffect that registers an entry's registry, built by BundleSavedState; 10: the style range
// mapping of a text transform, built by kind 14; 11: the filtered value update of a text field; 12: the key commands
// with undo and redo on a prepared selection; 13: the text context menu's cut, copy, paste and select all; 14: the
// transform of an annotated text). They wait for the library copies and names they read (SaveableStateRegistry's registries, TextSelectionNavigator,
// the undo stack's StackNode, MenuAction, MenuItemSpec, ContextMenuItem, StyledRange, the copy of TextFieldValue...)
// and belong to ActionLambda: they move back there, bodies unchanged but for name joins, once these compile.
// Kinds 1 and 10 to 14 (the Compose code above) moved unchanged to ActionLambdaLibraryCopies.java (copy of a library
// class; the real library serves them).
package app.core;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import kotlin.Unit;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import com.priviren.app.AetherApp;
import com.priviren.app.R;
import com.priviren.app.data.db.TeamArtifactVersionEntity;
import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.DeserializationStrategy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambdaOther implements UnaryFunction {
    public final int $id;
    public final Object action1;
    public final Object action2;
    public final Object action3;

    public ActionLambdaOther(Object action1, Object action3, Object action2, int id) {
        this.$id = id;
        this.action1 = action1;
        this.action3 = action3;
        this.action2 = action2;
    }

    @Override
    public final Object invoke(Object p1) {
        SpanStyle thirdStyle = null;
        Object result = null;
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object action3 = this.action3;
        Object action2 = this.action2;
        Object action1 = this.action1;
        switch (this.$id) {
            case 0:
                {
                    String savedName = (String) p1;
                    Preconditions.checkParameterNotNull(savedName, "savedName");
                    Boolean hidden = Boolean.FALSE;
                    ((MutableState) action2).setValue(hidden);
                    ((LaunchController) action1).loadTeams();
                    ((UnaryFunction) action3).invoke(savedName);
                    return unit;
                }
            case 6:
                {
                    Continuation continuation = (Continuation) p1;
                    ArtifactStore store = (ArtifactStore) action1;
                    // Cases 6 and 7 pass the continuation through and return whatever the sync
                    // call returns, not Unit.
                    return ArtifactSync.syncArtifact(store, (String) action3, (List) action2, continuation);
                }
            case 7:
                {
                    Continuation continuation = (Continuation) p1;
                    ArtifactStore store = (ArtifactStore) action1;
                    return ArtifactSync.syncArtifactVersion(store, (TeamArtifactVersionEntity) action3, (List) action2, continuation);
                }
            case 2:
                {
                    String entryId = (String) p1;
                    Preconditions.checkParameterNotNull(entryId, "entryId");
                    ModelEntry entry = (ModelEntry) ((UnaryFunction) action3).invoke(entryId);
                    ModelInfo info;
                    String modelName;
                    // Falls back to "Model" when the entry, its info or its name is missing.
                    if (entry == null || (info = entry.info()) == null || (modelName = info.name) == null) {
                        modelName = "Model";
                    }
                    // Example: entryId abc gives {"type":"entry","entryId":"abc"}.
                    String payload = Strings.concat("{\"type\":\"entry\",\"entryId\":\"", entryId, "\"}");
                    ((Function2) action1).invoke(payload, modelName);
                    ((MutableState) action2).setValue(Boolean.FALSE);
                    return unit;
                }
            case 3:
                {
                    PointerEventChange change = (PointerEventChange) p1;
                    long position = change.position;
                    LayoutBounds bounds = (LayoutBounds) action3;
                    // The change is consumed and the flag set only on a hit. The flag is never
                    // reset here, so it stays true after the first hit.
                    if (((HitTester) action1).hitTest(position, bounds)) {
                        change.consume();
                        ((BooleanBox) action2).value = true;
                    }
                    return unit;
                }
            case 4:
                {
                    String groupId = (String) p1;
                    Preconditions.checkParameterNotNull(groupId, "groupId");
                    GroupManager manager = (GroupManager) action2;
                    UnaryFunction callback = (UnaryFunction) action3;
                    GroupTask task = new GroupTask(manager, groupId, callback, null);
                    CoroutineLauncher.launch((CoroutineScope) action1, null, null, task, 3);
                    return unit;
                }
            case 5:
                {
                    LazyListBuilder builder = (LazyListBuilder) p1;
                    Preconditions.checkParameterNotNull(builder, "$this$LazyColumn");
                    ItemKeySelector keySelector = new ItemKeySelector(26);
                    List list = (List) action1;
                    // The item count is fixed at the list's size now; keys, content types and
                    // content all read the same list.
                    int size = list.size();
                    ItemKeyLambda keyLambda = new ItemKeyLambda(keySelector, 15, list);
                    ItemContentTypeLambda contentType = new ItemContentTypeLambda(2, list);
                    Function0 onItemAction = (Function0) action3;
                    MutableState state = (MutableState) action2;
                    ItemContentLambda content = new ItemContentLambda(list, onItemAction, state, 4);
                    builder.items(size, keyLambda, contentType, new ComposableLambda(802480018, content, true));
                    return unit;
                }
            // case 1: moved to ActionLambdaLibraryCopies.java (runtime-saveable's SaveableStateHolderImpl DisposableEffect)
            // case 10: moved to ActionLambdaLibraryCopies.java (foundation's TextAnnotatorScope.replaceStyle lambda)
            // case 11: moved to ActionLambdaLibraryCopies.java (foundation's TextFieldDelegate edit-command lambda)
            // case 12: moved to ActionLambdaLibraryCopies.java (foundation's TextFieldKeyInput command execution)
            // case 13: moved to ActionLambdaLibraryCopies.java (foundation's TextFieldSelectionManager context menu items)
            // case 14: moved to ActionLambdaLibraryCopies.java (foundation's TextLinkScope link-style annotator)
            default:
                {
                    // Every id not listed above lands here.
                    Preconditions.checkParameterNotNull((Context) p1, "it");
                    View view = ((EmbeddedViewHolder) action1).view;
                    MutableState firstState = (MutableState) action2;
                    MutableState secondState = (MutableState) action3;
                    view.setOnTouchListener(new StateTouchListener(1, firstState, secondState));
                    // This branch returns the view itself, not Unit.
                    return view;
                }
        }
    }
}
