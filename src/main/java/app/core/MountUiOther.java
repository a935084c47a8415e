// Members of MountUi (app/core/MountUi.java) that wait for files still out of the build. They belong to
// MountUi and move back there, bodies unchanged but for name joins, once what they wait for compiles:
// - Compose screens and rows (MountScreen, MountRow, MountBadge, InfoRow, QuickMountSection, ReflectionRow,
//   MemoryEntryList, MemoryEntriesSection, FolderCountHeader, OptionalText, EmptyFoldersState, ProgressIndicator,
//   ActionButton, PathInputDialog, ImagePreview, rememberHolder): ScopeState.kt, AppServices3.kt and the missing
//   restart/lambda classes (MountScreenUpdate, MountRowUpdate, ImagePreviewUpdate, ListUpdate, ScopeLambda, ...), and
//   the composer joins;
// - icon getters and their fields: TextLayoutKey.java, ImageVectorBuilder.java and the path helpers;
// - createDefaultEmojiConfig: StoreHolder.java, AppServices3.kt, FontRequestSpec, EmojiConfigImpl;
// - addChangeEntry: ChangeEntryBoth/Added/Removed;
//   toFileInfo: FileItem.Companion; isSafeFileName: FormatUtils.format(3 args); chatWithTools: DataSource2.buildPlan;
//   clampThinkingLevel: ThinkingSupport, DataSource2.thinkingCapability; obtainViewModel: AppViewModel.java, StoreOwner, ViewModelKey;
//   getOrCreateDatabaseWrapper: DatabaseWrapper, RefHolder; getOrCreateTextStyle: TextStyleCacheEntry;
//   wrapEnumMap: Projection.kt, EnumMapWrapper;
// The copies of Compose code once here (SlotContainer and ClipScrollContainer: foundation's FlowRow; layoutWithPlacement,
// animatedFloat, animatedValue, absorbEdgeEffect, findRootNode, getNodeBounds, getClippedBounds, and the instance members
// getContentType, getItemKey, getIntervals of LazyLayoutIntervalContent; and kotlinx.coroutines' handleCoroutineException)
// moved on unchanged to MountUiLibraryCopies.java.
package app.core;
import com.priviren.app.data.model.ThinkingLevel;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.coroutines.CoroutineContext;
import androidx.compose.ui.layout.MeasurePolicy;
import com.priviren.app.compose.ColorRoles;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Log;
import android.widget.EdgeEffect;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;
import com.priviren.app.data.db.MemoryEntryEntity;
import com.priviren.app.data.db.MemoryReflectionEntity;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.material3.SheetState;

public abstract class MountUiOther {
    /**
     * Lazily built icon vectors, one static slot per icon. Each getter below returns its slot when
     * it is non-null and otherwise builds the vector once and stores it. Later calls hand back the
     * same instance.
     */
    public static TextLayoutKey cachedIcon;
    public static TextLayoutKey downloadIcon;
    public static TextLayoutKey folderSharedIcon;
    public static TextLayoutKey gridViewIcon;
    public static TextLayoutKey keyboardArrowLeftIcon;
    public static TextLayoutKey auxiliaryIcon;
    public static TextLayoutKey secondaryIcon;

