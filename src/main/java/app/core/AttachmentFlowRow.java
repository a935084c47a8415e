/*
 * Renders the content of a flow row of attachments: one square, bordered, clickable preview per
 * image URI, followed by one file chip per file name. Each image's click handler is a
 * StateUpdateAction built from its index and the onRemove state. Each chip's handler is an
 * ActionDispatcher built from the name, the URI at the same position in fileUris, and onOpen. Both
 * kinds of handler are remembered in the composer and rebuilt only when their inputs change.
 */
package app.core;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.net.Uri;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AttachmentFlowRow implements TripleFunction {
    public final List imageUris;
   public final List fileNames;
           public final float spacing;
           public final MutableState onRemove;
           public final List fileUris;
   public final Function2 onOpen;

    public AttachmentFlowRow(List imageUris, List fileNames, float spacing, MutableState onRemove, List fileUris, Function2 onOpen) {
        this.imageUris = imageUris;
        this.fileNames = fileNames;
        this.spacing = spacing;
        this.onRemove = onRemove;
        this.fileUris = fileUris;
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        WeightModifierFactory weightFactory = (WeightModifierFactory) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        AppUtilsKt2.checkParameterNotNull(weightFactory, "$this$FlowRow");
        // When the change bits mark the inputs as unchanged and the composer allows skipping, the
        // whole row body is skipped and the previous output is kept.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        composer.startReplaceGroup(-1933628801);
        Iterator imageIterator = this.imageUris.iterator();
        int imageIndex = 0;
        AppServices3 emptyValue;
        float spacing;

        // The sentinel and spacing are read before the exit test, so they still hold valid values
        // after the loop ends. The file-chip loop below relies on both.
        while (true) {
            boolean hasNext = imageIterator.hasNext();
            emptyValue = ThemeDefaults2.defaultSpacing;
            spacing = this.spacing;
            if (!hasNext) {
                break;
            }
            Object item = imageIterator.next();
            int currentIndex = imageIndex + 1;
            // A negative index means the counter wrapped past Integer.MAX_VALUE, so iteration
            // stops with an overflow error instead of using a bad index.
            if (imageIndex < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }

            Uri uri = (Uri) item;
            AppServices3 opaqueProps = Defaults6.kind11;
            // The spacing value sets both the width and the height of the preview, giving a square
            // tile clipped to 8-unit rounded corners.
            Modifier modifier = ComposeUtils.withTint(UiCalls.size(Modifier.Companion, spacing), CornerRadii.uniform(8));
            Modifier brush = UiCalls.background(modifier, AppTheme.current(composer).containerColor, ActionParser.defaultBorderColor);
            brush = ConnectorUi.withBorder(brush, 0.5f, AppTheme.current(composer).outlineColor, CornerRadii.uniform(8));

            composer.startReplaceGroup(1473482299);
            // The handler is rebuilt only when the index changes or nothing was remembered yet.
            // For example, if a tile moves from index 2 to index 1 after a removal, a fresh
            // handler bound to 1 is stored.
            boolean changed = composer.changed(imageIndex);
            Object nextValue = composer.rememberedValue();
            if (changed || nextValue == emptyValue) {
                nextValue = new StateUpdateAction(imageIndex, this.onRemove, 2);
                composer.updateRememberedValue(nextValue);
            }
            Thunk onClick = (Thunk) nextValue;
            composer.endReplaceGroup();

            AppHelpers4.ShowLabeledContent(
                    uri,
                    "Image attachment",
                    UiCalls.clickable(brush, false, null, onClick, 15),
                    opaqueProps,
                    composer,
                    1572912
            );

            imageIndex = currentIndex;
        }

        composer.endReplaceGroup();

        Iterator nameIterator = this.fileNames.iterator();
        int nameIndex = 0;

        while (nameIterator.hasNext()) {
            Object nameItem = nameIterator.next();
            int currentIndex = nameIndex + 1;
            if (nameIndex < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }

            String fileName = (String) nameItem;
            // getOrNull pairs names with URIs by position. When fileUris is shorter than
            // fileNames, the trailing chips get a null URI instead of throwing.
            Uri attachedUri = (Uri) CollectionUtils.getOrNull(nameIndex, this.fileUris);

            composer.startReplaceGroup(1473491602);
            boolean hasUri = composer.changedInstance(attachedUri);
            Function2 openAction = this.onOpen;
            // Any change to the URI, the onOpen callback or the name forces a new
            // ActionDispatcher; otherwise the remembered one is reused.
            boolean changedOpenAction = hasUri | composer.changed(openAction);
            changedOpenAction |= composer.changed(fileName);
            Object cachedValue = composer.rememberedValue();

            if (changedOpenAction || cachedValue == emptyValue) {
                cachedValue = new ActionDispatcher(attachedUri, openAction, fileName);
                composer.updateRememberedValue(cachedValue);
            }
            Thunk clickHandler = (Thunk) cachedValue;
            composer.endReplaceGroup();

            UiHelpers.FileTypeChip(fileName, spacing, clickHandler, composer, 48);
            nameIndex = currentIndex;
        }

        return Unit.INSTANCE;
    }
}