    /**
     * Locates an emoji font provider and describes a font request for it. Returns null when no
     * matching provider is installed, or when its package's signatures cannot be read; callers
     * must handle a null holder.
     */
    public static StoreHolder createDefaultEmojiConfig(Context context) {
        // Signature lookup goes through an API 28+ variant on newer devices, because signing
        // information is read differently from that level on. Both variants are built with the
        // same argument.
        AppServices3 appServices3 = Build.VERSION.SDK_INT >= 28 ? new AppServices3Api28(17) : new AppServices3(17);
        PackageManager packageManager = context.getPackageManager();
        AppUtilsKt.requireNotNull(packageManager, "Package manager required to locate emoji font provider");
        ProviderInfo providerInfo = null;
        // Asks the package manager for every content provider that answers the emoji font intent
        // action. The loop takes the first usable match in the order the package manager returns
        // them.
        Iterator it = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ProviderInfo providerInfo2 = ((ResolveInfo) it.next()).providerInfo;
            if (providerInfo2 != null) {
                ApplicationInfo applicationInfo = providerInfo2.applicationInfo;
                // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM, so only providers shipped in the
                // system image are accepted. A user-installed app that answers the same action is
                // skipped, and the loop moves on to the next candidate.
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    providerInfo = providerInfo2;
                    break;
                }
            }
        }
        FontRequestSpec fontRequestSpec = null;
        if (providerInfo != null) {
            try {
                String str = providerInfo.authority;
                String str2 = providerInfo.packageName;
                // Takes the provider package's signing certificates and turns each into raw bytes
                // for the request. A request built this way matches only a provider whose
                // certificates are these.
                Signature[] s = appServices3.getSigningSignatures(packageManager, str2);
                ArrayList arrayList = new ArrayList();
                for (Signature signature : s) {
                    arrayList.add(signature.toByteArray());
                }
                // The byte arrays are wrapped in a one-element outer list, one certificate set.
                // The query string names the font the provider is asked for.
                fontRequestSpec = new FontRequestSpec(str, str2, "emojicompat-emoji-font", Collections.singletonList(arrayList));
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        // A config holder is produced only when a font request was built.
        return fontRequestSpec != null ? new StoreHolder(new EmojiConfigImpl(context, fontRequestSpec)) : null;
    }

    /**
     * Turns the pending removed and added items into at most one change entry appended to entries,
     * then empties both buffers. The caller can keep filling the same two lists for the next
     * group. Example: removed=[a], added=[] appends a removed-only entry holding [a].
     */
    public static final void addChangeEntry(ArrayList removed, ArrayList added, ArrayList entries) {
        // Nothing buffered means nothing to record. The buffers are already empty, so returning
        // early skips the clear calls without changing anything.
        if (removed.isEmpty() && added.isEmpty()) {
            return;
        }
        // When both sides hold items, one combined entry records the replacement rather than two
        // separate entries. Immutable copies are taken first, because the buffers are cleared
        // right after.
        if (!removed.isEmpty() && !added.isEmpty()) {
            entries.add(new ChangeEntryBoth(CollectionUtils.toImmutableList(removed), CollectionUtils.toImmutableList(added)));
        } else if (!removed.isEmpty()) {
            entries.add(new ChangeEntryRemoved(CollectionUtils.toImmutableList(removed)));
        } else {
            entries.add(new ChangeEntryAdded(CollectionUtils.toImmutableList(added)));
        }
        // Clearing must come after the immutable copies above. Clearing first would hand the entry
        // empty lists.
        removed.clear();
        added.clear();
    }

    // findRootNode: moved to MountUiLibraryCopies.java (compose-ui LayoutCoordinatesKt.findRootCoordinates)

    public static FileItem toFileInfo(File file) {
        // Returns null for a path that does not exist. For a dangling symlink File.exists follows
        // the link, so a link whose target is gone also yields null.
        if (!file.exists()) {
            return null;
        }
        // A symlink is described by its target's type, size and time, but keeps its own name and
        // File object. The symbolic flag records that it was a link.
        boolean symbolicLink = Files.isSymbolicLink(file.toPath());
        File readSymbolicLink = file;
        if (symbolicLink) {
            try {
                // readSymbolicLink returns the stored target, which can be relative. Example: the
                // link /data/x/link pointing to "real" resolves to /data/x/real.
                readSymbolicLink = Files.readSymbolicLink(file.toPath()).toFile();
                if (!readSymbolicLink.isAbsolute()) {
                    readSymbolicLink = new File(file.getParentFile(), readSymbolicLink.getPath());
                }
            } catch (Exception unused) {
                readSymbolicLink = file;
            }
        }
        Object companion = FileItem.Companion;
        String name = file.getName();
        AppUtilsKt2.requireNonNullNamed(name, "getName(...)");
        // Directories report length 0 instead of File.length, whose value for a directory is not
        // meaningful. Directory flag, size and lastModified all come from the resolved target.
        return new FileItem(file, name, readSymbolicLink.isDirectory(), symbolicLink, readSymbolicLink.isDirectory() ? 0L : readSymbolicLink.length(), readSymbolicLink.lastModified());
    }

    /**
     * Returns a text-style cache entry that matches the layout direction, the merged style, a
     * density value and the flags. The caller's own entry is tried first, then the single shared
     * TextStyleCacheEntry.cache slot, and only when neither fits is a new entry built. The new
     * entry becomes the shared slot, so a call with different inputs replaces whatever was cached
     * there.
     */
    public static TextStyleCacheEntry getOrCreateTextStyle(TextStyleCacheEntry textStyleCacheEntry, LayoutDirection layoutDirection, TextStyle textStyle, Density cancellable3, Flags flags) {
        if (textStyleCacheEntry == null || layoutDirection != textStyleCacheEntry.layoutDirection || !AppUiHelpers.mergeTextStyle(textStyle, layoutDirection).equals(textStyleCacheEntry.style) || cancellable3.getDensity() != textStyleCacheEntry.density.fontScale || flags != textStyleCacheEntry.flags) {
            // Second chance: another caller may already have built a matching entry into the
            // shared slot. Returning that entry keeps one instance for equal inputs.
            TextStyleCacheEntry textStyleCacheEntry2 = TextStyleCacheEntry.cache;
            if (textStyleCacheEntry2 != null && layoutDirection == textStyleCacheEntry2.layoutDirection && AppUiHelpers.mergeTextStyle(textStyle, layoutDirection).equals(textStyleCacheEntry2.style) && cancellable3.getDensity() == textStyleCacheEntry2.density.fontScale && flags == textStyleCacheEntry2.flags) {
                return textStyleCacheEntry2;
            }
            TextStyle mergeTextStyle = AppUiHelpers.mergeTextStyle(textStyle, layoutDirection);
            float densityValue = cancellable3.getDensity();
            float fontScale = cancellable3.getFontScale();
            // The new entry keeps its own DensityImpl built from both the density and the font
            // scale. It is published to the shared slot before it is returned.
            TextStyleCacheEntry.cache = new TextStyleCacheEntry(layoutDirection, mergeTextStyle, new DensityImpl(densityValue, fontScale), flags);
            return TextStyleCacheEntry.cache;
        }
        return textStyleCacheEntry;
    }

    /**
     * Builds the outlined download icon on first use, in a 24 by 24 viewport matching its 24 by 24
     * default size. The result is cached in downloadIcon.
     */
    public static final TextLayoutKey getDownloadIcon() {
        TextLayoutKey updatedColorFilter = downloadIcon;
        if (updatedColorFilter != null) {
            return updatedColorFilter;
        }
        // The arguments are the name, default width and height, viewport width and height, tint,
        // blend mode, auto-mirror flag (false here) and a defaults mask. An arrow icon does not
        // flip for right-to-left layouts.
        ImageVector.Builder b = UiCalls.imageVectorBuilder("Outlined.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = IconDefaults.defaultFillType;
        SolidColor solidColorBrush = UiCalls.solidColor(Color2.defaultColor);
        // Path commands are collected on this builder and then handed as one node list to addPath.
        // The order of the moveTo, line and close calls defines the outline.
        HeadersBuilder e = new HeadersBuilder(2);
        e.moveTo(19.0f, 9.0f);
        e.horizontalLineToRelative(-4.0f);
        e.lineTo(15.0f, 3.0f);
        e.lineTo(9.0f, 3.0f);
        e.verticalLineToRelative(6.0f);
        e.lineTo(5.0f, 9.0f);
        // Helper that appends relative line segments and closes the arrow-head subpath. The exact
        // segment mapping lives in ComposerUtils.
        ComposerUtils.relativeLinesAndClose(e, 7.0f, 7.0f, 7.0f, -7.0f);
        e.moveTo(11.0f, 11.0f);
        e.lineTo(11.0f, 5.0f);
        e.horizontalLineToRelative(2.0f);
        e.verticalLineToRelative(6.0f);
        e.horizontalLineToRelative(1.17f);
        e.lineTo(12.0f, 13.17f);
        Strings.lineAndClose(e, 9.83f, 11.0f, 11.0f, 11.0f);
        // Helper that starts the bottom bar of the icon with a move and a box shape from the given
        // origin and extent. Its lineTo and close follow.
        FormatUtils.moveAndBox(e, 5.0f, 18.0f, 14.0f, 2.0f);
        e.lineTo(5.0f, 20.0f);
        e.close();
        // Adds the collected nodes as a single filled path with the default solid colour brush and
        // full alpha. The empty string is the path name.
        UiCalls.addPath(b, e.nodes, 0, "", solidColorBrush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
        // build() freezes the vector. Storing it in the static slot makes later calls return this
        // instance without rebuilding.
        TextLayoutKey updatedColorFilterResult = b.build();
        downloadIcon = updatedColorFilterResult;
        return updatedColorFilterResult;
    }

    /**
     * Builds the outlined shared-folder icon (folder outline plus a person glyph) on first use and
     * caches it in folderSharedIcon. It has the same builder settings as the download icon, with
     * no auto-mirroring.
     */
    public static final TextLayoutKey getFolderSharedIcon() {
        TextLayoutKey updatedColorFilter = folderSharedIcon;
        if (updatedColorFilter != null) {
            return updatedColorFilter;
        }
        ImageVector.Builder b = UiCalls.imageVectorBuilder("Outlined.FolderShared", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = IconDefaults.defaultFillType;
        SolidColor solidColorBrush = UiCalls.solidColor(Color2.defaultColor);
        HeadersBuilder e = new HeadersBuilder(2);
        e.moveTo(20.0f, 6.0f);
        e.horizontalLineToRelative(-8.0f);
        e.lineToRelative(-2.0f, -2.0f);
        e.lineTo(4.0f, 4.0f);
        e.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
        e.lineTo(2.0f, 18.0f);
        e.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        e.horizontalLineToRelative(16.0f);
        e.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        e.lineTo(22.0f, 8.0f);
        e.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        StringBuilders.lineAndLine(e, 20.0f, 18.0f, 4.0f, 18.0f);
        e.lineTo(4.0f, 6.0f);
        e.horizontalLineToRelative(5.17f);
        e.lineToRelative(2.0f, 2.0f);
        ComposerUtils.horizontalAndClose(e, 20.0f, 8.0f, 10.0f);
        // The second closed subpath is the head, a circle of radius 2 around (15, 11). It is drawn
        // with a relative curve and three reflective curves.
        e.moveTo(15.0f, 13.0f);
        e.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        e.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
        e.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
        e.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
        e.close();
        // The third subpath is the shoulders: from (11, 17) across 8 units, up 1, and a curved top
        // back to the start.
        e.moveTo(11.0f, 17.0f);
        e.horizontalLineToRelative(8.0f);
        e.verticalLineToRelative(-1.0f);
        e.curveToRelative(0.0f, -1.33f, -2.67f, -2.0f, -4.0f, -2.0f);
        e.reflectiveCurveToRelative(-4.0f, 0.67f, -4.0f, 2.0f);
        e.verticalLineToRelative(1.0f);
        e.close();
        UiCalls.addPath(b, e.nodes, 0, "", solidColorBrush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
        TextLayoutKey updatedColorFilterResult = b.build();
        folderSharedIcon = updatedColorFilterResult;
        return updatedColorFilterResult;
    }

    /**
     * Builds the outlined grid-view icon on first use: four 8 by 8 squares at (3,3), (3,13),
     * (13,3) and (13,13), each with a 4 by 4 inner cut-out. The result is cached in gridViewIcon.
     */
    public static final TextLayoutKey getGridViewIcon() {
        TextLayoutKey updatedColorFilter = gridViewIcon;
        if (updatedColorFilter != null) {
            return updatedColorFilter;
        }
        ImageVector.Builder b = UiCalls.imageVectorBuilder("Outlined.GridView", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = IconDefaults.defaultFillType;
        SolidColor solidColorBrush = UiCalls.solidColor(Color2.defaultColor);
        HeadersBuilder e = new HeadersBuilder(2);
        e.moveTo(3.0f, 3.0f);
        e.verticalLineToRelative(8.0f);
        e.horizontalLineToRelative(8.0f);
        e.verticalLineTo(3.0f);
        e.horizontalLineTo(3.0f);
        e.close();
        // Each inner square is its own closed subpath inside an outer one. Under the path's fill
        // rule this leaves the square outlined rather than solid.
        e.moveTo(9.0f, 9.0f);
        e.horizontalLineTo(5.0f);
        e.verticalLineTo(5.0f);
        e.horizontalLineToRelative(4.0f);
        e.verticalLineTo(9.0f);
        e.close();
        e.moveTo(3.0f, 13.0f);
        e.verticalLineToRelative(8.0f);
        e.horizontalLineToRelative(8.0f);
        e.verticalLineToRelative(-8.0f);
        e.horizontalLineTo(3.0f);
        e.close();
        e.moveTo(9.0f, 19.0f);
        e.horizontalLineTo(5.0f);
        e.verticalLineToRelative(-4.0f);
        e.horizontalLineToRelative(4.0f);
        e.verticalLineTo(19.0f);
        e.close();
        e.moveTo(13.0f, 3.0f);
        e.verticalLineToRelative(8.0f);
        e.horizontalLineToRelative(8.0f);
        e.verticalLineTo(3.0f);
        e.horizontalLineTo(13.0f);
        e.close();
        e.moveTo(19.0f, 9.0f);
        e.horizontalLineToRelative(-4.0f);
        e.verticalLineTo(5.0f);
        e.horizontalLineToRelative(4.0f);
        e.verticalLineTo(9.0f);
        e.close();
        e.moveTo(13.0f, 13.0f);
        e.verticalLineToRelative(8.0f);
        e.horizontalLineToRelative(8.0f);
        e.verticalLineToRelative(-8.0f);
        e.horizontalLineTo(13.0f);
        e.close();
        e.moveTo(19.0f, 19.0f);
        e.horizontalLineToRelative(-4.0f);
        e.verticalLineToRelative(-4.0f);
        e.horizontalLineToRelative(4.0f);
        e.verticalLineTo(19.0f);
        e.close();
        UiCalls.addPath(b, e.nodes, 0, "", solidColorBrush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
        TextLayoutKey updatedColorFilterResult = b.build();
        gridViewIcon = updatedColorFilterResult;
        return updatedColorFilterResult;
    }

    /**
     * Returns the AppViewModel kept in the given store owner, creating it through AppViewModel.KEY
     * on first request. ViewModelProvider caches by the key string built below, so repeated calls
     * with the same owner get the same instance.
     */
    public static AppViewModel obtainViewModel(StoreOwner storeOwner) {
        ViewModelKey viewModelKey = AppViewModel.KEY;
        FallbackElement defaultExtras = FallbackElement.INSTANCE;
        AppUtilsKt2.checkParameterNotNull(defaultExtras, "defaultCreationExtras");
        ViewModelProvider provider = new ViewModelProvider(storeOwner, viewModelKey, defaultExtras);
        ClassReference classReference = ReflectionBridge.createClass(AppViewModel.class);
        String qualifiedName = classReference.getQualifiedName();
        // A class with no qualified name cannot give a stable key. Such a request is rejected
        // before the provider is asked.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the provider's default-key prefix plus the qualified name, for example
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:" followed by the AppViewModel class
        // name. Any other code asking for this class with the default key therefore shares the
        // instance.
        return (AppViewModel) provider.get(classReference, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
    }

    /**
     * Builds the left keyboard-arrow icon on first use and caches it in keyboardArrowLeftIcon.
     * Unlike the other icons its auto-mirror flag is true, so it is flipped in right-to-left
     * layouts and still points to the leading side.
     */
    public static final TextLayoutKey getKeyboardArrowLeftIcon() {
        TextLayoutKey updatedColorFilter = keyboardArrowLeftIcon;
        if (updatedColorFilter != null) {
            return updatedColorFilter;
        }
        ImageVector.Builder b = UiCalls.imageVectorBuilder("AutoMirrored.Filled.KeyboardArrowLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
        int fillType = IconDefaults.defaultFillType;
        SolidColor solidColorBrush = UiCalls.solidColor(Color2.defaultColor);
        // Path nodes are added directly instead of through a path builder. The chevron starts at
        // (15.41, 16.59), reaches the tip at (10.83, 12) and returns along relative segments
        // before ClosePath.
        ArrayList arrayList = new ArrayList(32);
        arrayList.add(new MoveTo(15.41f, 16.59f));
        arrayList.add(new LineTo(10.83f, 12.0f));
        arrayList.add(new RelativeLineTo(4.58f, -4.59f));
        arrayList.add(new LineTo(14.0f, 6.0f));
        arrayList.add(new RelativeLineTo(-6.0f, 6.0f));
        arrayList.add(new RelativeLineTo(6.0f, 6.0f));
        arrayList.add(new RelativeLineTo(1.41f, -1.41f));
        arrayList.add(ClosePath.INSTANCE);
        UiCalls.addPath(b, arrayList, 0, "", solidColorBrush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
        TextLayoutKey updatedColorFilterResult = b.build();
        keyboardArrowLeftIcon = updatedColorFilterResult;
        return updatedColorFilterResult;
    }

    /**
     * Keeps one DatabaseWrapper per RefHolder and rebuilds it only when the holder is empty or
     * wraps a different SQLiteDatabase. Passing a new database object replaces the stored wrapper,
     * and later calls with the old object would replace it again.
     */
    public static DatabaseWrapper getOrCreateDatabaseWrapper(RefHolder refHolder, SQLiteDatabase sQLiteDatabase) {
        AppUtilsKt2.checkParameterNotNull(refHolder, "refHolder");
        AppUtilsKt2.checkParameterNotNull(sQLiteDatabase, "sqLiteDatabase");
        DatabaseWrapper databaseWrapper = (DatabaseWrapper) refHolder.delegate;
        // objectsEqual decides reuse, so an equal database object reuses the existing wrapper and
        // its state.
        if (databaseWrapper == null || !AppUtilsKt2.objectsEqual((SQLiteDatabase) databaseWrapper.database, sQLiteDatabase)) {
            databaseWrapper = new DatabaseWrapper(sQLiteDatabase);
            refHolder.delegate = databaseWrapper;
        }
        return databaseWrapper;
    }

    /**
     * Checks a single file-name component after it passes through FormatUtils.format. Returns
     * false for an empty result, for "." or "..", and for any result containing '/' or a space.
     */
    public static final boolean isSafeFileName(String str) {
        String strFormat = FormatUtils.format(str, "raw", str);
        // Example: "notes" passes, while "my notes", "a/b", ".." and "" all fail. A name that
        // fails cannot climb to a parent directory or add a path level.
        return (strFormat.length() == 0 || strFormat.equals(".") || strFormat.equals("..") || StringUtils.containsChar(strFormat, '/') || StringUtils.containsChar(strFormat, ' ')) ? false : true;
    }

    // layoutWithPlacement: moved to MountUiLibraryCopies.java (foundation FlowLayoutKt.measureAndCache)

    public static final ScopeLambda rememberHolder(String str, Composer composer, int i) {
        // Keeps one ScopeLambda for this call site across recompositions. The value from
        // ThemeDefaults2.defaultSpacing is compared as the marker rememberedValue yields when
        // nothing has been stored yet, so a new holder is created only on the first composition.
        Object remembered = composer.rememberedValue();
        if (remembered == ThemeDefaults2.defaultSpacing) {
            remembered = new ScopeLambda();
            composer.updateRememberedValue(remembered);
        }
        ScopeLambda scopeLambda = (ScopeLambda) remembered;
        // The holder is run on every composition, not only when created. The str and i parameters
        // are not read.
        scopeLambda.run(0, composer);
        return scopeLambda;
    }

    /**
     * Draws a small pill with a state label taken from the entry's readOnly and locked flags. It
     * is a restartable composable: it may skip entirely when its input is reported unchanged.
     */
    public static final void MountBadge(ModelEntry2 modelEntry2, Composer composer, int i) {
        composer.startRestartGroup(-654380869);
        // The changed mask gives each parameter three bits, starting at bit 1, with bit 0 as the
        // force flag. When the caller's bits for modelEntry2 (mask 6) are 0, the instance is
        // compared here, setting 4 for different or 2 for same. The body is skipped only when
        // (mask & 3) == 2, meaning the value is the same and the call is not forced.
        if ((((i & 6) == 0 ? (composer.changedInstance(modelEntry2) ? 4 : 2) | i : i) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Pair pair;
            // Each branch opens its own replace group so that switching between the three labels
            // swaps the group cleanly. The same Pair shape is produced in every case. Only the
            // first branch that matches runs, so when readOnly is false the first label is used
            // whatever locked holds.
            if (!modelEntry2.readOnly) {
                composer.startReplaceGroup(594403862);
                String text = AppUiHelpers.stringResource(R.string.mount_badge_readonly, composer);
                pair = new Pair(text, new Color2(AppUtilsKt2.shiftToHighBits(4294861835L)));
                composer.endReplaceGroup();
            } else if (!modelEntry2.locked) {
                composer.startReplaceGroup(594407060);
                String text = AppUiHelpers.stringResource(R.string.mount_badge_locked, composer);
                pair = new Pair(text, new Color2(AppUtilsKt2.shiftToHighBits(4287117807L)));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(594409648);
                String text = AppUiHelpers.stringResource(R.string.mount_badge_rw, composer);
                pair = new Pair(text, new Color2(AppUtilsKt2.shiftToHighBits(4282425387L)));
                composer.endReplaceGroup();
            }
            String label = (String) pair.getFirst();
            long color = ((Color2) pair.getSecond()).value;
            // One colour drives both the content and the surface. The background is the same
            // colour at 12% alpha on an 8-unit rounded shape, and the label is drawn through a
            // composable lambda.
            ShadowedSurface.Surface(null, CornerRadii.uniform(8), Color2.withAlpha(color, 0.12f), color, 0.0f, 0.0f, null, ActionParser.composableLambda(-276031424, new ComposableTextLambda(label, 24), composer), composer, 12582912, 113);
        }
        // A non-null scope means this function read state that can change. BadgeUpdate is
        // registered so the runtime can call it again with the same entry and changed mask.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BadgeUpdate(modelEntry2, i, 1));
        }
    }

    /**
     * Shows a modal bottom sheet for a picked image. It holds the editable name and a boolean
     * option as local state and passes the uri, the two states and both callbacks to the sheet
     * content. thunk serves as the dismiss callback, and function2 is forwarded to the content for
     * the confirm path.
     */
    public static final void ImagePreview(Uri uri, String str, Thunk thunk, Function2 function2, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(1686767388);
        // Each parameter's slot is filled only when the caller left it uncertain: uri at bits 1-3,
        // str at bits 4-6, thunk at bits 7-9 and function2 at bits 10-12. Values are 2 or 4
        // shifted into that slot.
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(uri) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(thunk) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(function2) ? 2048 : 1024;
        }
        // 1171 selects the force bit plus the low bit of each of the four slots, and 1170 = 2 + 16
        // + 128 + 1024 requires every slot to read same or static with no force. Only then is the
        // body skipped.
        if ((i2 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SheetState sheetState = ModalSheetHost.rememberSheetState(6, 2, composer, null, true);
            composer.startReplaceGroup(697966372);
            Object remembered = composer.rememberedValue();
            AppServices3 appServices3 = ThemeDefaults2.defaultSpacing;
            // nameState is seeded from str only once. Later recompositions with a different str
            // keep what the user has typed.
            if (remembered == appServices3) {
                remembered = ComposeSupport.mutableStateOf(str);
                composer.updateRememberedValue(remembered);
            }
            MutableState nameState = (MutableState) remembered;
            // The second remembered slot is read through the group helper with its own key. It
            // starts as true.
            Object remembered2 = GroupHelpers.nextRememberedValue(697968381, composer, false);
            if (remembered2 == appServices3) {
                remembered2 = ComposeSupport.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(remembered2);
            }
            MutableState flagState = (MutableState) remembered2;
            composer.endReplaceGroup();
            // (i2 >> 6) & 14 moves thunk's slot from bits 7-9 down to bits 1-3, where the sheet
            // expects its first argument. Example: a static thunk (384) becomes 6.
            ModalSheetHost.ModalBottomSheet(thunk, null, sheetState, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null, ActionParser.composableLambda(643900729, new SettingsLambda(uri, nameState, flagState, thunk, function2, 14), composer), composer, (i2 >> 6) & 14, 384, 4090);
        }
        // ImagePreviewUpdate replays this call with the same four arguments and the original
        // changed mask i.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ImagePreviewUpdate(uri, str, thunk, function2, i, 12));
        }
    }

    /**
     * Draws a full-width clickable surface that runs thunk when tapped. The surface colour comes
     * from the current colour scheme's container role, and the content is the shared
     * actionButtonContent.
     */
    public static final void ActionButton(Thunk thunk, Composer composer, int i) {
        composer.startRestartGroup(1794633938);
        // There is one parameter, so the skip test only needs thunk's slot and the force bit.
        if ((((i & 6) == 0 ? (composer.changedInstance(thunk) ? 4 : 2) | i : i) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long color = ColorRoles.surfaceContainer((ColorScheme) composer.consume(ColorLocal.localColors));
            Modifier padded = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16, 0.0f, 2);
            float bottom;
            // The same 12 serves as the bottom padding and the corner radius, so the spacing below
            // matches the rounding. The value is chained through a temporary.
            float radius = bottom = 12;
            // Order matters: padding is applied before clip and click, so the gap below the
            // surface is not clickable and not shaded.
            ShadowedSurface.Surface(UiCalls.clickable(ComposeUtils.clip(UiCalls.padding(padded, 0.0f, 0.0f, 0.0f, bottom, 7), CornerRadii.uniform(radius)), false, null, thunk, 15), null, color, 0L, 0.0f, 0.0f, null, ComposableSingletons.actionButtonContent, composer, 12582912, 122);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionLambdaUpdate(i, 10, thunk));
        }
    }

    /**
     * Builds a chat request through the data source after checking that the list arguments and
     * thinking level are present. systemPrompt and temperature may be null because they are not
     * checked.
     */
    public static ChatRequest chatWithTools(DataSource2 dataSource2, List messages, String systemPrompt, int maxTokens, Double temperature, List imageParts, List tools, ThinkingLevel thinkingLevel) {
        AppUtilsKt2.checkParameterNotNull(messages, "messages");
        AppUtilsKt2.checkParameterNotNull(imageParts, "imageParts");
        AppUtilsKt2.checkParameterNotNull(tools, "tools");
        AppUtilsKt2.checkParameterNotNull(thinkingLevel, "thinkingLevel");
        // The thinking level is passed as the result of dataSource2.copyState rather than as the
        // raw value.
        return dataSource2.buildPlan(messages, systemPrompt, maxTokens, temperature, imageParts, tools, dataSource2.copyState(thinkingLevel));
    }

    /**
     * Shows a dialog for typing a folder path and an optional display name. Its confirm content
     * receives the derived name, a validity flag and the path state. thunk dismisses the dialog,
     * and function2 is forwarded to the confirm content.
     */
    public static final void PathInputDialog(Thunk thunk, Function2 function2, Composer composer, int i) {
        int i1;
        composer.startRestartGroup(100150924);
        if ((i & 6) == 0) {
            i1 = (composer.changedInstance(thunk) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        int i2 = (i & 48) == 0 ? i1 | (composer.changedInstance(function2) ? 32 : 16) : i1;
        // 19 covers the force bit and the low bit of the first two slots, and 18 = 2 + 16 means
        // both are same or static with no force.
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Both text fields start empty and are remembered across recompositions, so typed text
            // survives while the dialog stays in composition.
            composer.startReplaceGroup(595732008);
            Object remembered = composer.rememberedValue();
            AppServices3 appServices3 = ThemeDefaults2.defaultSpacing;
            if (remembered == appServices3) {
                remembered = ComposeSupport.mutableStateOf("");
                composer.updateRememberedValue(remembered);
            }
            MutableState nameState = (MutableState) remembered;
            Object remembered2 = GroupHelpers.nextRememberedValue(595733544, composer, false);
            if (remembered2 == appServices3) {
                remembered2 = ComposeSupport.mutableStateOf("");
                composer.updateRememberedValue(remembered2);
            }
            MutableState pathState = (MutableState) remembered2;
            composer.endReplaceGroup();
            // The display name is the trimmed name field. When that is empty it falls back to what
            // StringUtils.afterLast returns for '/' on the trimmed path.
            String string = StringUtils.trim((String) nameState.getValue()).toString();
            if (string.length() == 0) {
                String stringTrim = StringUtils.trim((String) pathState.getValue()).toString();
                string = StringUtils.afterLast('/', stringTrim, stringTrim);
            }
            // Input is valid only when the trimmed path starts with "/" and the chosen name passes
            // isSafeFileName. Example: path "sdcard/Music" fails whatever the name is, because it
            // is not absolute.
            boolean z = StringUtils2.startsWith(StringUtils.trim((String) pathState.getValue()).toString(), "/", false) && isSafeFileName(string);
            // The confirm lambda gets the derived name and validity flag, so it can stay disabled
            // or act on the computed values. The text lambda holds both field states so the fields
            // can edit them.
            Button2.Button(thunk, ActionParser.composableLambda(-1349032636, new UpdateContent(function2, string, z, pathState, 5), composer), null, ActionParser.composableLambda(-1778690942, new DialogAction(thunk, 3), composer), null, ComposableSingletons.pathDialogTitle, ActionParser.composableLambda(1871788895, new ChatActionHandler(3, pathState, nameState), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, (i2 & 14) | 0x1b0c30, 0, 16276);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Replays this dialog with the same callbacks and changed mask on recomposition.
            scope.updateScope(new ScopeUpdate(thunk, function2, i, 0));
        }
    }

    /**
     * Shows the empty-state column: the shared-folder icon at size 48, a title and a grey
     * subtitle, centred inside 32 units of padding over the full screen. Its only parameter is the
     * changed mask, so it can skip whenever the call is not forced.
     */
    public static final void EmptyFoldersState(int i, Composer composer) {
        composer.startRestartGroup(1360990848);
        // i == 0 means no force bit and nothing else to compare. A skipping composer can then
        // leave the whole group as it was.
        if (i == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = Modifier.Companion;
            Modifier padded = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), 32);
            // The column places children centred on both axes. The 54 mask marks both alignment
            // arguments as static.
            MeasureResult measurePolicy = ColumnHelper.measurePolicy(AlignmentValues.Center, LayoutTokens.StartHorizontally, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, padded);
            ComposeHelpers.Companion.getClass();
            Function0 nodeMetadata = ComposeNodeSetters.constructor;
            // Layout node emission: startNode, then either create a node on first insertion or
            // reuse the existing one, then apply the setters. Each startNode must be matched by
            // endNode, or the slot table is left unbalanced.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeMetadata);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
            Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            // The compound key hash is written only on insertion or when it differs from the
            // stored one. This avoids a node update on every recomposition.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtils.applyCompoundKeyHash(hashCode, composer, hashCode, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
            // The icon comes from the lazily cached vector, so repeated recompositions share one
            // instance.
            TextLayoutKey icon = getFolderSharedIcon();
            long iconColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.localColors));
            PreferenceTextKt.PreferenceText(icon, null, UiCalls.size(modifier, 48), iconColor, composer, 432, 0);
            String title = StringBuilders.stringResource(modifier, 12, composer, R.string.mount_folders_empty_title, composer);
            com.priviren.app.compose.UiText.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(LocalColorScheme.localTypography)).getTitleMedium(), composer, 0, 0, 65534);
            String subtitle = StringBuilders.stringResource(modifier, 4, composer, R.string.mount_folders_empty_subtitle, composer);
            TextStyle subtitleStyle = ((Typography) composer.consume(LocalColorScheme.localTypography)).getBodyMedium();
            com.priviren.app.compose.UiText.Text(subtitle, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.localColors)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530);
            // Closes the column node opened above. This has to happen before the restart group
            // ends.
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableDispatch(i, 13));
        }
    }

    // SlotContainer: moved to MountUiLibraryCopies.java (foundation FlowRow)

    public static Map wrapEnumMap(EnumMap enumMap, Projection projection) {
        // Returns an EnumMapWrapper over the given map and projection without copying entries.
        return new EnumMapWrapper(enumMap, projection);
    }

    // ClipScrollContainer: moved to MountUiLibraryCopies.java (foundation FlowRow with its overflow)

    public static final void ProgressIndicator(int i, Composer composer) {
        // Shows a full-width surface in the surface-variant colour, rounded with radius 12,
        // holding the shared progress content. Like EmptyFoldersState, it skips whenever it is not
        // forced.
        composer.startRestartGroup(-1166289482);
        if (i == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long color = ColorRoles.surfaceVariant((ColorScheme) composer.consume(ColorLocal.localColors));
            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float radius = 12;
            // radius is used both as the padding argument and as the clip radius. Changing it
            // moves both together.
            ShadowedSurface.Surface(ComposeUtils.clip(UiCalls.padding(fullWidth, 16, radius), CornerRadii.uniform(radius)), null, color, 0L, 0.0f, 0.0f, null, ComposableSingletons.progressContent, composer, 12582912, 122);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableDispatch(i, 12));
        }
    }

    /**
     * Shows the folder section header as a row: a semibold title on the left, a weighted spacer,
     * and a monospace "count / 10" counter on the right. When z is true the counter is drawn in a
     * fixed highlight colour instead of the on-surface-variant role.
     */
    public static final void FolderCountHeader(int i, boolean z, Composer composer, int i2) {
        int i3;
        composer.startRestartGroup(-1970240454);
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(i) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        // Combines the slots for i (bits 1-3) and z (bits 4-6). The body is skipped only when both
        // read same or static and the force bit is clear.
        if ((((i2 & 48) == 0 ? i3 | (composer.changed(z) ? 32 : 16) : i3) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier padded = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 20, 8);
            MeasurePolicy rowPolicy = RememberHelper.measurePolicy(AlignmentValues.Start, LayoutTokens.CenterVertically, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, padded);
            ComposeHelpers.Companion.getClass();
            Function0 nodeMetadata = ComposeNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeMetadata);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
            Updater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
            Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtils.applyCompoundKeyHash(hashCode, composer, hashCode, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
            String title = Alignment.stringResourceOf(AppUiHelpers.stringResource(R.string.mount_folders_title, composer), composer, 0);
            TextStyle titleStyle = ((Typography) composer.consume(LocalColorScheme.localTypography)).getLabelSmall();
            com.priviren.app.compose.UiText.Text(title, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.localColors)), 0L, null, FontWeights.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65498);
            // A layout weight must be positive. Weight 1 with fill true makes the spacer take all
            // width the title and counter leave, pushing the counter to the right edge.
            if (!(1.0F > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero");
            }
            LayoutFactory.spacer(composer, new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true));
            // The limit 10 is written into the text, and MountScreen treats 10 entries as its
            // limit. Example: i = 7 shows "7 / 10".
            String count = i + " / 10";
            TextStyle countStyle = ((Typography) composer.consume(LocalColorScheme.localTypography)).getLabelSmall();
            composer.startReplaceGroup(1549485190);
            // The replace group wraps this choice because the else branch reads the colour scheme,
            // which the runtime treats as a composition read.
            long color = z ? AppUtilsKt2.shiftToHighBits(4294861835L) : ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.localColors));
            composer.endReplaceGroup();
            com.priviren.app.compose.UiText.Text(count, null, color, 0L, null, null, FontFamilies.monospace, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composer, 0, 0, 65466);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CountHeaderUpdate(i, i2, z));
        }
    }

    /**
     * Shows a column of memory entries. Each row shows a one-paragraph summary, a source tag, a
     * version label and, for revised entries, a revert action. Nothing is emitted for an empty
     * list. z disables revert, str names the entry whose revert is in the force state, and
     * function2 receives the revert request.
     */
    public static final void MemoryEntryList(List list, boolean z, String str, Function2 function2, Composer composer, int i) {
        int i2;
        AppUtilsKt2.checkParameterNotNull(list, "entries");
        AppUtilsKt2.checkParameterNotNull(function2, "onRevert");
        composer.startRestartGroup(-1550577484);
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(list) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(str) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(function2) ? 2048 : 1024;
        }
        // 1171 and 1170 test the force bit and the four parameter slots together. The body is
        // skipped only when all four are same or static.
        if ((i2 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The empty case closes the restart group itself and registers its restart block
            // before returning. The normal end of the method is never reached on this path, and
            // returning without ending the group would unbalance it.
            if (list.isEmpty()) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new ListUpdate(list, z, str, function2, i, 0));
                }
                return;
            }
            Modifier modifier = Modifier.Companion;
            Modifier modifier2R = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, 10, 0.0f, 0.0f, 13);
            MeasureResult columnPolicy = ColumnHelper.measurePolicy(AlignmentValues.Top, LayoutTokens.CenterHorizontally, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, modifier2R);
            ComposeHelpers.Companion.getClass();
            Function0 nodeMetadata = ComposeNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeMetadata);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
            Updater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
            Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtils.applyCompoundKeyHash(hashCode, composer, hashCode, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
            // The heading carries the entry count as its format argument. Example: three entries
            // give the title string with 3 filled in.
            String heading = AppUiHelpers.stringResourceWith(R.string.memory_entries_title, new Object[]{list.size()}, composer);
            TextStyle headingStyle = ((Typography) composer.consume(LocalColorScheme.localTypography)).getLabelLarge();
            com.priviren.app.compose.UiText.Text(heading, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.localColors)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 0, 0, 65530);
            float spacing = 4;
            LayoutFactory.spacer(composer, UiCalls.height(modifier, spacing));
            composer.startReplaceGroup(363030706);
            // Every entry emits the same nested node structure: an outer row holding a weighted
            // text column (summary line and a tag and version row), then an optional revert label.
            // startNode and endNode calls must stay paired per entry.
            for (MemoryEntryEntity memoryEntryEntity : (List<MemoryEntryEntity>) list) {
                StringBuilder builder = new StringBuilder();
                String section = memoryEntryEntity.getSection();
                // A blank section is treated like a missing one, so only non-blank sections get
                // the " · " prefix.
                if (section != null) {
                    if (StringUtils.isBlank(section)) {
                        section = null;
                    }
                    if (section != null) {
                        builder.append(section);
                        builder.append(" \u00b7 ");
                    }
                }
                String text = memoryEntryEntity.getText();
                // All whitespace runs, including newlines, become one space before trimming.
                // Example: section "prefs" with text " likes\n  tea " gives "prefs · likes tea".
                String collapsed = StringBuilders.whitespaceMatcher("\\s+", "compile(...)", text, "input", text).replaceAll(" ");
                AppUtilsKt2.requireNonNullNamed(collapsed, "replaceAll(...)");
                // The summary is shown in at most two lines.
                String summary = builder.append(StringUtils.trim(collapsed).toString()).toString();
                Modifier rowModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, spacing, 1);
                Alignment.Vertical centerVertically = LayoutTokens.CenterVertically;
                MeasurePolicy rowPolicy = RememberHelper.measurePolicy(AlignmentValues.Start, centerVertically, composer, 48);
                int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
                Modifier materialized1 = ComposeUtils.materializeModifier(composer, rowModifier);
                ComposeHelpers.Companion.getClass();
                Function0 rowMetadata = ComposeNodeSetters.constructor;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(rowMetadata);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                Updater.set(composer, setMeasurePolicy, rowPolicy);
                Function2 setLocalMap = ComposeNodeSetters.setLocalMap;
                Updater.set(composer, setLocalMap, localMap1);
                Function2 setHash = ComposeNodeSetters.setCompositeKeyHash;
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode1)) {
                    ComposerUtils.applyCompoundKeyHash(hashCode1, composer, hashCode1, setHash);
                }
                Function2 setModifier = ComposeNodeSetters.setModifier;
                Updater.set(composer, setModifier, materialized1);
                if (!(1.0F > 0.0)) {
                    Preconditions.illegalArgument("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill lets the text column take the row width left beside the
                // revert label.
                LayoutWeightElement element = new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true);
                MeasureResult textColumnPolicy = ColumnHelper.measurePolicy(AlignmentValues.Top, LayoutTokens.CenterHorizontally, composer, 0);
                int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposeUtils.materializeModifier(composer, element);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(rowMetadata);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setMeasurePolicy, textColumnPolicy);
                Updater.set(composer, setLocalMap, localMap2);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode2)) {
                    ComposerUtils.applyCompoundKeyHash(hashCode2, composer, hashCode2, setHash);
                }
                Updater.set(composer, setModifier, materialized2);
                // Summary text in the small body style. The 3120 second mask marks the overflow
                // and line arguments as static.
                com.priviren.app.compose.UiText.Text(summary, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, CardColors.typography(composer).bodySmall, composer, 0, 3120, 55294);
                MeasurePolicy metaRowPolicy = RememberHelper.measurePolicy(AlignmentValues.Start, centerVertically, composer, 48);
                int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier materialized3 = ComposeUtils.materializeModifier(composer, modifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(rowMetadata);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setMeasurePolicy, metaRowPolicy);
                Updater.set(composer, setLocalMap, localMap3);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode3)) {
                    ComposerUtils.applyCompoundKeyHash(hashCode3, composer, hashCode3, setHash);
                }
                Updater.set(composer, setModifier, materialized3);
                String sourceKind = memoryEntryEntity.getSourceKind();
                // Known source kinds are replaced by fixed display labels. Any value outside the
                // seven cases falls through unchanged and is shown as stored.
                switch (sourceKind) {
                    case "legacy":
                        sourceKind = "\u65e7\u6570\u636e";
                        break;
                    case "rollback":
                        sourceKind = "\u64a4\u9500";
                        break;
                    case "task":
                        sourceKind = "\u4efb\u52a1";
                        break;
                    case "tool":
                        sourceKind = "\u5de5\u5177\u8c03\u7528";
                        break;
                    case "user":
                        sourceKind = "\u7528\u6237";
                        break;
                    case "message":
                        sourceKind = "\u6d88\u606f";
                        break;
                    case "session":
                        sourceKind = "\u4f1a\u8bdd";
                        break;
                    // Unknown kinds keep the raw string, so a new source kind shows up verbatim
                    // rather than failing.
                    default:
                        break;
                }
                TextStyle tagStyle = CardColors.typography(composer).labelSmall;
                long tagColor = CardColors.colors(composer).primary;
                com.priviren.app.compose.UiText.Text(sourceKind, UiCalls.padding(UiCalls.background(ComposeUtils.clip(modifier, CornerRadii.uniform(spacing)), Color2.withAlpha(CardColors.colors(composer).primary, 0.1f), ActionParser.shape), 5, 1), tagColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tagStyle, composer, 0, 0, 65528);
                LayoutFactory.spacer(composer, UiCalls.padding(modifier, 3, 0.0f, 2));
                String version = AppUiHelpers.stringResourceWith(R.string.memory_entry_version, new Object[]{memoryEntryEntity.getRevision()}, composer);
                TextStyle versionStyle = CardColors.typography(composer).labelSmall;
                com.priviren.app.compose.UiText.Text(version, null, CardColors.colors(composer).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, versionStyle, composer, 0, 0, 65530);
                composer.endNode();
                composer.endNode();
                composer.startReplaceGroup(-1898833028);
                // Revert is offered only after the first revision. An entry at revision 1 has no
                // earlier state to return to.
                if (memoryEntryEntity.getRevision() > 1) {
                    // An entry whose id equals str is in the force state. It shows the
                    // force-revert label in the error colour, and its RevertAction is created with
                    // the force flag set.
                    boolean pendingForce = AppUtilsKt2.objectsEqual(str, memoryEntryEntity.getId());
                    String revertLabel = AppUiHelpers.stringResource(pendingForce ? R.string.memory_entry_force_revert : R.string.memory_entry_revert, composer);
                    TextStyle revertStyle = CardColors.typography(composer).labelLarge;
                    long revertColor;
                    if (pendingForce) {
                        composer.startReplaceGroup(1266099888);
                        revertColor = CardColors.colors(composer).error;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1266192206);
                        revertColor = CardColors.colors(composer).primary;
                        composer.endReplaceGroup();
                    }
                    // All revert labels are disabled while z is true.
                    boolean enabled = !z;
                    composer.startReplaceGroup(-1898811690);
                    // The click action is rebuilt when function2's slot reports different (mask
                    // 0x1c00 equal to 2048), or when the entry or the force flag changed.
                    // Otherwise the remembered action is reused.
                    boolean revertChanged = (i2 & 0x1c00) == 2048 | composer.changed(memoryEntryEntity) | composer.changed(pendingForce);
                    Object remembered = composer.rememberedValue();
                    if (revertChanged || remembered == ThemeDefaults2.defaultSpacing) {
                        remembered = new RevertAction(function2, memoryEntryEntity, pendingForce);
                        composer.updateRememberedValue(remembered);
                    }
                    Thunk onRevertClick = (Thunk) remembered;
                    composer.endReplaceGroup();
                    com.priviren.app.compose.UiText.Text(revertLabel, UiCalls.padding(UiCalls.clickable(modifier, enabled, null, onRevertClick, 14), 6, spacing), revertColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, revertStyle, composer, 0, 0, 65528);
                }
                composer.endReplaceGroup();
                // Closes this entry's outer row. The text column and the tag and version row were
                // closed before the revert group.
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scopeStateT2 = composer.endRestartGroup();
        if (scopeStateT2 != null) {
            // Tag 1 is the restart block after a full body, while the empty-list path registers
            // tag 0.
            scopeStateT2.updateScope(new ListUpdate(list, z, str, function2, i, 1));
        }
    }

    /**
     * Shows str as a small grey line under 4 units of top padding, or nothing when str is null or
     * blank. The modifier2 argument is not used for layout: the text always uses
     * Modifier.Companion.
     */
    public static final void OptionalText(String str, Modifier modifier2, Composer composer, int i) {
        Modifier modifier22;
        composer.startRestartGroup(2133025391);
        // OR-ing 48 marks the modifier slot as static, so only str's slot can stop skipping.
        int i3 = ((i & 6) == 0 ? (composer.changed(str) ? 4 : 2) | i : i) | 48;
        // Example: str reported same gives slot bits 2, and 2 | 48 = 50. Then 50 & 19 = 18, so the
        // body is skipped when the composer allows it.
        if ((i3 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier22 = modifier2;
        } else {
            Modifier modifier = Modifier.Companion;
            // Blank text ends the restart group early and registers its own restart block before
            // returning, keeping the group balanced.
            if (str == null || StringUtils.isBlank(str)) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new OptionalTextUpdate(str, modifier, i, 6));
                }
                return;
            }
            TextStyle style = ((Typography) composer.consume(LocalColorScheme.localTypography)).getLabelSmall();
            long color = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.localColors));
            // i3 & 14 forwards str's slot so the text composable can skip on its own.
            com.priviren.app.compose.UiText.Text(str, UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, 4, 0.0f, 0.0f, 13), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, i3 & 14, 0, 65528);
            modifier22 = modifier;
        }
        ScopeUpdateScope scopeStateT2 = composer.endRestartGroup();
        if (scopeStateT2 != null) {
            scopeStateT2.updateScope(new OptionalTextUpdate(str, modifier22, i, 7));
        }
    }

    /**
     * Shows a memory entry list followed by an optional note. It forwards the entries, z, str and
     * function2 to MemoryEntryList and str2 to OptionalText.
     */
    public static final void MemoryEntriesSection(List list, boolean z, String str, String str2, Function2 function2, Composer composer, int i) {
        int i2;
        AppUtilsKt2.checkParameterNotNull(list, "entries");
        AppUtilsKt2.checkParameterNotNull(function2, "onRevert");
        composer.startRestartGroup(1137328792);
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(list) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(str) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(str2) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changedInstance(function2) ? 16384 : 8192;
        }
        // 9363 and 9362 extend the skip test to five slots, up to bits 13-15. 9362 = 2 + 16 + 128
        // + 1024 + 8192.
        if ((i2 & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // MemoryEntryList has no str2 parameter, so function2's slot moves down one slot. (i2
            // & 1022) keeps the first three slots, and (i2 >> 3) & 7168 moves bits 13-15 to bits
            // 10-12.
            MemoryEntryList(list, z, str, function2, composer, (i2 & 1022) | ((i2 >> 3) & 7168));
            // (i2 >> 9) & 14 moves str2's slot from bits 10-12 to bits 1-3, the position of
            // OptionalText's first parameter.
            OptionalText(str2, null, composer, (i2 >> 9) & 14);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EntriesUpdate(list, z, str, str2, function2, i));
        }
    }

    /**
     * Shows one mount as a clickable row: a fixed-colour mount icon, then a column with the name
     * and badge on one line, the mount path, and the source path. Tapping anywhere on the row runs
     * thunk.
     */
    public static final void MountRow(ModelEntry2 modelEntry2, Thunk thunk, Composer composer, int i) {
        int i1;
        composer.startRestartGroup(505653041);
        if ((i & 6) == 0) {
            i1 = (composer.changedInstance(modelEntry2) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        int i2 = (i & 48) == 0 ? i1 | (composer.changedInstance(thunk) ? 32 : 16) : i1;
        // Both slots, entry and click action, must read same or static with no force for the row
        // to skip.
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier2 = Modifier.Companion;
            // Click is applied before padding, so the padded area is clickable too.
            Modifier modifier2E = UiCalls.clickable(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier2, 1.0f), false, null, thunk, 15);
            float gap = 12;
            Modifier modifier2O = UiCalls.padding(modifier2E, 16, gap);
            Alignment.Vertical centerVertically = LayoutTokens.CenterVertically;
            MeasurePolicy rowPolicy = RememberHelper.measurePolicy(AlignmentValues.Start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, modifier2O);
            ComposeHelpers.Companion.getClass();
            Function0 nodeMetadata = ComposeNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeMetadata);
            } else {
                composer.useNode();
            }
            Function2 nodeSetter = ComposeNodeSetters.setMeasurePolicy;
            Updater.set(composer, nodeSetter, rowPolicy);
            Function2 setLocalMap = ComposeNodeSetters.setLocalMap;
            Updater.set(composer, setLocalMap, localMap);
            Function2 nodeSetter2 = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtils.applyCompoundKeyHash(hashCode, composer, hashCode, nodeSetter2);
            }
            Function2 nodeSetter3 = ComposeNodeSetters.setModifier;
            Updater.set(composer, nodeSetter3, materialized);
            LayoutWeightModifier q51 = LayoutWeightModifier.INSTANCE;
            TextLayoutKey icon = IconCache.mountIcon();
            long iconColor = AppUtilsKt2.shiftToHighBits(4280182517L);
            PreferenceTextKt.PreferenceText(icon, null, UiCalls.size(modifier2, 28), iconColor, composer, 3504, 0);
            LayoutFactory.spacer(composer, UiCalls.width(modifier2, gap));
            // The weight transform gives the text column the space left beside the icon.
            Modifier modifier2Transform = q51.transform(modifier2, true);
            MeasureResult columnPolicy = ColumnHelper.measurePolicy(AlignmentValues.Top, LayoutTokens.CenterHorizontally, composer, 0);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposeUtils.materializeModifier(composer, modifier2Transform);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeMetadata);
            } else {
                composer.useNode();
            }
            Updater.set(composer, nodeSetter, columnPolicy);
            Updater.set(composer, setLocalMap, localMap2);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode2)) {
                ComposerUtils.applyCompoundKeyHash(hashCode2, composer, hashCode2, nodeSetter2);
            }
            Updater.set(composer, nodeSetter3, materialized2);
            MeasurePolicy titleRowPolicy = RememberHelper.measurePolicy(AlignmentValues.Start, centerVertically, composer, 48);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposeUtils.materializeModifier(composer, modifier2);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeMetadata);
            } else {
                composer.useNode();
            }
            Updater.set(composer, nodeSetter, titleRowPolicy);
            Updater.set(composer, setLocalMap, localMap3);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode3)) {
                ComposerUtils.applyCompoundKeyHash(hashCode3, composer, hashCode3, nodeSetter2);
            }
            Updater.set(composer, nodeSetter3, materialized3);
            String name = modelEntry2.name;
            TextStyle textStyle = ((Typography) composer.consume(LocalColorScheme.localTypography)).getBodyLarge();
            FontWeights titleWeight = FontWeights.SemiBold;
            // The name takes the remaining title-row space with fill off, and is shown on one line
            // at most. This leaves room for the badge after the spacer.
            com.priviren.app.compose.UiText.Text(name, q51.transform(modifier2, false), 0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 196608, 3120, 55260);
            LayoutFactory.spacer(composer, UiCalls.width(modifier2, 8));
            // i2 & 14 forwards the entry's slot, so the badge can skip when the entry is the same.
            MountBadge(modelEntry2, composer, i2 & 14);
            composer.endNode();
            // The mount path shown is always the fixed prefix plus the entry name. Example: name
            // "docs" shows "/var/aether/mounts/docs".
            String str = "/var/aether/mounts/" + modelEntry2.name;
            TextStyle pathStyle = ((Typography) composer.consume(LocalColorScheme.localTypography)).getBodySmall();
            com.priviren.app.compose.UiText.Text(str, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.localColors)), 0L, null, null, FontFamilies.monospace, 0L, null, null, 0L, 2, false, 1, 0, null, pathStyle, composer, 0, 3120, 55226);
            composer.startReplaceGroup(-18830203);
            String path = modelEntry2.path;
            // An empty source path is shown as the path-unavailable resource instead of a bare
            // arrow.
            String str2 = path.length() == 0 ? AppUiHelpers.stringResource(R.string.mount_path_unavailable, composer) : path;
            composer.endReplaceGroup();
            String source = "\u2190 " + str2;
            TextStyle sourceStyle = ((Typography) composer.consume(LocalColorScheme.localTypography)).getLabelSmall();
            com.priviren.app.compose.UiText.Text(source, null, ColorRoles.outline((ColorScheme) composer.consume(ColorLocal.localColors)), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, sourceStyle, composer, 0, 3120, 55290);
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MountRowUpdate(i, 28, modelEntry2, thunk));
        }
    }

    /**
     * Top-level mount screen. It holds local dialog and picker state, watches storage access
     * through a lifecycle effect, sets up launchers for the permission request and the picker, and
     * draws a scaffold with a top bar and the mount list. Depending on that state it stacks the
     * picked-image sheet, an error dialog, the quick-mount sheet and a permission dialog on top.
     * store, onBack and onMountClick must be non-null.
     */
    public static final void MountScreen(MountStore mountStore, Thunk thunk, UnaryFunction onMountClick, Composer composer, int i) {
        int i2;
        AppUtilsKt2.checkParameterNotNull(mountStore, "store");
        AppUtilsKt2.checkParameterNotNull(thunk, "onBack");
        AppUtilsKt2.checkParameterNotNull(onMountClick, "onMountClick");
        composer.startRestartGroup(1769861514);
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(mountStore) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(thunk) ? 32 : 16;
        }
        if ((((i & 384) == 0 ? i2 | (composer.changedInstance(onMountClick) ? 256 : 128) : i2) & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Context is read from the composition, so the lambdas keyed on it are rebuilt if the
            // hosting context changes.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object remembered = composer.rememberedValue();
            AppServices3 appServices3 = ThemeDefaults2.defaultSpacing;
            if (remembered == appServices3) {
                // One coroutine scope is kept for the screen's time in composition. Work launched
                // from dialogs and callbacks runs in it.
                remembered = ComposeCoroutines.rememberCoroutineScope(composer);
                composer.updateRememberedValue(remembered);
            }
            CoroutineScope coroutineScope = (CoroutineScope) remembered;
            MutableState entriesState = ComposeSupport.rememberBoundState(mountStore.entries, composer);
            boolean z;
            // The limit flag is true from 10 entries on. Example: 9 gives false and 10 gives true.
            // It is handed to the top bar and the content lambda.
            if (((List) entriesState.getValue()).size() >= 10) {
                z = true;
            } else {
                z = false;
            }
            // All local states are created once inside one replace group and survive
            // recompositions: the picked uri, its name, the error text, the quick-mount sheet flag
            // and the permission dialog flag.
            composer.startReplaceGroup(-1430829269);
            Object rememberedUri = composer.rememberedValue();
            if (rememberedUri == appServices3) {
                rememberedUri = ComposeSupport.mutableStateOf(null);
                composer.updateRememberedValue(rememberedUri);
            }
            MutableState pickedUri = (MutableState) rememberedUri;
            Object rememberedName = GroupHelpers.nextRememberedValue(-1430827037, composer, false);
            if (rememberedName == appServices3) {
                rememberedName = ComposeSupport.mutableStateOf("");
                composer.updateRememberedValue(rememberedName);
            }
            State pickedName = (MutableState) rememberedName;
            Object rememberedError = GroupHelpers.nextRememberedValue(-1430825362, composer, false);
            if (rememberedError == appServices3) {
                rememberedError = ComposeSupport.mutableStateOf(null);
                composer.updateRememberedValue(rememberedError);
            }
            MutableState errorState = (MutableState) rememberedError;
            Object rememberedQuick = GroupHelpers.nextRememberedValue(-1430819034, composer, false);
            if (rememberedQuick == appServices3) {
                rememberedQuick = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedQuick);
            }
            MutableState quickMountState = (MutableState) rememberedQuick;
            Object rememberedPermission = GroupHelpers.nextRememberedValue(-1430810234, composer, false);
            if (rememberedPermission == appServices3) {
                rememberedPermission = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedPermission);
            }
            MutableState permissionDialogState = (MutableState) rememberedPermission;
            Object rememberedAccess = GroupHelpers.nextRememberedValue(-1430801347, composer, false);
            if (rememberedAccess == appServices3) {
                // accessState starts from a permission check made once, on first composition.
                // After that it is changed only through the callbacks that receive it.
                rememberedAccess = ComposeSupport.mutableStateOf(hasStoragePermission(context));
                composer.updateRememberedValue(rememberedAccess);
            }
            MutableState accessState = (MutableState) rememberedAccess;
            composer.endReplaceGroup();
            DataSource3 lifecycleOwner = (DataSource3) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            composer.startReplaceGroup(-1430796331);
            // The lifecycle effect is rebuilt when context or lifecycle owner changes. The effect
            // itself is keyed on the lifecycle owner, so its observer is disposed and registered
            // again for a new owner.
            boolean lifecycleChanged = composer.changedInstance(context) | composer.changedInstance(lifecycleOwner);
            Object rememberedObserver = composer.rememberedValue();
            if (lifecycleChanged || rememberedObserver == appServices3) {
                rememberedObserver = new LambdaDispatch2(lifecycleOwner, context, accessState, 22);
                composer.updateRememberedValue(rememberedObserver);
            }
            UnaryFunction lifecycleEffect = (UnaryFunction) rememberedObserver;
            composer.endReplaceGroup();
            ComposeCoroutines.DisposableEffect(lifecycleOwner, lifecycleEffect, composer);
            StateOptions stateOptions = new StateOptions(false, 6);
            composer.startReplaceGroup(-1430763332);
            // The permission result handler captures context, scope, store and accessState, and is
            // rebuilt when any of the first three changes.
            boolean permissionChanged = composer.changedInstance(context) | composer.changedInstance(coroutineScope) | composer.changedInstance(mountStore);
            Object rememberedPermissionResult = composer.rememberedValue();
            if (permissionChanged || rememberedPermissionResult == appServices3) {
                MountActionLambda onPermissionResult = new MountActionLambda(context, coroutineScope, accessState, mountStore, 16);
                composer.updateRememberedValue(onPermissionResult);
                rememberedPermissionResult = onPermissionResult;
            }
            UnaryFunction permissionCallback = (UnaryFunction) rememberedPermissionResult;
            composer.endReplaceGroup();
            // The launchers must be created on every composition in the same order. Each remembers
            // its registration by position in the composition.
            ManagedActivityResultLauncher permissionLauncher = Button2.rememberContextState(stateOptions, permissionCallback, composer, 0);
            StateOptions stateOptions2 = new StateOptions(2);
            composer.startReplaceGroup(-1430752962);
            boolean contextChanged = composer.changedInstance(context);
            Object rememberedPick = composer.rememberedValue();
            if (contextChanged || rememberedPick == appServices3) {
                // The picker callback writes the picked uri and name into the local states, which
                // opens the image sheet on the next composition.
                rememberedPick = new LambdaDispatch2(context, pickedUri, pickedName, 23);
                composer.updateRememberedValue(rememberedPick);
            }
            UnaryFunction pickCallback = (UnaryFunction) rememberedPick;
            composer.endReplaceGroup();
            ManagedActivityResultLauncher pickLauncher = Button2.rememberContextState(stateOptions2, pickCallback, composer, 0);
            // The top bar gets the back action, the limit flag and the quick-mount flag. The
            // content gets everything needed to list mounts and request access.
            ScaffoldHost.Scaffold(null, ActionParser.composableLambda(1197876558, new ContentLambda14(thunk, z, quickMountState), composer), null, null, null, 0, 0L, 0L, null, ActionParser.composableLambda(1421114713, new PaneContent(context, coroutineScope, permissionLauncher, z, entriesState, mountStore, onMountClick, accessState), composer), composer, 805306416, 509);
            Uri uri = (Uri) pickedUri.getValue();
            composer.startReplaceGroup(-1430488903);
            // The picked-image sheet is shown exactly while pickedUri holds a value. Dismissing
            // clears it, which removes the sheet.
            if (uri != null) {
                String str = (String) pickedName.getValue();
                composer.startReplaceGroup(-1430484545);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == appServices3) {
                    // The dismiss action captures only pickedUri, so it is remembered without
                    // keys.
                    rememberedDismiss = new SetTextAction(pickedUri, 8);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Thunk thunk2 = (Thunk) rememberedDismiss;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1430482534);
                // The confirm handler depends on the picked uri too, so picking another file
                // rebuilds it. It can record an error and clear the pick.
                boolean pickChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(mountStore) | composer.changedInstance(uri) | composer.changedInstance(context);
                Object rememberedConfirm = composer.rememberedValue();
                if (pickChanged || rememberedConfirm == appServices3) {
                    PickerCallbacks we = new PickerCallbacks(coroutineScope, mountStore, uri, context, errorState, pickedUri);
                    composer.updateRememberedValue(we);
                    rememberedConfirm = we;
                }
                Function2 function22 = (Function2) rememberedConfirm;
                composer.endReplaceGroup();
                // 384 marks the third argument, the remembered dismiss action, as static, letting
                // ImagePreview skip comparing it.
                ImagePreview(uri, str, thunk2, function22, composer, 384);
            }
            composer.endReplaceGroup();
            String str2 = (String) errorState.getValue();
            composer.startReplaceGroup(-1430470550);
            // A non-null error text opens an alert. Its dismiss action clears the error, which
            // closes the dialog.
            if (str2 != null) {
                composer.startReplaceGroup(-2047966378);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == appServices3) {
                    rememberedDismiss = new SetTextAction(errorState, 9);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Thunk thunk3 = (Thunk) rememberedDismiss;
                composer.endReplaceGroup();
                Button2.Button(thunk3, ActionParser.composableLambda(584114772, new MenuAction(errorState, 17), composer), null, null, null, null, ActionParser.composableLambda(-455710695, new ComposableTextLambda(str2, 25), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1572918, 0, 16316);
            }
            // The quick-mount sheet is shown while quickMountState is true.
            if ((Boolean) Strings.endAndRead(composer, false, -1430458780, quickMountState)) {
                composer.startReplaceGroup(-1430457954);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == appServices3) {
                    rememberedDismiss = new SetTextAction(quickMountState, 5);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Thunk thunk4 = (Thunk) rememberedDismiss;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1430455004);
                boolean quickChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(context) | composer.changedInstance(mountStore);
                Object rememberedPath = composer.rememberedValue();
                if (quickChanged || rememberedPath == appServices3) {
                    // This PickerCallbacks instance takes the quick-mount arguments, a different
                    // argument order from the picked-uri handler above.
                    PickerCallbacks we2 = new PickerCallbacks(coroutineScope, quickMountState, context, mountStore, accessState, errorState);
                    composer.updateRememberedValue(we2);
                    rememberedPath = we2;
                }
                Function2 function23 = (Function2) rememberedPath;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1430416389);
                boolean requestChanged = composer.changedInstance(context) | composer.changedInstance(permissionLauncher);
                Object rememberedRequest = composer.rememberedValue();
                if (requestChanged || rememberedRequest == appServices3) {
                    // The request action takes the sheet flag, context, permission launcher and
                    // permission dialog flag.
                    rememberedRequest = new CameraCaptureAction(quickMountState, context, permissionLauncher, permissionDialogState);
                    composer.updateRememberedValue(rememberedRequest);
                }
                Thunk thunk5 = (Thunk) rememberedRequest;
                composer.endReplaceGroup();
                // 6 marks the first argument, the remembered dismiss action, as static.
                QuickMountSection(thunk4, function23, thunk5, composer, 6);
            }
            composer.endReplaceGroup();
            // The permission dialog's confirm content is given the pick launcher and the dialog
            // flag. Dismissing clears the flag.
            if ((Boolean) permissionDialogState.getValue()) {
                composer.startReplaceGroup(-1430386561);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == appServices3) {
                    rememberedDismiss = new SetTextAction(permissionDialogState, 6);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Thunk thunk6 = (Thunk) rememberedDismiss;
                composer.endReplaceGroup();
                Button2.Button(thunk6, ActionParser.composableLambda(-1864074731, new ComposableContent2(pickLauncher, 23, permissionDialogState), composer), null, ActionParser.composableLambda(-1293802925, new MenuAction(permissionDialogState, 16), composer), null, ComposableSingletons.permissionDialogTitle, ComposableSingletons.permissionDialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0, 16276);
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // MountScreenUpdate replays the screen with the same store, callbacks and changed
            // mask.
            scope.updateScope(new MountScreenUpdate(mountStore, thunk, onMountClick, i, 24));
        }
    }

    /**
     * Shows a clickable row with a 24-unit icon in a fixed colour, a title, and an optional
     * monospace subtitle of one line at most. Tapping runs thunk.
     */
    public static final void InfoRow(TextLayoutKey textLayoutKey, String str, String str2, Thunk thunk, Composer composer, int i) {
        int i1;
        composer.startRestartGroup(-569844812);
        if ((i & 6) == 0) {
            i1 = (composer.changed(textLayoutKey) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 48) == 0) {
            i1 |= composer.changed(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i1 |= composer.changed(str2) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i1 |= composer.changedInstance(thunk) ? 2048 : 1024;
        }
        if ((i1 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
            float gap = 12;
            Modifier padded = UiCalls.padding(UiCalls.clickable(ComposeUtils.clip(fullWidth, CornerRadii.uniform(gap)), false, null, thunk, 15), 8, gap);
            MeasurePolicy rowPolicy = RememberHelper.measurePolicy(AlignmentValues.Start, LayoutTokens.CenterVertically, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, padded);
            ComposeHelpers.Companion.getClass();
            Function0 nodeMetadata = ComposeNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeMetadata);
            } else {
                composer.useNode();
            }
            Function2 nodeSetter = ComposeNodeSetters.setMeasurePolicy;
            Updater.set(composer, nodeSetter, rowPolicy);
            Function2 setLocalMap = ComposeNodeSetters.setLocalMap;
            Updater.set(composer, setLocalMap, localMap);
            Function2 nodeSetter2 = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtils.applyCompoundKeyHash(hashCode, composer, hashCode, nodeSetter2);
            }
            Function2 nodeSetter3 = ComposeNodeSetters.setModifier;
            Updater.set(composer, nodeSetter3, materialized);
            long iconColor = AppUtilsKt2.shiftToHighBits(4280182517L);
            // i1 & 0xe forwards the icon's slot. 0xdb0 marks the remaining icon arguments
            // (description, modifier and tint) as static.
            PreferenceTextKt.PreferenceText(textLayoutKey, null, UiCalls.size(modifier, 24), iconColor, composer, i1 & 0xe | 0xdb0, 0);
            LayoutFactory.spacer(composer, UiCalls.width(modifier, gap));
            if (!(1.0F > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero");
            }
            LayoutWeightElement element = new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true);
            MeasureResult columnPolicy = ColumnHelper.measurePolicy(AlignmentValues.Top, LayoutTokens.CenterHorizontally, composer, 0);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposeUtils.materializeModifier(composer, element);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeMetadata);
            } else {
                composer.useNode();
            }
            Updater.set(composer, nodeSetter, columnPolicy);
            Updater.set(composer, setLocalMap, localMap2);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode2)) {
                ComposerUtils.applyCompoundKeyHash(hashCode2, composer, hashCode2, nodeSetter2);
            }
            Updater.set(composer, nodeSetter3, materialized2);
            // (i1 >> 3) & 14 moves str's slot from bits 4-6 to bits 1-3 for the text composable.
            com.priviren.app.compose.UiText.Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(LocalColorScheme.localTypography)).getBodyLarge(), composer, (i1 >> 3) & 14, 0, 65534);
            composer.startReplaceGroup(1837330763);
            // A null subtitle emits nothing inside its replace group, so the row keeps only the
            // title.
            if (str2 != null) {
                TextStyle subtitleStyle = ((Typography) composer.consume(LocalColorScheme.localTypography)).getLabelSmall();
                com.priviren.app.compose.UiText.Text(str2, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.localColors)), 0L, null, null, FontFamilies.monospace, 0L, null, null, 0L, 2, false, 1, 0, null, subtitleStyle, composer, (i1 >> 6) & 14, 3120, 55226);
            }
            // Closes the subtitle replace group and both open nodes (the column and the row) in
            // one helper call.
            GroupHelpers.endGroups(composer, false, true, true);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ImagePreviewUpdate(textLayoutKey, str, str2, thunk, i, 13));
        }
    }

    /**
     * Quick-mount bottom sheet. It gathers the device's primary external storage path and any
     * removable volumes once, and passes them with function2 and thunk2 to the sheet content. A
     * boolean flag opens a custom path dialog on top. thunk dismisses the sheet.
     */
    public static final void QuickMountSection(Thunk thunk, Function2 function2, Thunk thunk2, Composer composer, int i) {
        int i1;
        composer.startRestartGroup(-925829433);
        if ((i & 6) == 0) {
            i1 = (composer.changedInstance(thunk) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 48) == 0) {
            i1 |= composer.changedInstance(function2) ? 32 : 16;
        }
        int i2 = (i & 384) == 0 ? i1 | (composer.changedInstance(thunk2) ? 256 : 128) : i1;
        if ((i2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            SheetState sheetState = ModalSheetHost.rememberSheetState(6, 2, composer, null, true);
            composer.startReplaceGroup(-1874769238);
            Object remembered = composer.rememberedValue();
            AppServices3 appServices3 = ThemeDefaults2.defaultSpacing;
            if (remembered == appServices3) {
                remembered = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState mutableState2 = (MutableState) remembered;
            // The external storage path is computed once and remembered. It is null when the
            // platform returns no directory.
            Object rememberedPath = GroupHelpers.nextRememberedValue(-1874767348, composer, false);
            if (rememberedPath == appServices3) {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                rememberedPath = externalStorageDirectory != null ? externalStorageDirectory.getAbsolutePath() : null;
                composer.updateRememberedValue(rememberedPath);
            }
            String str = (String) rememberedPath;
            // The volume list is built once per time in composition and not refreshed by
            // recomposition. A card inserted while the sheet is shown appears only after the sheet
            // is composed again.
            Object rememberedVolumes = GroupHelpers.nextRememberedValue(-1874764589, composer, false);
            if (rememberedVolumes == appServices3) {
                Object systemService = context.getSystemService("storage");
                StorageManager storageManager = systemService instanceof StorageManager ? (StorageManager) systemService : null;
                if (storageManager == null) {
                    rememberedVolumes = EmptyList.INSTANCE;
                } else {
                    List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();
                    AppUtilsKt2.requireNonNullNamed(storageVolumes, "getStorageVolumes(...)");
                    ArrayList arrayList = new ArrayList();
                    for (StorageVolume storageVolume : storageVolumes) {
                        Pair volumeEntry;
                        // Only removable volumes are listed. The primary storage is already
                        // covered by the external storage path.
                        if (!storageVolume.isRemovable()) {
                            volumeEntry = null;
                        } else {
                            String absolutePath;
                            // From API 30 the volume exposes its directory directly. Older devices
                            // fall back to /storage/<uuid>, kept only when that directory exists.
                            if (Build.VERSION.SDK_INT >= 30) {
                                File directory = storageVolume.getDirectory();
                                absolutePath = directory != null ? directory.getAbsolutePath() : null;
                            } else {
                                String uuid = storageVolume.getUuid();
                                if (uuid != null) {
                                    File file = new File("/storage/".concat(uuid));
                                    if (!file.isDirectory()) {
                                        file = null;
                                    }
                                    absolutePath = file != null ? file.getAbsolutePath() : null;
                                } else {
                                    absolutePath = null;
                                }
                            }
                            if (absolutePath == null) {
                                volumeEntry = null;
                            } else {
                                Object description;
                                // getDescription failures are turned into a Failure and then into
                                // null, so one broken volume falls back to the default label
                                // instead of breaking the list.
                                try {
                                    description = storageVolume.getDescription(context);
                                } catch (Throwable e) {
                                    description = ComposeSupport.toFailure(e);
                                }
                                if (description instanceof Failure) {
                                    description = null;
                                }
                                String label = (String) description;
                                // A null or blank description gets the generic SD-card label. Each
                                // entry is a Pair of label and absolute path.
                                if (label != null) {
                                    if (StringUtils.isBlank(label)) {
                                        label = null;
                                    }
                                    if (label == null) {
                                        label = context.getString(R.string.mount_quick_sdcard);
                                        AppUtilsKt2.requireNonNullNamed(label, "getString(...)");
                                    }
                                } else {
                                    label = context.getString(R.string.mount_quick_sdcard);
                                    AppUtilsKt2.requireNonNullNamed(label, "getString(...)");
                                }
                                volumeEntry = new Pair(label, absolutePath);
                            }
                        }
                        if (volumeEntry != null) {
                            arrayList.add(volumeEntry);
                        }
                    }
                    // Volumes without a resolvable path were dropped as null entries. An empty
                    // list is stored when the storage service is missing.
                    rememberedVolumes = arrayList;
                }
                composer.updateRememberedValue(rememberedVolumes);
            }
            List list = (List) rememberedVolumes;
            composer.endReplaceGroup();
            // i2 & 14 forwards thunk's slot to the sheet's dismiss parameter.
            ModalSheetHost.ModalBottomSheet(thunk, null, sheetState, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null, ActionParser.composableLambda(1105042506, new SettingsLambda(str, function2, list, thunk2, mutableState2), composer), composer, i2 & 14, 384, 4090);
            // The custom path dialog opens while the local flag is true. Its dismiss action clears
            // the flag.
            if ((Boolean) mutableState2.getValue()) {
                composer.startReplaceGroup(-1874655042);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == appServices3) {
                    rememberedDismiss = new SetTextAction(mutableState2, 7);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Thunk thunk3 = (Thunk) rememberedDismiss;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1874653423);
                // The confirm handler is rebuilt only when function2's slot reports different, (i2
                // & 112) == 32. It receives function2 and the flag.
                boolean confirmChanged = (i2 & 112) == 32;
                Object rememberedConfirm = composer.rememberedValue();
                if (confirmChanged || rememberedConfirm == appServices3) {
                    rememberedConfirm = new PathResultHandler(function2, mutableState2, 0);
                    composer.updateRememberedValue(rememberedConfirm);
                }
                Function2 function22 = (Function2) rememberedConfirm;
                composer.endReplaceGroup();
                // 6 marks the dismiss action as static for PathInputDialog.
                PathInputDialog(thunk3, function22, composer, 6);
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MountScreenUpdate((Object) thunk, (Object) function2, (Object) thunk2, i, 23));
        }
    }

    /**
     * Shows one reflection record: a summary line (time, trigger, op counts and tokens) with a
     * diff action, an undo action when the status is "applied", and otherwise the reason text in
     * up to two lines. Parsing and counting run on every composition that is not skipped.
     */
    public static final void ReflectionRow(MemoryReflectionEntity memoryReflectionEntity, Thunk thunk, Thunk thunk2, Composer composer, int i) {
        int i1;
        AppUtilsKt2.checkParameterNotNull(memoryReflectionEntity, "row");
        AppUtilsKt2.checkParameterNotNull(thunk, "onDiff");
        AppUtilsKt2.checkParameterNotNull(thunk2, "onUndo");
        composer.startRestartGroup(-1411669352);
        if ((i & 6) == 0) {
            i1 = (composer.changed(memoryReflectionEntity) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 48) == 0) {
            i1 |= composer.changedInstance(thunk) ? 32 : 16;
        }
        int i2 = (i & 384) == 0 ? i1 | (composer.changedInstance(thunk2) ? 256 : 128) : i1;
        if ((i2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object parsed;
            // A null appliedJson is read as "[]". Malformed JSON is caught and becomes a Failure,
            // so the row still renders.
            try {
                String appliedJson = memoryReflectionEntity.getAppliedJson();
                parsed = new JSONArray(appliedJson == null ? "[]" : appliedJson);
            } catch (Throwable th) {
                parsed = ComposeSupport.toFailure(th);
            }
            JSONArray fallback = new JSONArray();
            // On failure an empty array is used, which yields the "0" op summary below.
            JSONArray jSONArray = (JSONArray) (parsed instanceof Failure ? fallback : parsed);
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            int length = jSONArray.length();
            // Counts each "op" string across the array in first-seen order. Non-object items and
            // empty ops are ignored. Example: ops add, add, remove give {add=2, remove=1}.
            for (int i3 = 0; i3 < length; i3++) {
                JSONObject object = jSONArray.optJSONObject(i3);
                String op = object != null ? object.optString("op") : null;
                if (op == null) {
                    op = "";
                }
                // optString returns "" for a missing key, so records without an op never reach the
                // map.
                if (op.length() > 0) {
                    Integer num = (Integer) linkedHashMap.get(op);
                    linkedHashMap.put(op, (num != null ? num.intValue() : 0) + 1);
                }
            }
            composer.startReplaceGroup(-1271747749);
            boolean noOps = linkedHashMap.isEmpty();
            AppServices3 appServices3 = ThemeDefaults2.defaultSpacing;
            String string4;
            // No counted ops shows "0" instead of an empty segment.
            if (noOps) {
                string4 = "0";
            } else {
                Iterable opEntries = (Iterable) linkedHashMap.entrySet();
                composer.startReplaceGroup(-1271744903);
                // The formatter is remembered without keys because it captures nothing. The
                // entries are joined with " / " between them.
                Object rememberedFormatter = composer.rememberedValue();
                if (rememberedFormatter == appServices3) {
                    rememberedFormatter = new EnumValuesLambda(29);
                    composer.updateRememberedValue(rememberedFormatter);
                }
                UnaryFunction formatter = (UnaryFunction) rememberedFormatter;
                composer.endReplaceGroup();
                string4 = CollectionUtils.joinToString(opEntries, " / ", null, null, formatter, 30);
            }
            composer.endReplaceGroup();
            String trigger = memoryReflectionEntity.getTrigger();
            int triggerHash = trigger.hashCode();
            String string3;
            // The switch on hashCode is backed by equals checks, so a different trigger with a
            // colliding hash still takes the raw branch. Each raw branch opens an empty group to
            // keep group structure the same across cases.
            if (triggerHash != -1081415738) {
                if (triggerHash != -857971195) {
                    if (triggerHash == 3552645 && trigger.equals("task")) {
                        string3 = StringBuilders.stringResourceWith(composer, -1271741970, R.string.reflection_trigger_task, composer, false);
                    } else {
                        composer.startReplaceGroup(-1271735003);
                        composer.endReplaceGroup();
                        string3 = memoryReflectionEntity.getTrigger();
                    }
                } else if (trigger.equals("compaction")) {
                    string3 = StringBuilders.stringResourceWith(composer, -1271737356, R.string.reflection_trigger_compaction, composer, false);
                } else {
                    composer.startReplaceGroup(-1271735003);
                    composer.endReplaceGroup();
                    string3 = memoryReflectionEntity.getTrigger();
                }
            } else if (trigger.equals("manual")) {
                string3 = StringBuilders.stringResourceWith(composer, -1271739760, R.string.reflection_trigger_manual, composer, false);
            } else {
                composer.startReplaceGroup(-1271735003);
                composer.endReplaceGroup();
                string3 = memoryReflectionEntity.getTrigger();
            }
            // The creation time is shown as month-day and hour-minute in the device's default
            // locale and time zone.
            String strFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(memoryReflectionEntity.getCreatedAt()));
            Modifier modifier2 = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier2, 1.0f);
            float spacing = 4;
            Modifier modifier2P = UiCalls.padding(fullWidth, 0.0f, spacing, 1);
            MeasureResult columnPolicy = ColumnHelper.measurePolicy(AlignmentValues.Top, LayoutTokens.CenterHorizontally, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, modifier2P);
            ComposeHelpers.Companion.getClass();
            Function0 nodeMetadata = ComposeNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeMetadata);
            } else {
                composer.useNode();
            }
            Function2 nodeSetter = ComposeNodeSetters.setMeasurePolicy;
            Updater.set(composer, nodeSetter, columnPolicy);
            Function2 setLocalMap = ComposeNodeSetters.setLocalMap;
            Updater.set(composer, setLocalMap, localMap);
            Function2 nodeSetter2 = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtils.applyCompoundKeyHash(hashCode, composer, hashCode, nodeSetter2);
            }
            Function2 nodeSetter3 = ComposeNodeSetters.setModifier;
            Updater.set(composer, nodeSetter3, materialized);
            MeasurePolicy rowPolicy = RememberHelper.measurePolicy(AlignmentValues.Start, LayoutTokens.CenterVertically, composer, 48);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposeUtils.materializeModifier(composer, modifier2);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeMetadata);
            } else {
                composer.useNode();
            }
            Updater.set(composer, nodeSetter, rowPolicy);
            Updater.set(composer, setLocalMap, localMap2);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode2)) {
                ComposerUtils.applyCompoundKeyHash(hashCode2, composer, hashCode2, nodeSetter2);
            }
            Updater.set(composer, nodeSetter3, materialized2);
            Object[] tokenArgs = new Object[1];
            int tokensIn = memoryReflectionEntity.getTokensIn();
            // The token figure is tokensIn plus tokensOut. Example: 120 in and 30 out show 150.
            tokenArgs[0] = memoryReflectionEntity.getTokensOut() + tokensIn;
            String tokens = AppUiHelpers.stringResourceWith(R.string.reflection_tokens, tokenArgs, composer);
            // Example summary: time " · " trigger label " · " "add: 2 / remove: 1" " · " token
            // text. The exact op wording comes from the remembered formatter.
            String summary = StringBuilders.appendAndBuild(new StringBuilder().append(strFormat).append(" \u00b7 ").append(string3).append(" \u00b7 ").append(string4), " \u00b7 ", tokens);
            TextStyle summaryStyle = CardColors.typography(composer).labelSmall;
            long summaryColor = CardColors.colors(composer).onSurfaceVariant;
            if (!(1.0F > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero");
            }
            com.priviren.app.compose.UiText.Text(summary, new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true), summaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, summaryStyle, composer, 0, 0, 65528);
            String str = AppUiHelpers.stringResource(R.string.reflection_diff, composer);
            TextStyle textStyle = CardColors.typography(composer).labelSmall;
            long j = CardColors.colors(composer).primary;
            composer.startReplaceGroup(2024844200);
            // The diff click action is rebuilt only when onDiff's slot reports different, (i2 &
            // 112) == 32. The undo action uses the next slot, 896 and 256.
            boolean diffChanged = (i2 & 112) == 32;
            Object rememberedDiff = composer.rememberedValue();
            if (diffChanged || rememberedDiff == appServices3) {
                rememberedDiff = new ReflectionActionLambda(thunk, 12);
                composer.updateRememberedValue(rememberedDiff);
            }
            Thunk onDiffClick = (Thunk) rememberedDiff;
            composer.endReplaceGroup();
            Modifier modifier2E = UiCalls.clickable(modifier2, false, null, onDiffClick, 15);
            float vertical = 2;
            com.priviren.app.compose.UiText.Text(str, UiCalls.padding(modifier2E, spacing, vertical), j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65528);
            composer.startReplaceGroup(2024847291);
            // Undo is offered only for status "applied" and is drawn in the error colour.
            if (AppUtilsKt2.objectsEqual(memoryReflectionEntity.getStatus(), "applied")) {
                String str2 = AppUiHelpers.stringResource(R.string.reflection_undo, composer);
                TextStyle textStyle2 = CardColors.typography(composer).labelSmall;
                long w = CardColors.colors(composer).error;
                composer.startReplaceGroup(2024857320);
                boolean undoChanged = (i2 & 896) == 256;
                Object rememberedUndo = composer.rememberedValue();
                if (undoChanged || rememberedUndo == appServices3) {
                    rememberedUndo = new ReflectionActionLambda(thunk2, 13);
                    composer.updateRememberedValue(rememberedUndo);
                }
                Thunk onUndoClick = (Thunk) rememberedUndo;
                composer.endReplaceGroup();
                com.priviren.app.compose.UiText.Text(str2, UiCalls.padding(UiCalls.clickable(modifier2, false, null, onUndoClick, 15), spacing, vertical), w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 65528);
            }
            composer.endReplaceGroup();
            composer.endNode();
            String reason = memoryReflectionEntity.getReason();
            // The reason is hidden when it is null or when the status is "applied", so applied
            // records show undo instead.
            if (reason == null || AppUtilsKt2.objectsEqual(memoryReflectionEntity.getStatus(), "applied")) {
                reason = null;
            }
            composer.startReplaceGroup(693602424);
            if (reason != null) {
                TextStyle reasonStyle = CardColors.typography(composer).labelSmall;
                com.priviren.app.compose.UiText.Text(reason, null, CardColors.colors(composer).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, reasonStyle, composer, 0, 3120, 55290);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Replays the row with the same entity, callbacks and changed mask.
            scope.updateScope(new MountScreenUpdate((Object) memoryReflectionEntity, thunk, (Object) thunk2, i, 20));
        }
    }

    // absorbEdgeEffect: moved to MountUiLibraryCopies.java (foundation EdgeEffectCompat.absorbToRelaxIfNeeded)

    // animatedFloat: moved to MountUiLibraryCopies.java (animation-core InfiniteTransition.animateFloat)

    // animatedValue: moved to MountUiLibraryCopies.java (animation-core InfiniteTransition.animateValue)

    public static ThinkingLevel clampThinkingLevel(DataSource2 dataSource2, ThinkingLevel level) {
        // Caps the requested thinking level at the highest level the data source supports,
        // comparing enum ordinals.
        AppUtilsKt2.checkParameterNotNull(level, "level");
        ThinkingLevel maxLevel = ThinkingSupport.maxLevel(dataSource2.thinkingCapability());
        // Example: if the capability allows up to the third constant and level is the fifth, the
        // third is returned. A level at or below the cap is returned unchanged.
        return level.ordinal() > maxLevel.ordinal() ? maxLevel : level;
    }

    // getNodeBounds: moved to MountUiLibraryCopies.java (compose-ui LayoutCoordinatesKt.boundsInParent)

    // getClippedBounds: moved to MountUiLibraryCopies.java (compose-ui LayoutCoordinatesKt.boundsInWindow)

    // getContentType: moved to MountUiLibraryCopies.java (foundation LazyLayoutIntervalContent.getContentType)

    // getItemKey: moved to MountUiLibraryCopies.java (foundation LazyLayoutIntervalContent.getKey)

    // getIntervals: moved to MountUiLibraryCopies.java (foundation LazyLayoutIntervalContent.intervals)
}
