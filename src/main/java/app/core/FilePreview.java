/*
 * Renders an in-app preview of one FileItem, with a layout chosen by the kind of file: APK
 * details, archive entries, CSV rows, several text modes, images, PDF pages, office and fallback
 * screens, plus path and folder headers. Most methods follow the same sequence. They fold
 * composer.f(item) into the changed bits and keep holders from cJ0.R in composer slots keyed on
 * item.file. They then build a loader task over those holders, hand it to CoroutineEffects.l keyed on the file,
 * and pick an error, loading or content branch from what the holders currently hold. showPreview
 * sends image files to a gallery of sibling images and every other file to ScreenScaffold.scaffold. showMetadata
 * forms the foot of the APK, office, PDF-error and unavailable screens, while splitCsvLine and
 * openExternally are plain helpers outside the composer flow.
 */
package app.core;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.lazy.LazyDslKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import app.core.ComposeAndTextHelpers;
import kotlin.io.FilesKt;
import kotlin.collections.SetsKt;
import com.priviren.app.compose.UiDivider;
import com.priviren.app.compose.UiText;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.activity.compose.ActivityResultRegistryKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.util.ArrayList;
import java.util.Set;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import com.priviren.app.compose.UiStyles;
import androidx.activity.result.contract.ActivityResultContracts;
import app.core.IconCalls;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.ui.Alignment;
import androidx.compose.material3.Typography;
import app.core.MaterialTypographyLocal;
import app.core.ComposeUiNodeSetters;
import app.core.StringsAndSpacers;
import kotlin.jvm.functions.Function2;
import app.core.ComposeUiNodeCompanion;
import app.core.Ic0;
import app.core.ModifierCalls;
import app.core.JH;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import app.core.CollectionSizeOrDefault;
import app.core.LJ1;
import app.core.Ll0;
import app.core.ScrollCalls;
import app.core.MM;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.core.AndroidIconHolder;
import app.core.ComposerGroupSteps;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import app.core.RH;
import app.core.BitmapImages;
import kotlin.jvm.functions.Function1;
import app.core.Rt0;
import app.core.StringResources;
import androidx.compose.runtime.Composer;
import app.core.CoroutineEffects;
import androidx.compose.ui.layout.MeasurePolicy;
import app.core.W90;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.material3.ColorScheme;
import app.core.ColorSchemeLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import app.core.a1;
import kotlin.collections.EmptyList;
import androidx.compose.ui.graphics.SolidColor;
import app.core.cJ0;
import androidx.compose.runtime.CompositionLocalMap;
import app.core.RoomThemeCalls;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiBrushes;
import app.core.ColumnPolicies;
import app.core.Spacers;
import androidx.compose.foundation.gestures.Orientation;
import kotlinx.coroutines.CoroutineScope;
import app.core.ButtonCalls;
import app.core.kO0;
import app.core.LambdasAndShapes;
import app.core.nE;
import app.core.pK;
import androidx.compose.foundation.layout.Arrangement;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import app.core.ArrangementValues;
import app.core.ComposerAndNavCalls;
import app.core.BoxPolicies;
import androidx.compose.runtime.State;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.webkit.MimeTypeMap;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.priviren.app.R;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members and no instance state; each method receives its composer and changed
 * bits from the caller and keeps what it needs in composer slots.
 */
public abstract class FilePreview {

    /**
     * Lower-case extensions that mark a sibling file as an image when showPreview scans the
     * folder. Candidate extensions are lowercased before contains, so a FilesKt.getExtension result of "JPG"
     * becomes "jpg" and matches. Only that gallery scan reads this set here. The item.isImage()
     * test that opens the gallery is separate, so the two checks do not share this list.
     */
    public static final Set imageExtensions = SetsKt.setOf(new String[]{"png", "jpg", "jpeg", "gif", "bmp", "webp", "ico"});

    /**
     * Splits one CSV line on delimiter, honouring double-quoted fields. Quote characters are
     * removed, a doubled quote inside quotes yields one literal quote, and a delimiter inside
     * quotes stays in the field. The last field is always added, so an empty line gives one empty
     * field and a line ending in the delimiter gives a trailing empty field. An unclosed quote
     * keeps every later delimiter inside the final field.
     */
    public static final ArrayList splitCsvLine(String line, char delimiter) {
        ArrayList fields = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        int index = 0;
        boolean inQuotes = false;
        while (index < line.length()) {
            char ch = line.charAt(index);
            // A doubled quote inside a quoted field stands for one literal quote
            if (inQuotes && ch == '"') {
                int next = index + 1;
                // The lookahead is bounded by line.length(). A quote that is the last character
                // falls through and toggles inQuotes off instead of reading past the end.
                if (next < line.length() && line.charAt(next) == '"') {
                    builder.append('"');
                    // Skipping two characters consumes both quotes. For the line "x""y" the
                    // builder ends as x"y and the result holds that one field.
                    index += 2;
                    continue;
                }
            }
            if (ch == '"') {
                // Any quote toggles the state, even in the middle of a field. ab"c,d" therefore
                // yields the single field abc,d, because the delimiter falls inside the toggled
                // section.
                inQuotes = !inQuotes;
            } else if (ch == delimiter && !inQuotes) {
                // The field is added before StringsKt.clear is applied to the builder, so the text gathered
                // so far goes into fields first.
                String field = builder.toString();
                fields.add(field);
                StringsKt.clear(builder);
            } else {
                builder.append(ch);
            }
            index++;
        }
        // Added unconditionally, so the result is never empty: "" gives one empty field and "a,b"
        // gives a then b, the b coming from this step.
        String lastField = builder.toString();
        fields.add(lastField);
        return fields;
    }

    /**
     * Asks the system to open item.file with another app under the given MIME type, through a
     * FileProvider URI and a chooser titled "Open with…". Any exception, whether from building the
     * URI or from starting the activity, is caught. It is then logged and reported in a Toast, so
     * callers never see it.
     */
    public static final void openExternally(Context context, FileItem item, String mime) {
        try {
            // The authority is the app's package name plus ".fileprovider". It must match the
            // provider the app declares, or the URI call throws and lands in the catch below.
            String authority = context.getPackageName() + ".fileprovider";
            Uri uri = FileProvider.getUriForFile(context, authority, item.file);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, mime);
            intent.addFlags(1);
            intent.addFlags(268435456);
            // The VIEW intent is wrapped in a chooser, so the user picks the app even when a
            // default is set.
            context.startActivity(Intent.createChooser(intent, "Open with\u2026"));
        } catch (Exception e) {
            Logger3 logger = Logger3.INSTANCE;
            // ComposeAndTextHelpers.x receives the message prefix, e.getMessage(), Logger3.INSTANCE and the
            // "FilePreview" tag. e.getMessage() may be null.
            ComposeAndTextHelpers.x("openExternally failed: ", e.getMessage(), logger, "FilePreview");
            Toast.makeText(context, "No app available to open this file.", 0).show();
        }
    }

    /**
     * Shows an APK summary: icon, label, package, version and size in a centred header, then a
     * note when reading failed, an open button and the shared metadata rows. ApkInfoLoader
     * receives infoState and attemptedState. Every field below reads info.getValue() on its own,
     * so each one falls back independently while the holder is still null. Bits 0x6 of changed
     * carry the caller's verdict on item.
     */
    public static final void ApkPreview(FileItem item, Composer composer, int changed) {
        composer.startRestartGroup(-396690424);
        int dirty;
        // When both 0x6 bits are clear, the caller gave no verdict, so composer.f(item) picks 4 or
        // 2 and it is ORed in. For example, changed = 0 with f false gives dirty = 2. A verdict
        // the caller already set is kept unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // dirty & 3 equals 2 only when bit 1 is set and bit 0 is clear. With dirty = 2 and
        // composer.D() true, composer.U() runs instead of the whole body. A dirty of 4 or 5 never
        // takes this path, so for those values the body always runs.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            File file = item.file;
            composer.startReplaceGroup(-634829879);
            boolean fileChanged = composer.changed(file);
            Object rememberedInfo = composer.rememberedValue();
            Object empty = MM.a;
            // infoState comes fresh from cJ0.R(null) only when composer.f(file) is true or the
            // slot still holds MM.a. Otherwise the holder stored through composer.l0 on an earlier
            // pass is reused. A new file therefore starts again from a null holder.
            if (fileChanged || rememberedInfo == empty) {
                rememberedInfo = cJ0.R(null);
                composer.updateRememberedValue(rememberedInfo);
            }
            MutableState infoState = (MutableState) rememberedInfo;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-634827552);
            File effectKey = item.file;
            boolean effectKeyChanged = composer.changed(effectKey);
            Object rememberedAttempted = composer.rememberedValue();
            if (effectKeyChanged || rememberedAttempted == empty) {
                // attemptedState starts at Boolean.FALSE and is keyed on the same file. The
                // unreadable note further down needs it to be true, so that note cannot appear on
                // the first pass.
                rememberedAttempted = cJ0.R(Boolean.FALSE);
                composer.updateRememberedValue(rememberedAttempted);
            }
            MutableState attemptedState = (MutableState) rememberedAttempted;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-634823399);
            boolean contextChanged = composer.changedInstance(context);
            int itemDirty = dirty & 0xe;
            // The ApkInfoLoader is rebuilt when context changes, when the item verdict is 4, or
            // when composer.f reports either holder as changed, so a loader built over holders
            // that have since been replaced is not kept. The bitwise | evaluates every operand, so
            // composer.h and each composer.f call run on every pass whatever the earlier results
            // are.
            boolean invalid = contextChanged | itemDirty == 4 | composer.changed(infoState) | composer.changed(attemptedState);
            Object rememberedLoader = composer.rememberedValue();
            State info;
            if (!invalid && rememberedLoader != empty) {
                info = infoState;
            } else {
                info = infoState;
                ApkInfoLoader loader = new ApkInfoLoader(context, item, infoState, attemptedState, null);
                composer.updateRememberedValue(loader);
                rememberedLoader = loader;
            }
            Function2 loadTask = (Function2) rememberedLoader;
            composer.endReplaceGroup();
            // The task goes to CoroutineEffects.l under item.file, the same File that keys both holders above.
            // Holder recreation and this key therefore change together.
            CoroutineEffects.l(composer, loadTask, effectKey);
            Modifier.Companion modifier = Modifier.Companion;
            // The outer column wraps the full-size c.c element in ScrollCalls.d0 with the value from
            // ScrollCalls.S(composer). The header column nests inside it, and showMetadata is emitted into
            // the outer column after the header closes.
            Modifier scrollModifier = ScrollCalls.d0(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), ScrollCalls.S(composer));
            Arrangement.Vertical top = ArrangementValues.c;
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, a1.y, composer, 0);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierCalls.D(composer, scrollModifier);
            ComposeUiNodeCompanion.k.getClass();
            Function0 nodeFactory = ComposeUiNodeSetters.b;
            composer.startReusableNode();
            // composer.S chooses between composer.k(nodeFactory) and composer.o0(). The same
            // two-way step follows every composer.e0() call in this file.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNodeSetters.f;
            ComposerAndNavCalls.O(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNodeSetters.e;
            ComposerAndNavCalls.O(composer, setLocalMap, localMap);
            Function2 setCompositeKey = ComposeUiNodeSetters.g;
            // The composite key is written through ComposeAndTextHelpers.r when composer.S is set, or when Intrinsics.areEqual
            // finds that the slot value differs from compositeKey. Otherwise the write is skipped.
            // The same check repeats at each node below.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNodeSetters.d;
            ComposerAndNavCalls.O(composer, setModifier, materialized);
            Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            // largeSpacing serves twice: as the header's first padding value and as the gap before
            // the open button. Changing it moves both.
            float largeSpacing = 24;
            Modifier headerModifier = UiCalls.padding(fillWidth, largeSpacing, 32);
            MeasurePolicy headerPolicy = ColumnPolicies.columnMeasurePolicy(top, a1.z, composer, 48);
            int headerKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ModifierCalls.D(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerAndNavCalls.O(composer, setMeasurePolicy, headerPolicy);
            ComposerAndNavCalls.O(composer, setLocalMap, headerLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKey)) {
                ComposeAndTextHelpers.r(headerKey, composer, headerKey, setCompositeKey);
            }
            ComposerAndNavCalls.O(composer, setModifier, headerMaterialized);
            ApkInfo infoForIcon = (ApkInfo) info.getValue();
            Drawable icon;
            // icon stays null both when info is still null and when the loaded info has no icon.
            // Either case leads to the vector fallback.
            if (infoForIcon != null) {
                icon = infoForIcon.icon;
            } else {
                icon = null;
            }
            State attempted;
            if (icon != null) {
                composer.startReplaceGroup(-289482537);
                // BitmapUtils.toBitmap(icon, 0, 0, 7) yields a Bitmap, which is wrapped as Ce and then Jq and
                // drawn at size 72 through CoreUtils.image. attempted is assigned in both branches because
                // the unreadable check reads it after this if.
                Bitmap bitmap = BitmapUtils.toBitmap(icon, 0, 0, 7);
                ImageBitmap imageBitmap = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                BitmapPainter painter = UiCalls.bitmapPainter(imageBitmap);
                Modifier iconModifier = UiCalls.size(modifier, 72);
                attempted = attemptedState;
                CoreUtils.image(painter, null, iconModifier, null, null, 0.0F, null, composer, 432, 120);
                composer.endReplaceGroup();
            } else {
                attempted = attemptedState;
                composer.startReplaceGroup(-289136019);
                // Fallback icon, built once and cached
                ImageVector androidIcon = AndroidIconHolder.w;
                if (androidIcon == null) {
                    // The vector is named "Filled.Android" with 24 by 24 sizes. Only the fill
                    // colour, Color2.black wrapped in bj1, is not part of the fixed path data below. The
                    // finished vector is stored in AndroidIconHolder.w, which is static, so every later showApk
                    // call reuses it.
                    ImageVector.Builder builder = UiCalls.imageVectorBuilder("Filled.Android", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = LJ1.a_4;
                    long fillColor = Color2.black;
                    SolidColor fill = UiCalls.solidColor(fillColor);
                    nE path = ComposeAndTextHelpers.a(17.6F, 9.48F, 1.84F, -3.18F);
                    path.n(0.16F, -0.31F, 0.04F, -0.69F, -0.26F, -0.85F);
                    path.n(-0.29F, -0.15F, -0.65F, -0.06F, -0.83F, 0.22F);
                    path.r(-1.88F, 3.24F);
                    path.n(-2.86F, -1.21F, -6.08F, -1.21F, -8.94F, 0.0F);
                    path.q(5.65F, 5.67F);
                    path.n(-0.19F, -0.29F, -0.58F, -0.38F, -0.87F, -0.2F);
                    path.m(4.5F, 5.65F, 4.41F, 6.01F, 4.56F, 6.3F);
                    path.q(6.4F, 9.48F);
                    path.m(3.3F, 11.25F, 1.28F, 14.44F, 1.0F, 18.0F);
                    path.p(22.0F);
                    path.m(22.72F, 14.44F, 20.7F, 11.25F, 17.6F, 9.48F);
                    path.k();
                    path.s(7.0F, 15.25F);
                    path.n(-0.69F, 0.0F, -1.25F, -0.56F, -1.25F, -1.25F);
                    path.n(0.0F, -0.69F, 0.56F, -1.25F, 1.25F, -1.25F);
                    path.u(8.25F, 13.31F, 8.25F, 14.0F);
                    path.m(8.25F, 14.69F, 7.69F, 15.25F, 7.0F, 15.25F);
                    path.k();
                    path.s(17.0F, 15.25F);
                    path.n(-0.69F, 0.0F, -1.25F, -0.56F, -1.25F, -1.25F);
                    path.n(0.0F, -0.69F, 0.56F, -1.25F, 1.25F, -1.25F);
                    path.v(1.25F, 0.56F, 1.25F, 1.25F);
                    path.m(18.25F, 14.69F, 17.69F, 15.25F, 17.0F, 15.25F);
                    path.k();
                    UiCalls.addPath(builder, path.b, 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                    androidIcon = builder.build();
                    AndroidIconHolder.w = androidIcon;
                }
                // Drawn at size 72 to match the bitmap branch, tinted with field a_4 of the WH
                // read through ColorSchemeLocal.a_4.
                IconCalls.a(androidIcon, null, UiCalls.size(modifier, 72), ColorRoles.primary((ColorScheme) composer.consume(ColorSchemeLocal.a_4)), composer, 432, 0);
                composer.endReplaceGroup();
            }
            Spacers.spacer(composer, UiCalls.height(modifier, 16));
            ApkInfo infoForLabel = (ApkInfo) info.getValue();
            String label;
            // label is read only when infoForLabel is non-null. A missing info and a null label
            // both fall back to item.name, so the title shows the file name until loading supplies
            // a label.
            if (infoForLabel == null || (label = infoForLabel.label) == null) {
                label = item.name;
            }
            TextStyle titleStyle = RoomThemeCalls.H(composer).h;
            UiText.Text(label, null, 0L, 0L, null, null, null, 0L, null, UiBrushes.textAlign(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                    65022);
            ApkInfo infoForPackage = (ApkInfo) info.getValue();
            String packageName;
            if (infoForPackage != null) {
                packageName = infoForPackage.packageName;
            } else {
                packageName = null;
            }
            composer.startReplaceGroup(1514716250);
            // The package row, and the 4-unit spacer above it, appear only when packageName is
            // non-null. The surrounding a0 and p(false) calls still run when the row is skipped.
            if (packageName != null) {
                Spacers.spacer(composer, UiCalls.height(modifier, 4));
                TextStyle bodyStyle = RoomThemeCalls.H(composer).l;
                UiText.Text(packageName, null, RoomThemeCalls.z(composer).s, 0L, null, null, null, 0L, null, UiBrushes.textAlign(3), 0L, 0, false, 0, 0, null, bodyStyle, composer,
                        0, 0, 65018);
            }
            composer.endReplaceGroup();
            ApkInfo infoForVersion = (ApkInfo) info.getValue();
            String versionName;
            if (infoForVersion != null) {
                versionName = infoForVersion.versionName;
            } else {
                versionName = null;
            }
            composer.startReplaceGroup(1514729646);
            if (versionName != null) {
                Spacers.spacer(composer, UiCalls.height(modifier, 2));
                ApkInfo infoForCode = (ApkInfo) info.getValue();
                Long versionCode;
                if (infoForCode != null) {
                    versionCode = infoForCode.versionCode;
                } else {
                    versionCode = null;
                }
                // When versionCode is present it is appended in brackets: versionName "1.2.0" with
                // versionCode 42 gives "1.2.0 (42)". A null versionCode leaves just "1.2.0". A
                // null versionName skips the whole row, even if a code exists.
                String version = versionCode != null ? versionName + " (" + versionCode + ")" : versionName;
                TextStyle bodyStyle = RoomThemeCalls.H(composer).l;
                UiText.Text(version, null, RoomThemeCalls.z(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0,
                        65530);
            }
            composer.endReplaceGroup();
            Spacers.spacer(composer, UiCalls.height(modifier, 6));
            String size = item.formatSize(context);
            TextStyle sizeStyle = RoomThemeCalls.H(composer).l;
            UiText.Text(size, null, RoomThemeCalls.z(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sizeStyle, composer, 0, 0,
                    65530);
            composer.startReplaceGroup(1514750276);
            // The unboxing has a value from the first pass because attemptedState starts at FALSE.
            // The note shows only when the attempt flag is true and info is still null, so during
            // loading neither this note nor any APK field is shown.
            if ((Boolean) attempted.getValue() && (ApkInfo) info.getValue() == null) {
                String unreadable = StringsAndSpacers.A(modifier, 8, composer, R.string.filepreview_apk_unreadable, composer);
                TextStyle unreadableStyle = RoomThemeCalls.H(composer).l;
                UiText.Text(unreadable, null, RoomThemeCalls.z(composer).s, 0L, null, null, null, 0L, null, UiBrushes.textAlign(3), 0L, 0, false, 0, 0, null, unreadableStyle,
                        composer, 0, 0, 65018);
            }
            composer.endReplaceGroup();
            Spacers.spacer(composer, UiCalls.height(modifier, largeSpacing));
            composer.startReplaceGroup(1514780473);
            // The open action is rebuilt only when context or the item verdict changes. It does
            // not read infoState, so FileActionTask(context, item, 2) is the same whether or not
            // the APK could be read.
            boolean openInvalid = composer.changedInstance(context) | itemDirty == 4;
            Object rememberedOpen = composer.rememberedValue();
            if (openInvalid || rememberedOpen == empty) {
                rememberedOpen = new FileActionTask(context, item, 2);
                composer.updateRememberedValue(rememberedOpen);
            }
            Function0 onOpen = (Function0) rememberedOpen;
            composer.endReplaceGroup();
            ButtonCalls.f(onOpen, null, false, null, null, null, null, null, null, pK.g, composer, 805306368, 510);
            // This composer.p(true) closes the header column opened by the second composer.e0().
            // showMetadata therefore lands in the outer scroll column, and the final
            // composer.p(true) closes that.
            composer.endNode();
            // By this point dirty always has bit 2 or 4 set, so itemDirty is 2 or 4. showMetadata
            // then sees non-zero 0x6 bits and does not call composer.f(item) again. For example,
            // dirty 4 passes 4.
            showMetadata(item, composer, itemDirty);
            composer.endNode();
        }
        // composer.t() may return null. When it does not, field d receives a PreviewRestart
        // holding item, the caller's original changed value (not dirty) and tag 10. Each
        // single-item method here uses its own tag, from 0 in showFolderHeader to 13 in
        // showArchive.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewRestart(item, changed, 10));
        }
    }

    /**
     * Lists the entries of an archive. ArchiveLoader receives an entries holder and an error
     * holder, both keyed on item.file. The body shows the error text, a loading line, or a summary
     * with a divider above the entry list, checked in that order.
     */
    public static final void ArchivePreview(FileItem item, Composer composer, int changed) {
        composer.startRestartGroup(136027554);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            File file = item.file;
            composer.startReplaceGroup(-420813561);
            boolean fileChanged = composer.changed(file);
            Object rememberedEntries = composer.rememberedValue();
            Object empty = MM.a;
            // Both holders start from cJ0.R(null) and are recreated together when composer.f
            // reports the file as changed. A new archive therefore never shows the previous one's
            // entries or error.
            if (fileChanged || rememberedEntries == empty) {
                rememberedEntries = cJ0.R(null);
                composer.updateRememberedValue(rememberedEntries);
            }
            MutableState entriesState = (MutableState) rememberedEntries;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-420811134);
            File effectKey = item.file;
            boolean effectKeyChanged = composer.changed(effectKey);
            Object rememberedError = composer.rememberedValue();
            if (effectKeyChanged || rememberedError == empty) {
                rememberedError = cJ0.R(null);
                composer.updateRememberedValue(rememberedError);
            }
            MutableState errorState = (MutableState) rememberedError;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-420807816);
            // The loader is rebuilt for a new item verdict or for new holders. With entries and
            // error recreated on a file change, composer.f on them also forces a new ArchiveLoader
            // in the same pass.
            boolean invalid = (dirty & 0xe) == 4 | composer.changed(entriesState) | composer.changed(errorState);
            Object rememberedLoader = composer.rememberedValue();
            if (invalid || rememberedLoader == empty) {
                rememberedLoader = new ZipArchiveReader(item, entriesState, errorState, null);
                composer.updateRememberedValue(rememberedLoader);
            }
            Function2 loadTask = (Function2) rememberedLoader;
            composer.endReplaceGroup();
            CoroutineEffects.l(composer, loadTask, effectKey);
            String error = (String) errorState.getValue();
            Alignment center = a1.q;
            // The error takes precedence: if both holders are set, only the message shows. It is
            // drawn in colour field w, while the loading text uses field s.
            if (error != null) {
                composer.startReplaceGroup(-420786276);
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                MeasurePolicy boxPolicy = BoxPolicies.d(center, false);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, fillMax);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, boxPolicy);
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
                String message = (String) errorState.getValue();
                Ll0.u(message);
                UiText.Text(message, null, ColorRoles.error((ColorScheme) composer.consume(ColorSchemeLocal.a_4)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            } else if ((List) entriesState.getValue() == null) {
                composer.startReplaceGroup(-420780748);
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                MeasurePolicy boxPolicy = BoxPolicies.d(center, false);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, fillMax);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, boxPolicy);
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
                UiText.Text(StringResources.stringResource(R.string.filepreview_loading_archive, composer), null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeLocal.a_4)), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-159047718);
                List entries = (List) entriesState.getValue();
                Ll0.u(entries);
                Modifier.Companion modifier = Modifier.Companion;
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementValues.c, a1.y, composer, 0);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, fillMax);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, columnPolicy);
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
                // Joins the entry count and formatted size with a bullet: 12 entries and a size
                // text of "3.4 MB" give "12 entries  •  3.4 MB".
                String summary = entries.size() + " entries  \u2022  " + item.formatSize((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                TextStyle summaryStyle = ((Typography) composer.consume(MaterialTypographyLocal.a_4)).getLabelSmall();
                long summaryColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeLocal.a_4));
                UiText.Text(summary, UiCalls.padding(modifier, 16, 8), summaryColor, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, summaryStyle, composer, 48, 0, 65528);
                UiDivider.HorizontalDivider(null, 0.0F, 0L, composer, 0, 7);
                composer.startReplaceGroup(907426036);
                // Keyed with composer.h(entries) on the list value itself. A new list from the
                // holder rebuilds ItemListLambda(3, entries); otherwise the stored content object
                // is reused.
                boolean entriesChanged = composer.changedInstance(entries);
                Object rememberedContent = composer.rememberedValue();
                if (entriesChanged || rememberedContent == empty) {
                    rememberedContent = new ItemListLambda(3, entries);
                    composer.updateRememberedValue(rememberedContent);
                }
                Function1 listContent = (Function1) rememberedContent;
                composer.endReplaceGroup();
                // The list fills the same c.c element as the column and passes flag 6, where the
                // CSV list passes 0.
                LazyDslKt.LazyColumn(fillMax, null, null, false, null, null, null, false, null, listContent, composer, 6, 510);
                composer.endNode();
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewRestart(item, changed, 13));
        }
    }

    /**
     * Prints the absolute path through AppHelpers3.PathHeader and the formatted size 12 units
     * below it, in a column padded 16 inside the full-size element. No dirty local is kept: the
     * item verdict is folded inline only for the skip test, since nothing below is keyed on it. It
     * differs from showFolderHeader only in the header call and the ColumnPolicies.columnMeasurePolicy flag, 6 here against 0
     * there.
     */
    public static final void AudioPreview(FileItem item, Composer composer, int changed) {
        composer.startRestartGroup(949726094);
        if ((((changed & 6) == 0 ? (composer.changed(item) ? 4 : 2) | changed : changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier paddedModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), 16);
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementValues.c, a1.y, composer, 6);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierCalls.D(composer, paddedModifier);
            ComposeUiNodeCompanion.k.getClass();
            Function0 nodeFactory = ComposeUiNodeSetters.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, columnPolicy);
            ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
            Function2 setCompositeKey = ComposeUiNodeSetters.g;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
            String absolutePath = item.file.getAbsolutePath();
            AppHelpers3.PathHeader(absolutePath, null, composer, 0);
            Spacers.spacer(composer, UiCalls.height(modifier, 12));
            String size = item.formatSize((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            TextStyle bodyStyle = ((Typography) composer.consume(MaterialTypographyLocal.a_4)).getBodySmall();
            UiText.Text(size, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeLocal.a_4)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                    0, 0, 65530);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewRestart(item, changed, 12));
        }
    }

    /**
     * Shows CSV rows in a horizontally scrolled list. It keeps three holders keyed on item.file
     * (rows, truncation flag, error) and hands them to CsvLoader in the order truncated, rows,
     * error. An error beats rows, null rows mean loading, and otherwise an optional truncation
     * notice sits above the list.
     */
    public static final void SpreadsheetPreview(FileItem item, Composer composer, int changed) {
        composer.startRestartGroup(1889481438);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            File file = item.file;
            composer.startReplaceGroup(660506314);
            boolean fileChanged = composer.changed(file);
            Object rememberedRows = composer.rememberedValue();
            Object empty = MM.a;
            if (fileChanged || rememberedRows == empty) {
                rememberedRows = cJ0.R(null);
                composer.updateRememberedValue(rememberedRows);
            }
            MutableState rowsState = (MutableState) rememberedRows;
            composer.endReplaceGroup();
            composer.startReplaceGroup(660509078);
            File effectKey = item.file;
            boolean effectKeyChanged = composer.changed(effectKey);
            Object rememberedTruncated = composer.rememberedValue();
            if (effectKeyChanged || rememberedTruncated == empty) {
                // The truncation flag starts at FALSE so its unboxing further down has a value
                // from the first pass.
                rememberedTruncated = cJ0.R(Boolean.FALSE);
                composer.updateRememberedValue(rememberedTruncated);
            }
            MutableState truncatedState = (MutableState) rememberedTruncated;
            composer.endReplaceGroup();
            composer.startReplaceGroup(660511102);
            // All three holders are keyed on the same item.file, so a new file yields fresh rows,
            // truncation and error holders in one pass.
            boolean errorKeyChanged = composer.changed(effectKey);
            Object rememberedError = composer.rememberedValue();
            if (errorKeyChanged || rememberedError == empty) {
                rememberedError = cJ0.R(null);
                composer.updateRememberedValue(rememberedError);
            }
            MutableState errorState = (MutableState) rememberedError;
            composer.endReplaceGroup();
            composer.startReplaceGroup(660514539);
            // The CsvLoader is rebuilt when the item verdict is 4 or when composer.f reports any
            // holder as changed. The bitwise | runs all three composer.f calls every time.
            boolean invalid = (dirty & 0xe) == 4 | composer.changed(truncatedState) | composer.changed(rowsState) | composer.changed(errorState);
            Object rememberedLoader = composer.rememberedValue();
            if (invalid || rememberedLoader == empty) {
                CsvLoader loader = new CsvLoader(item, truncatedState, rowsState, errorState, null);
                composer.updateRememberedValue(loader);
                rememberedLoader = loader;
            }
            Function2 loadTask = (Function2) rememberedLoader;
            composer.endReplaceGroup();
            CoroutineEffects.l(composer, loadTask, effectKey);
            String error = (String) errorState.getValue();
            Alignment center = a1.q;
            if (error != null) {
                composer.startReplaceGroup(660539768);
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                MeasurePolicy boxPolicy = BoxPolicies.d(center, false);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, fillMax);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, boxPolicy);
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
                String message = (String) errorState.getValue();
                Ll0.u(message);
                UiText.Text(message, null, ColorRoles.error((ColorScheme) composer.consume(ColorSchemeLocal.a_4)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            } else if ((List) rowsState.getValue() == null) {
                composer.startReplaceGroup(660545192);
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                MeasurePolicy boxPolicy = BoxPolicies.d(center, false);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, fillMax);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, boxPolicy);
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
                UiText.Text(StringResources.stringResource(R.string.filepreview_loading, composer), null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeLocal.a_4)), 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-997682597);
                List rows = (List) rowsState.getValue();
                Ll0.u(rows);
                Modifier.Companion modifier = Modifier.Companion;
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementValues.c, a1.y, composer, 0);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, fillMax);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, columnPolicy);
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
                composer.startReplaceGroup(482443743);
                // The notice joins fixed text with the formatted size, for example "Showing first
                // 200 rows of 5.3 MB". The figure 200 is part of the literal and is not taken from
                // rows.size().
                if ((Boolean) truncatedState.getValue()) {
                    String notice = "Showing first 200 rows of ".concat(item.formatSize((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())));
                    TextStyle noticeStyle = ((Typography) composer.consume(MaterialTypographyLocal.a_4)).getLabelSmall();
                    long noticeColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeLocal.a_4));
                    UiText.Text(notice, UiCalls.padding(modifier, 16, 4), noticeColor, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, noticeStyle, composer, 48, 0, 65528);
                    UiDivider.HorizontalDivider(null, 0.0F, 0L, composer, 0, 7);
                }
                composer.endReplaceGroup();
                // The list sits on fillMax wrapped by ScrollCalls.M with a value from ScrollCalls.S(composer).
                // Rows are drawn by ItemListLambda(1, rows), rebuilt only when composer.h reports
                // a new rows list.
                Modifier horizontalScroll = ScrollCalls.M(fillMax, ScrollCalls.S(composer));
                composer.startReplaceGroup(482461682);
                boolean rowsChanged = composer.changedInstance(rows);
                Object rememberedContent = composer.rememberedValue();
                if (rowsChanged || rememberedContent == empty) {
                    rememberedContent = new ItemListLambda(1, rows);
                    composer.updateRememberedValue(rememberedContent);
                }
                Function1 listContent = (Function1) rememberedContent;
                composer.endReplaceGroup();
                LazyDslKt.LazyColumn(horizontalScroll, null, null, false, null, null, null, false, null, listContent, composer, 0, 510);
                composer.endNode();
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewRestart(item, changed, 2));
        }
    }

    /**
     * Shows a centred icon with "Preview not available" above the shared metadata rows. It is used
     * for files with no dedicated preview. No holders or loader are involved, so only the item
     * verdict affects what is drawn.
     */
    public static final void GenericPreview(FileItem item, Composer composer, int changed) {
        composer.startRestartGroup(943005067);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier scrollModifier = ScrollCalls.d0(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), ScrollCalls.S(composer));
            Arrangement.Vertical top = ArrangementValues.c;
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, a1.y, composer, 0);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierCalls.D(composer, scrollModifier);
            ComposeUiNodeCompanion.k.getClass();
            Function0 nodeFactory = ComposeUiNodeSetters.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNodeSetters.f;
            ComposerAndNavCalls.O(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNodeSetters.e;
            ComposerAndNavCalls.O(composer, setLocalMap, localMap);
            Function2 setCompositeKey = ComposeUiNodeSetters.g;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNodeSetters.d;
            ComposerAndNavCalls.O(composer, setModifier, materialized);
            // The box spans the full width through c.e(modifier, 1.0F) and centres its inner
            // column with a1.q. The inner column centres the icon and text with a1.z.
            Modifier boxModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F,
                    32, 1);
            MeasurePolicy boxPolicy = BoxPolicies.d(a1.q, false);
            int boxKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ModifierCalls.D(composer, boxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerAndNavCalls.O(composer, setMeasurePolicy, boxPolicy);
            ComposerAndNavCalls.O(composer, setLocalMap, boxLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                ComposeAndTextHelpers.r(boxKey, composer, boxKey, setCompositeKey);
            }
            ComposerAndNavCalls.O(composer, setModifier, boxMaterialized);
            MeasurePolicy innerPolicy = ColumnPolicies.columnMeasurePolicy(top, a1.z, composer, 48);
            int innerKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ModifierCalls.D(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerAndNavCalls.O(composer, setMeasurePolicy, innerPolicy);
            ComposerAndNavCalls.O(composer, setLocalMap, innerLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerKey)) {
                ComposeAndTextHelpers.r(innerKey, composer, innerKey, setCompositeKey);
            }
            ComposerAndNavCalls.O(composer, setModifier, innerMaterialized);
            ImageVector icon = AppHelpers.getCachedIconB();
            Modifier iconModifier = UiCalls.size(modifier, 48);
            ProvidableCompositionLocal colorSchemeLocal = ColorSchemeLocal.a_4;
            // Icon and text share colour field s of the same WH, read through colorSchemeLocal.
            IconCalls.a(icon, null, iconModifier, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeLocal)), composer, 432, 0);
            Spacers.spacer(composer, UiCalls.height(modifier, 8));
            TextStyle bodyStyle = ((Typography) composer.consume(MaterialTypographyLocal.a_4)).getBodySmall();
            UiText.Text("Preview not available", null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeLocal)), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, bodyStyle, composer, 6, 0, 65530);
            // The two composer.p(true) calls close the inner column and then the box. showMetadata
            // therefore follows inside the outer scroll column, which the last composer.p(true)
            // closes.
            composer.endNode();
            composer.endNode();
            // dirty & 0xe is 2 or 4 at this point, so showMetadata gets a non-zero verdict in bits
            // 0x6 and skips its own composer.f(item) call.
            showMetadata(item, composer, dirty & 0xe);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewRestart(item, changed, 11));
        }
    }

    /**
     * Shows a divider followed by label and value rows for the file's name, size, type,
     * modification time, absolute path and, for symbolic links, the link target. The row list is
     * built in one pass and stored in a slot, then drawn with Rt0.a.
     */
    public static final void showMetadata(FileItem item, Composer composer, int changed) {
        composer.startRestartGroup(-1790398366);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiDivider.HorizontalDivider(null, 0.0F, 0L, composer, 0, 7);
            composer.startReplaceGroup(1364985767);
            // The rows are rebuilt only when the item verdict is 4 or the slot still holds MM.a.
            // With a verdict of 2 the stored list is reused, so disk values such as lastModified
            // stay as they were when the list was built.
            boolean itemChanged = (dirty & 0xe) == 4;
            Object rememberedRows = composer.rememberedValue();
            if (itemChanged || rememberedRows == MM.a) {
                ArrayList rows = new ArrayList<>();
                rememberedRows = rows;
                String name = item.name;
                rows.add(new Pair("Name", name));
                String size = item.formatSize((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                rows.add(new Pair("Size", size));
                File file = item.file;
                String extension = FilesKt.getExtension(file);
                // An empty FilesKt.getExtension result leaves out the Type row. A result of "pdf" gives a "PDF"
                // row. Uppercasing with Locale.ROOT keeps locale rules, such as the Turkish dotted
                // i, from changing the letters.
                if (extension.length() > 0) {
                    String type = extension.toUpperCase(Locale.ROOT);
                    rows.add(new Pair("Type", type));
                }
                long lastModified = file.lastModified();
                // java.io.File reports 0L for a missing or unreadable file, so such files get no
                // Modified row at all.
                if (lastModified > 0L) {
                    SimpleDateFormat dateFormat = FileDateFormats.modified;
                    String modified;
                    if (lastModified > 0L) {
                        // The timestamp is formatted with the shared FileDateFormats.modified
                        // instance, not a new SimpleDateFormat per call.
                        modified = FileDateFormats.modified.format(new Date(lastModified));
                    } else {
                        modified = "\u2014";
                    }
                    rows.add(new Pair("Modified", modified));
                }
                String absolutePath = file.getAbsolutePath();
                rows.add(new Pair("Path", absolutePath));
                if (item.isSymlink) {
                    // Any exception from readSymbolicLink, such as an unreadable link or an
                    // IOException, is swallowed and the Link Target row is left out. The other
                    // rows are unaffected.
                    try {
                        String target = Files.readSymbolicLink(file.toPath()).toString();
                        rows.add(new Pair("Link Target", target));
                    } catch (Exception ignored) {}
                }
                // The list is stored only on the rebuild path, so the reuse branch reads back the
                // exact ArrayList built on an earlier pass.
                composer.updateRememberedValue(rememberedRows);
            }
            Iterable rowList = (List) rememberedRows;
            composer.endReplaceGroup();
            // Each QO0 row gives its label from a_4 and its value from b. The value goes into
            // TextLambda tag 11 as Rt0.a's first argument and the label into tag 12 as its third,
            // each through LambdasAndShapes.d0 with its own fixed key.
            for (Pair row : (Iterable<Pair>) rowList) {
                String label = (String) row.getFirst();
                String value = (String) row.getSecond();
                Rt0.a(LambdasAndShapes.d0(35193437, new TextLambda(value, 11), composer), null, LambdasAndShapes.d0(-576075621, new TextLambda(label, 12), composer), null, null,
                        null, null, 0.0F, 0.0F, composer, 390, 506);
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewRestart(item, changed, 8));
        }
    }

    /**
     * Entry for one file's preview, with onBack passed on to whatever is shown. Image files go to
     * ImageGallery.show with a gallery of sibling images and a start index, and the method returns early. Every
     * other file goes to ScreenScaffold.scaffold with PreviewContent and ComposeLambda3. Before that split it
     * prepares a coroutine scope, a toggle flag, the MIME type and a launcher built from A2 and a
     * LambdaDispatch2 callback.
     */
    public static final void showPreview(FileItem item, Function0 onBack, Composer composer, int changed) {
        composer.startRestartGroup(-2129717172);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // onBack's verdict lives in bits 0x30: composer.h(onBack) picks 32 or 16 when the
            // caller left both clear.
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        // dirty & 0x13 equal to 18 needs item bit 2 and onBack bit 16 set and bit 0 clear. For
        // example, dirty = 2 | 16 = 18 qualifies, and with composer.D() true the body is skipped.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedScope = composer.rememberedValue();
            Object empty = MM.a;
            // The CoroutineEffects.G(composer) result is stored only when the slot holds MM.a and is never
            // replaced afterwards, so coroutineScope is the same object on every pass of this
            // slot.
            if (rememberedScope == empty) {
                rememberedScope = CoroutineEffects.G(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            composer.startReplaceGroup(578422846);
            File file = item.file;
            boolean fileChanged = composer.changed(file);
            Object rememberedToggle = composer.rememberedValue();
            // The toggle starts at FALSE and is recreated when the file changes. It is handed only
            // to PreviewContent.
            if (fileChanged || rememberedToggle == empty) {
                rememberedToggle = cJ0.R(Boolean.FALSE);
                composer.updateRememberedValue(rememberedToggle);
            }
            MutableState toggleState = (MutableState) rememberedToggle;
            composer.endReplaceGroup();
            composer.startReplaceGroup(578427518);
            boolean fileChangedForMime = composer.changed(file);
            Object rememberedMime = composer.rememberedValue();
            if (fileChangedForMime || rememberedMime == empty) {
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                String extension = FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
                String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(extension);
                // The extension is lowercased before lookup, so "PDF" and "pdf" give the same
                // result. MimeTypeMap returns null for an unknown extension such as "xyz", which
                // falls back to "application/octet-stream".
                rememberedMime = mimeTypeFromExtension == null ? "application/octet-stream" : mimeTypeFromExtension;
                composer.updateRememberedValue(rememberedMime);
            }
            String mime = (String) rememberedMime;
            composer.endReplaceGroup();
            // A2 is built anew on each pass from the stored mime string. Only the string is kept
            // in a slot.
            ActivityResultContracts.CreateDocument contract = new ActivityResultContracts.CreateDocument(mime);
            composer.startReplaceGroup(578438026);
            // LambdaDispatch2 tag 18 closes over coroutineScope, context and item, so it is
            // rebuilt when any of them changes according to composer.h or the item verdict.
            boolean callbackInvalid = (dirty & 0xe) == 4 | (composer.changedInstance(coroutineScope) | composer.changedInstance(context));
            Object rememberedCallback = composer.rememberedValue();
            if (callbackInvalid || rememberedCallback == empty) {
                rememberedCallback = new LambdaDispatch2(coroutineScope, context, item, 18);
                composer.updateRememberedValue(rememberedCallback);
            }
            Function1 onResult = (Function1) rememberedCallback;
            composer.endReplaceGroup();
            // launcher goes only to PreviewContent; the image branch below never uses it.
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, 0);
            composer.startReplaceGroup(578472043);
            if (item.isImage()) {
                String absolutePath = file.getAbsolutePath();
                composer.startReplaceGroup(578473416);
                // The gallery is keyed on the absolute path string, not the File object. Adding or
                // removing files in the folder does not rebuild it while the same path stays open.
                boolean pathChanged = composer.changed(absolutePath);
                Object rememberedGallery = composer.rememberedValue();
                if (pathChanged || rememberedGallery == empty) {
                    File parentFile = file.getParentFile();
                    File[] files;
                    List siblings;
                    // Either a null parent or a null listFiles result skips the scan. Directories
                    // are dropped by isFile, and the remaining files are kept only when their
                    // lowercased extension is in imageExtensions.
                    if (parentFile != null && (files = parentFile.listFiles()) != null) {
                        ArrayList images = new ArrayList<>();
                        for (File candidate : files) {
                            if (candidate.isFile()) {
                                String candidateExtension = FilesKt.getExtension(candidate).toLowerCase(Locale.ROOT);
                                if (FilePreview.imageExtensions.contains(candidateExtension)) {
                                    images.add(candidate);
                                }
                            }
                        }
                        // The matching files are ordered through JH.j1 with SortComparator(11)
                        // before they become the gallery.
                        siblings = JH.j1(images, new SortComparator(11));
                    } else {
                        siblings = null;
                    }
                    if (siblings == null) {
                        // A null sibling list is replaced by a50.a_4, and an empty list by
                        // CollectionsKt.listOf(file). The loop below therefore always works on a non-null list.
                        siblings = EmptyList.INSTANCE;
                    }
                    if (siblings.isEmpty()) {
                        siblings = CollectionsKt.listOf(file);
                    }
                    // Position of the opened file among its sibling images, 0 if not found
                    Iterator iterator = siblings.iterator();
                    // The index is counted from 0 and stops at the first entry whose absolute path
                    // equals the opened file's. For siblings a.png, b.jpg, c.gif with b.jpg open,
                    // the loop breaks with startIndex 1. Running off the end sets -1, which is
                    // then reset.
                    int startIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            startIndex = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((File) iterator.next()).getAbsolutePath(), file.getAbsolutePath())) {
                            break;
                        }
                        startIndex++;
                    }
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    // CollectionSizeOrDefault.z0(siblings, 10) sets the initial capacity. Each File becomes an
                    // ImageGalleryItem named by getName(), in sibling order, so startIndex lines
                    // up with galleryItems.
                    ArrayList galleryItems = new ArrayList<>(CollectionSizeOrDefault.z0(siblings, 10));
                    for (File image : (List<File>) siblings) {
                        galleryItems.add(new ImageGalleryItem(image, image.getName()));
                    }
                    Integer boxedIndex = startIndex;
                    // The items and boxed index are stored together as one QO0, so both are
                    // rebuilt or reused as a unit. a_4 and b are read back below.
                    rememberedGallery = new Pair(galleryItems, boxedIndex);
                    composer.updateRememberedValue(rememberedGallery);
                }
                Pair gallery = (Pair) rememberedGallery;
                composer.endReplaceGroup();
                // dirty << 3 & 0x380 moves onBack's 0x30 bits into 0x180 and drops the item bits.
                // For example, dirty 0x24 gives 0x120, masked to 0x100.
                ImageGallery.show((List) gallery.getFirst(), ((Number) gallery.getSecond()).intValue(), onBack, composer, dirty << 3 & 0x380);
                // Every composer.a0 in this file is matched later by composer.p(false) on each
                // path. The image branch makes that call for a0(578472043) before returning,
                // registers PreviewBackRestart tag 0, and so never reaches tag 1 at the end.
                composer.endReplaceGroup();
                ScopeUpdateScope galleryScope = composer.endRestartGroup();
                if (galleryScope != null) {
                    galleryScope.updateScope(new PreviewBackRestart(item, onBack, changed, 0));
                }
                return;
            }
            composer.endReplaceGroup();
            // The non-image screen passes PreviewContent, with item, toggleState, onBack, context,
            // coroutineScope and launcher, through LambdasAndShapes.d0 as ScreenScaffold.scaffold's second argument, and
            // ComposeLambda3(9, item) as its tenth.
            ScreenScaffold.scaffold(null, LambdasAndShapes.d0(-427304432, new PreviewContent(item, toggleState, onBack, context, coroutineScope, launcher), composer), null, null, null, 0, 0L, 0L, null,
                    LambdasAndShapes.d0(1811554459, new ComposeLambda3(9, item), composer), composer, 805306416, 509);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewBackRestart(item, onBack, changed, 1));
        }
    }

    /**
     * Hosts a view built by LambdaDispatcher(20, item). The factory is passed with the full-size
     * element to the viewinterop a_2.a call. It is rebuilt only when the item verdict is 4.
     */
    public static final void HtmlPreview(FileItem item, Composer composer, int changed) {
        composer.startRestartGroup(-348107267);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            composer.startReplaceGroup(395328958);
            boolean itemChanged = (dirty & 0xe) == 4;
            Object rememberedFactory = composer.rememberedValue();
            if (itemChanged || rememberedFactory == MM.a) {
                rememberedFactory = new LambdaDispatcher(20, item);
                composer.updateRememberedValue(rememberedFactory);
            }
            Function1 factory = (Function1) rememberedFactory;
            composer.endReplaceGroup();
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, fillMax, null, composer, 48, 4);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewRestart(item, changed, 3));
        }
    }

    /**
     * Shows one image with its pixel size and file size below it. It keeps bitmap, dimensions and
     * error holders that ImageLoader receives together with context. An error shows an icon and
     * message, a bitmap shows the content, and otherwise a loading line appears.
     */
    public static final void ImagePreview(FileItem item, Composer composer, int changed) {
        composer.startRestartGroup(1143925609);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(591144463);
            Object rememberedBitmap = composer.rememberedValue();
            Object empty = MM.a;
            // None of the three holders is keyed on item.file, unlike showCsv. Each is created
            // once, when its slot holds MM.a, and kept when a different item arrives; only the
            // ImageLoader below is rebuilt for a new item or context.
            if (rememberedBitmap == empty) {
                rememberedBitmap = cJ0.R(null);
                composer.updateRememberedValue(rememberedBitmap);
            }
            MutableState bitmapState = (MutableState) rememberedBitmap;
            // The value from ComposerGroupSteps.f for the next key is tested against empty exactly as
            // composer.O() is above it.
            Object rememberedDimensions = ComposerGroupSteps.f(591152198, composer, false);
            if (rememberedDimensions == empty) {
                rememberedDimensions = cJ0.R(null);
                composer.updateRememberedValue(rememberedDimensions);
            }
            MutableState dimensionsState = (MutableState) rememberedDimensions;
            Object rememberedError = ComposerGroupSteps.f(591154366, composer, false);
            if (rememberedError == empty) {
                rememberedError = cJ0.R(null);
                composer.updateRememberedValue(rememberedError);
            }
            MutableState errorState = (MutableState) rememberedError;
            composer.endReplaceGroup();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            File file = item.file;
            composer.startReplaceGroup(591159556);
            // The loader is keyed on the item verdict and composer.h(context). The holders are not
            // part of the key because they never change.
            boolean invalid = (dirty & 0xe) == 4 | composer.changedInstance(context);
            Object rememberedLoader = composer.rememberedValue();
            if (invalid || rememberedLoader == empty) {
                ImagePreviewLoader loader = new ImagePreviewLoader(item, context, dimensionsState, bitmapState, errorState, null);
                composer.updateRememberedValue(loader);
                rememberedLoader = loader;
            }
            Function2 loadTask = (Function2) rememberedLoader;
            composer.endReplaceGroup();
            // The task is keyed on item.file, which is read before the a0 group of the loader.
            CoroutineEffects.l(composer, loadTask, file);
            String error = (String) errorState.getValue();
            Alignment center = a1.q;
            Modifier.Companion modifier = Modifier.Companion;
            // The error branch draws an icon of size 48, then the message 8 units below it, both
            // in colour field s, in a column centred inside a full-size box.
            if (error != null) {
                composer.startReplaceGroup(1146924997);
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                MeasurePolicy boxPolicy = BoxPolicies.d(center, false);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, fillMax);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNodeSetters.f;
                ComposerAndNavCalls.O(composer, setMeasurePolicy, boxPolicy);
                Function2 setLocalMap = ComposeUiNodeSetters.e;
                ComposerAndNavCalls.O(composer, setLocalMap, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                Function2 setModifier = ComposeUiNodeSetters.d;
                ComposerAndNavCalls.O(composer, setModifier, materialized);
                Alignment.Horizontal centerHorizontally = a1.z;
                MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementValues.c, centerHorizontally, composer, 48);
                int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ModifierCalls.D(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, setMeasurePolicy, columnPolicy);
                ComposerAndNavCalls.O(composer, setLocalMap, columnLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                    ComposeAndTextHelpers.r(columnKey, composer, columnKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, setModifier, columnMaterialized);
                ImageVector icon = AppHelpers.getCachedIconB();
                Modifier iconModifier = UiCalls.size(modifier, 48);
                ProvidableCompositionLocal colorSchemeLocal = ColorSchemeLocal.a_4;
                IconCalls.a(icon, null, iconModifier, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeLocal)), composer, 432, 0);
                Spacers.spacer(composer, UiCalls.height(modifier, 8));
                String message = (String) errorState.getValue();
                Ll0.u(message);
                UiText.Text(message, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeLocal)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((Typography) composer.consume(MaterialTypographyLocal.a_4)).getBodySmall(), composer, 0, 0, 65530);
                ComposerGroupSteps.l(composer, true, true, false);
            } else if ((Bitmap) bitmapState.getValue() != null) {
                composer.startReplaceGroup(1147790269);
                Modifier scrollModifier = ScrollCalls.d0(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), ScrollCalls.S(composer));
                MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementValues.c, a1.y, composer, 0);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, scrollModifier);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, columnPolicy);
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
                Bitmap bitmap = (Bitmap) bitmapState.getValue();
                Ll0.u(bitmap);
                ImageBitmap imageBitmap = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                Modifier imageModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                ContentScale contentScale = ContentScale.Companion.getFillWidth();
                // The image fills the width through c.e(modifier, 1.0F), uses ContentScale.Companion.getFillWidth(), and passes
                // item.name as BitmapImages.e's second argument.
                BitmapImages.e(imageBitmap, item.name, imageModifier, contentScale, composer, 24960, 232);
                float spacing = 8;
                Spacers.spacer(composer, UiCalls.height(modifier, spacing));
                Pair dimensions = (Pair) dimensionsState.getValue();
                int width;
                // The dimensions pair from the holder takes precedence over the bitmap's own size.
                // Each side falls back on its own when the pair is null: a null pair with a 1000
                // by 750 bitmap gives width 1000 and height 750.
                if (dimensions != null) {
                    width = ((Number) dimensions.getFirst()).intValue();
                } else {
                    Bitmap current = (Bitmap) bitmapState.getValue();
                    Ll0.u(current);
                    width = current.getWidth();
                }
                Pair dimensionsForHeight = (Pair) dimensionsState.getValue();
                int height;
                if (dimensionsForHeight != null) {
                    height = ((Number) dimensionsForHeight.getSecond()).intValue();
                } else {
                    Bitmap current = (Bitmap) bitmapState.getValue();
                    Ll0.u(current);
                    height = current.getHeight();
                }
                // With a dimensions pair of 4000 and 3000 and a size text of "2.1 MB", the line
                // reads "4000 x 3000 px  |  2.1 MB".
                String details = width + " x " + height + " px  |  " + item.formatSize(context);
                TextStyle detailsStyle = ((Typography) composer.consume(MaterialTypographyLocal.a_4)).getBodySmall();
                long detailsColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeLocal.a_4));
                UiText.Text(details, UiCalls.padding(modifier, 16, spacing), detailsColor, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, detailsStyle, composer, 48, 0, 65528);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1148724981);
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                MeasurePolicy boxPolicy = BoxPolicies.d(center, false);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, fillMax);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, boxPolicy);
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
                UiText.Text(StringResources.stringResource(R.string.filepreview_loading, composer), null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeLocal.a_4)), 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewRestart(item, changed, 9));
        }
    }

    /**
     * Shows a file as monospaced text in a box that scrolls both ways. It keeps three holders
     * keyed on item.file (text, truncation flag, error) and hands them to ChatRunTask. An error
     * beats text, null text counts as loading, and a truncation notice can sit above the text.
     */
    public static final void JsonPreview(FileItem item, Composer composer, int changed) {
        composer.startRestartGroup(-2006970592);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            File file = item.file;
            composer.startReplaceGroup(-12182130);
            boolean fileChanged = composer.changed(file);
            Object rememberedText = composer.rememberedValue();
            Object empty = MM.a;
            if (fileChanged || rememberedText == empty) {
                rememberedText = cJ0.R(null);
                composer.updateRememberedValue(rememberedText);
            }
            MutableState textState = (MutableState) rememberedText;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-12179738);
            File effectKey = item.file;
            boolean effectKeyChanged = composer.changed(effectKey);
            Object rememberedTruncated = composer.rememberedValue();
            if (effectKeyChanged || rememberedTruncated == empty) {
                rememberedTruncated = cJ0.R(Boolean.FALSE);
                composer.updateRememberedValue(rememberedTruncated);
            }
            MutableState truncatedState = (MutableState) rememberedTruncated;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-12177714);
            boolean errorKeyChanged = composer.changed(effectKey);
            Object rememberedError = composer.rememberedValue();
            if (errorKeyChanged || rememberedError == empty) {
                rememberedError = cJ0.R(null);
                composer.updateRememberedValue(rememberedError);
            }
            MutableState errorState = (MutableState) rememberedError;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-12174256);
            // ChatRunTask is rebuilt for a new item verdict or for any recreated holder. The
            // bitwise | runs every composer.f call on each pass.
            boolean invalid = (dirty & 0xe) == 4 | composer.changed(truncatedState) | composer.changed(textState) | composer.changed(errorState);
            Object rememberedLoader = composer.rememberedValue();
            if (invalid || rememberedLoader == empty) {
                FileLoadJob loader = new FileLoadJob(item, textState, truncatedState, errorState, null);
                composer.updateRememberedValue(loader);
                rememberedLoader = loader;
            }
            Function2 loadTask = (Function2) rememberedLoader;
            composer.endReplaceGroup();
            CoroutineEffects.l(composer, loadTask, effectKey);
            String error = (String) errorState.getValue();
            Alignment center = a1.q;
            if (error != null) {
                composer.startReplaceGroup(-12148376);
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                MeasurePolicy boxPolicy = BoxPolicies.d(center, false);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, fillMax);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, boxPolicy);
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
                String message = (String) errorState.getValue();
                Ll0.u(message);
                UiText.Text(message, null, ColorRoles.error((ColorScheme) composer.consume(ColorSchemeLocal.a_4)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            } else if ((String) textState.getValue() == null) {
                composer.startReplaceGroup(-12142888);
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                MeasurePolicy boxPolicy = BoxPolicies.d(center, false);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, fillMax);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, boxPolicy);
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
                UiText.Text(StringResources.stringResource(R.string.filepreview_loading, composer), null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeLocal.a_4)), 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-12135168);
                Modifier.Companion modifier = Modifier.Companion;
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementValues.c, a1.y, composer, 0);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, fillMax);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNodeSetters.f;
                ComposerAndNavCalls.O(composer, setMeasurePolicy, columnPolicy);
                Function2 setLocalMap = ComposeUiNodeSetters.e;
                ComposerAndNavCalls.O(composer, setLocalMap, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                Function2 setModifier = ComposeUiNodeSetters.d;
                ComposerAndNavCalls.O(composer, setModifier, materialized);
                composer.startReplaceGroup(2004724714);
                State text;
                // text is set to textState on both paths, and only the notice differs. The notice
                // reads, for example, "Showing first 512 KB of 3.0 MB", with 512 KB taken from the
                // literal.
                if ((Boolean) truncatedState.getValue()) {
                    String notice = "Showing first 512 KB of ".concat(item.formatSize((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())));
                    TextStyle noticeStyle = ((Typography) composer.consume(MaterialTypographyLocal.a_4)).getLabelSmall();
                    long noticeColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeLocal.a_4));
                    Modifier noticeModifier = UiCalls.padding(modifier, 16, 4);
                    text = textState;
                    UiText.Text(notice, noticeModifier, noticeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noticeStyle, composer, 48, 0,
                            65528);
                    UiDivider.HorizontalDivider(null, 0.0F, 0L, composer, 0, 7);
                } else {
                    text = textState;
                }
                composer.endReplaceGroup();
                // The text sits in a box inside another box. The outer box uses fillMax with a
                // vertical scroll wrapper, the inner box uses the bare modifier with a horizontal
                // one, and both are aligned by a1.g.
                Modifier verticalScroll = ScrollCalls.d0(fillMax, ScrollCalls.S(composer));
                Alignment topStart = a1.g;
                MeasurePolicy outerBoxPolicy = BoxPolicies.d(topStart, false);
                int outerBoxKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap outerBoxLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier outerBoxMaterialized = ModifierCalls.D(composer, verticalScroll);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, setMeasurePolicy, outerBoxPolicy);
                ComposerAndNavCalls.O(composer, setLocalMap, outerBoxLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), outerBoxKey)) {
                    ComposeAndTextHelpers.r(outerBoxKey, composer, outerBoxKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, setModifier, outerBoxMaterialized);
                Modifier horizontalScroll = ScrollCalls.M(modifier, ScrollCalls.S(composer));
                MeasurePolicy innerBoxPolicy = BoxPolicies.d(topStart, false);
                int innerBoxKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap innerBoxLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier innerBoxMaterialized = ModifierCalls.D(composer, horizontalScroll);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, setMeasurePolicy, innerBoxPolicy);
                ComposerAndNavCalls.O(composer, setLocalMap, innerBoxLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerBoxKey)) {
                    ComposeAndTextHelpers.r(innerBoxKey, composer, innerBoxKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, setModifier, innerBoxMaterialized);
                String content = (String) text.getValue();
                Ll0.u(content);
                TextStyle bodyStyle = ((Typography) composer.consume(MaterialTypographyLocal.a_4)).getBodySmall();
                FontFamily monospace = Ic0.c;
                // codeStyle copies bodyStyle through sB1.a with Ic0.c, held as monospace, and the
                // values cJ0.L(12) and cJ0.L(18). All other arguments are left at their defaults.
                TextStyle codeStyle = UiStyles.copyTextStyle(bodyStyle, 0L, cJ0.L(12), null, monospace, 0L, 0, cJ0.L(18), null, null, 16646109);
                UiText.Text(content, UiCalls.padding(modifier, 12), 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, codeStyle, composer, 48, 384, 61436);
                // The three composer.p(true) calls match the three composer.e0() calls for the
                // column, the outer box and the inner box, in reverse order. composer.p(false)
                // then matches a0(-12135168).
                composer.endNode();
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewRestart(item, changed, 1));
        }
    }

    /**
     * Shows a file's text through TextBlock.render with padding. SessionSaveCoroutine receives a
     * text holder and an error holder. An error beats text, and null text shows "Loading...".
     */
    public static final void MarkdownPreview(FileItem item, Composer composer, int changed) {
        composer.startRestartGroup(-652595399);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(226258268);
            Object rememberedText = composer.rememberedValue();
            Object empty = MM.a;
            // Neither holder is keyed on the file. They are created once per slot and kept across
            // items, and only the loader below is rebuilt for a new item verdict.
            if (rememberedText == empty) {
                rememberedText = cJ0.R(null);
                composer.updateRememberedValue(rememberedText);
            }
            MutableState textState = (MutableState) rememberedText;
            Object rememberedError = ComposerGroupSteps.f(226260188, composer, false);
            if (rememberedError == empty) {
                rememberedError = cJ0.R(null);
                composer.updateRememberedValue(rememberedError);
            }
            MutableState errorState = (MutableState) rememberedError;
            composer.endReplaceGroup();
            File file = item.file;
            composer.startReplaceGroup(226263021);
            boolean itemChanged = (dirty & 0xe) == 4;
            Object rememberedLoader = composer.rememberedValue();
            if (itemChanged || rememberedLoader == empty) {
                rememberedLoader = new MarkdownFileLoader(item, textState, errorState, null);
                composer.updateRememberedValue(rememberedLoader);
            }
            Function2 loadTask = (Function2) rememberedLoader;
            composer.endReplaceGroup();
            CoroutineEffects.l(composer, loadTask, file);
            String error = (String) errorState.getValue();
            Alignment center = a1.q;
            if (error != null) {
                composer.startReplaceGroup(226280108);
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                MeasurePolicy boxPolicy = BoxPolicies.d(center, false);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, fillMax);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, boxPolicy);
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
                String message = (String) errorState.getValue();
                Ll0.u(message);
                UiText.Text(message, null, ColorRoles.error((ColorScheme) composer.consume(ColorSchemeLocal.a_4)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            } else if ((String) textState.getValue() != null) {
                composer.startReplaceGroup(226287334);
                String text = (String) textState.getValue();
                Ll0.u(text);
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                float horizontal = 16;
                float vertical = 12;
                // The padding object kO0 gets the horizontal and vertical values twice, in the
                // order 16, 12, 16, 12.
                TextBlock.render(text, fillMax, new kO0(horizontal, vertical, horizontal, vertical), composer, 432);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(226311484);
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                MeasurePolicy boxPolicy = BoxPolicies.d(center, false);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, fillMax);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, boxPolicy);
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
                // The loading text here is the literal "Loading..." with flag 6, not the
                // filepreview_loading resource used by the other loaders.
                UiText.Text("Loading...", null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeLocal.a_4)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 6, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewRestart(item, changed, 7));
        }
    }

    /**
     * Shows an office document placeholder: an icon, a subtitle from filepreview_office_subtitle,
     * an open button and the shared metadata rows. The outer column scrolls through a chain built
     * from ScrollableStateKt.rememberScrollableState, ScrollStateOwner and ScrollCalls.d0. No file content is loaded here, so the only state
     * is the coroutine scope and its scroll objects.
     */
    public static final void OfficePreview(FileItem item, Composer composer, int changed) {
        composer.startRestartGroup(-1085987827);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(-1514758946);
            Object rememberedScope = composer.rememberedValue();
            Object empty = MM.a;
            // The scope from CoroutineEffects.G is stored once and never replaced. ScrollStateOwner is rebuilt
            // only when composer.f reports that scope as changed.
            if (rememberedScope == empty) {
                rememberedScope = CoroutineEffects.G(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            composer.startReplaceGroup(803288982);
            boolean scopeChanged = composer.changed(coroutineScope);
            Object rememberedOverscroll = composer.rememberedValue();
            if (scopeChanged || rememberedOverscroll == empty) {
                rememberedOverscroll = new ScrollStateOwner(coroutineScope);
                composer.updateRememberedValue(rememberedOverscroll);
            }
            ScrollStateOwner overscroll = (ScrollStateOwner) rememberedOverscroll;
            // The first p(false) closes a0(803288982) and the second closes a0(-1514758946), which
            // was opened before the scope slot was read.
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            composer.startReplaceGroup(-557061090);
            Object rememberedConsumer = composer.rememberedValue();
            // MultiLambda(21) is created once, since this slot has no key other than MM.a, and
            // ScrollableStateKt.rememberScrollableState turns it into the scrollableState below.
            if (rememberedConsumer == empty) {
                rememberedConsumer = new MultiLambda(21);
                composer.updateRememberedValue(rememberedConsumer);
            }
            Function1 deltaConsumer = (Function1) rememberedConsumer;
            composer.endReplaceGroup();
            ScrollableState scrollableState = ScrollableStateKt.rememberScrollableState(deltaConsumer, composer, 6);
            Modifier.Companion modifier = Modifier.Companion;
            // The same overscroll object goes into the gestures b.b call, with fN0.Vertical and
            // scrollableState, and into the foundation e.a call. ScrollCalls.d0 then wraps the result with
            // a value from ScrollCalls.S.
            Modifier scrollModifier = ScrollCalls.d0(androidx.compose.foundation.OverscrollKt.overscroll(UiCalls.scrollable(ModifierCalls.s(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F)),
                    scrollableState, Orientation.Vertical, overscroll, false, false, null, null, 248), overscroll), ScrollCalls.S(composer));
            Arrangement.Vertical top = ArrangementValues.c;
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, a1.y, composer, 0);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierCalls.D(composer, scrollModifier);
            ComposeUiNodeCompanion.k.getClass();
            Function0 nodeFactory = ComposeUiNodeSetters.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNodeSetters.f;
            ComposerAndNavCalls.O(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNodeSetters.e;
            ComposerAndNavCalls.O(composer, setLocalMap, localMap);
            Function2 setCompositeKey = ComposeUiNodeSetters.g;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNodeSetters.d;
            ComposerAndNavCalls.O(composer, setModifier, materialized);
            Modifier contentModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 32);
            MeasurePolicy contentPolicy = ColumnPolicies.columnMeasurePolicy(top, a1.z, composer, 48);
            int contentKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ModifierCalls.D(composer, contentModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerAndNavCalls.O(composer, setMeasurePolicy, contentPolicy);
            ComposerAndNavCalls.O(composer, setLocalMap, contentLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentKey)) {
                ComposeAndTextHelpers.r(contentKey, composer, contentKey, setCompositeKey);
            }
            ComposerAndNavCalls.O(composer, setModifier, contentMaterialized);
            ImageVector icon = AppHelpers.getCachedIconB();
            Modifier iconModifier = UiCalls.size(modifier, 64);
            ProvidableCompositionLocal colorSchemeLocal = ColorSchemeLocal.a_4;
            IconCalls.a(icon, null, iconModifier, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeLocal)), composer, 432, 0);
            float spacing = 16;
            // StringsAndSpacers.A receives modifier and the 16-unit spacing together with the subtitle resource.
            // The same spacing also separates the subtitle from the button.
            String subtitle = StringsAndSpacers.A(modifier, spacing, composer, R.string.filepreview_office_subtitle, composer);
            TextStyle subtitleStyle = ((Typography) composer.consume(MaterialTypographyLocal.a_4)).getBodyMedium();
            UiText.Text(subtitle, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeLocal)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0,
                    0, 65530);
            Spacers.spacer(composer, UiCalls.height(modifier, spacing));
            composer.startReplaceGroup(950768464);
            int itemDirty = dirty & 0xe;
            boolean itemChanged = itemDirty == 4;
            boolean openInvalid = composer.changedInstance(context) | itemChanged;
            Object rememberedOpen = composer.rememberedValue();
            if (openInvalid || rememberedOpen == empty) {
                // This constructor takes item first and context second, unlike the (context, item,
                // tag) form used by showApk and showPdfError.
                rememberedOpen = new FileActionTask(item, context);
                composer.updateRememberedValue(rememberedOpen);
            }
            Function0 onOpen = (Function0) rememberedOpen;
            composer.endReplaceGroup();
            ButtonCalls.f(onOpen, null, false, null, null, null, null, null, null, pK.h, composer, 805306368, 510);
            composer.endNode();
            showMetadata(item, composer, itemDirty);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewRestart(item, changed, 6));
        }
    }

    /**
     * Shows a PDF failure: an icon, the filepreview_pdf_render_failed text formatted with message,
     * an open button and the shared metadata rows. showPdf calls it for both a load error and a
     * document with no pages.
     */
    public static final void showPdfError(FileItem item, String message, Composer composer, int changed) {
        composer.startRestartGroup(-1351455196);
        int itemFlags;
        if ((changed & 6) == 0) {
            itemFlags = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            itemFlags = changed;
        }
        // message's verdict lives in bits 0x30: composer.f(message) adds 32 or 16 when the caller
        // left both clear. showPdf passes only the item bits, so that call always happens here.
        int dirty = (changed & 0x30) == 0 ? itemFlags | (composer.changed(message) ? 32 : 16) : itemFlags;
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Modifier.Companion modifier = Modifier.Companion;
            Modifier scrollModifier = ScrollCalls.d0(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), ScrollCalls.S(composer));
            Arrangement.Vertical top = ArrangementValues.c;
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, a1.y, composer, 0);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierCalls.D(composer, scrollModifier);
            ComposeUiNodeCompanion.k.getClass();
            Function0 nodeFactory = ComposeUiNodeSetters.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNodeSetters.f;
            ComposerAndNavCalls.O(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNodeSetters.e;
            ComposerAndNavCalls.O(composer, setLocalMap, localMap);
            Function2 setCompositeKey = ComposeUiNodeSetters.g;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNodeSetters.d;
            ComposerAndNavCalls.O(composer, setModifier, materialized);
            Modifier contentModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 32);
            MeasurePolicy contentPolicy = ColumnPolicies.columnMeasurePolicy(top, a1.z, composer, 48);
            int contentKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ModifierCalls.D(composer, contentModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerAndNavCalls.O(composer, setMeasurePolicy, contentPolicy);
            ComposerAndNavCalls.O(composer, setLocalMap, contentLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentKey)) {
                ComposeAndTextHelpers.r(contentKey, composer, contentKey, setCompositeKey);
            }
            ComposerAndNavCalls.O(composer, setModifier, contentMaterialized);
            ImageVector icon = AppHelpers.getCachedIconB();
            Modifier iconModifier = UiCalls.size(modifier, 64);
            ProvidableCompositionLocal colorSchemeLocal = ColorSchemeLocal.a_4;
            IconCalls.a(icon, null, iconModifier, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeLocal)), composer, 432, 0);
            float spacing = 16;
            Spacers.spacer(composer, UiCalls.height(modifier, spacing));
            // message is the only format argument given to StringResources.stringResourceFormatted for the failure resource.
            String failure = StringResources.stringResourceFormatted(R.string.filepreview_pdf_render_failed, new Object[]{message}, composer);
            TextStyle failureStyle = ((Typography) composer.consume(MaterialTypographyLocal.a_4)).getBodyMedium();
            UiText.Text(failure, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeLocal)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, failureStyle, composer,
                    0, 0, 65530);
            Spacers.spacer(composer, UiCalls.height(modifier, spacing));
            composer.startReplaceGroup(847111380);
            boolean contextChanged = composer.changedInstance(context);
            int itemDirty = dirty & 0xe;
            boolean openInvalid = contextChanged | itemDirty == 4;
            Object rememberedOpen = composer.rememberedValue();
            if (openInvalid || rememberedOpen == MM.a) {
                // The open action is rebuilt when context or the item verdict changes. Changing
                // message alone keeps the stored FileActionTask(context, item, 1).
                rememberedOpen = new FileActionTask(context, item, 1);
                composer.updateRememberedValue(rememberedOpen);
            }
            Function0 onOpen = (Function0) rememberedOpen;
            composer.endReplaceGroup();
            ButtonCalls.f(onOpen, null, false, null, null, null, null, null, null, pK.f, composer, 805306368, 510);
            composer.endNode();
            showMetadata(item, composer, itemDirty);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda holds both parameters and the original changed value under tag
            // 23, since this method has a second parameter that PreviewRestart does not carry.
            scope.updateScope(new ComposeRestartLambda(changed, 23, item, message));
        }
    }

    /**
     * Shows a PDF as a spaced list of pages. PdfLoader receives a pages holder and an error
     * holder, both keyed on item.file. An error or an empty page list goes to showPdfError, and
     * null pages show a loading line.
     */
    public static final void PdfPreview(FileItem item, Composer composer, int changed) {
        composer.startRestartGroup(-917557646);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            File file = item.file;
            composer.startReplaceGroup(-1922801768);
            boolean fileChanged = composer.changed(file);
            Object rememberedPages = composer.rememberedValue();
            Object empty = MM.a;
            if (fileChanged || rememberedPages == empty) {
                rememberedPages = cJ0.R(null);
                composer.updateRememberedValue(rememberedPages);
            }
            MutableState pagesState = (MutableState) rememberedPages;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1922799310);
            File effectKey = item.file;
            boolean effectKeyChanged = composer.changed(effectKey);
            Object rememberedError = composer.rememberedValue();
            if (effectKeyChanged || rememberedError == empty) {
                rememberedError = cJ0.R(null);
                composer.updateRememberedValue(rememberedError);
            }
            MutableState errorState = (MutableState) rememberedError;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1922795333);
            int itemDirty = dirty & 0xe;
            // The loader is rebuilt for a new item verdict or recreated holders. itemDirty is kept
            // aside because both showPdfError calls need it.
            boolean invalid = itemDirty == 4 | composer.changed(pagesState) | composer.changed(errorState);
            Object rememberedLoader = composer.rememberedValue();
            if (invalid || rememberedLoader == empty) {
                rememberedLoader = new PdfPageRenderer(item, pagesState, errorState, null);
                composer.updateRememberedValue(rememberedLoader);
            }
            Function2 loadTask = (Function2) rememberedLoader;
            composer.endReplaceGroup();
            CoroutineEffects.l(composer, loadTask, effectKey);
            if ((String) errorState.getValue() != null) {
                composer.startReplaceGroup(-1922753469);
                String message = (String) errorState.getValue();
                Ll0.u(message);
                // itemDirty has bits 0x30 clear, so showPdfError works out message's verdict
                // itself with composer.f(message).
                showPdfError(item, message, composer, itemDirty);
                composer.endReplaceGroup();
            } else if ((List) pagesState.getValue() == null) {
                composer.startReplaceGroup(-1922751264);
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                MeasurePolicy boxPolicy = BoxPolicies.d(a1.q, false);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, fillMax);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, boxPolicy);
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
                UiText.Text(StringResources.stringResource(R.string.filepreview_loading_pdf, composer), null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeLocal.a_4)), 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                List pages = (List) pagesState.getValue();
                Ll0.u(pages);
                // A loaded but empty page list gets the same error screen, with the
                // filepreview_pdf_empty string in place of a loader message.
                if (pages.isEmpty()) {
                    composer.startReplaceGroup(-1922744182);
                    showPdfError(item, StringResources.stringResource(R.string.filepreview_pdf_empty, composer), composer, itemDirty);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(524582926);
                    List pageList = (List) pagesState.getValue();
                    Ll0.u(pageList);
                    // The list is padded 8 units inside the full-size element, and pages are 12
                    // units apart through ArrangementValues.g(12). ItemListLambda(2, pageList) is rebuilt only
                    // when composer.h reports a new list.
                    Modifier listModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), 8);
                    Arrangement.HorizontalOrVertical pageSpacing = ArrangementValues.g(12);
                    composer.startReplaceGroup(-1922734213);
                    boolean pagesChanged = composer.changedInstance(pageList);
                    Object rememberedContent = composer.rememberedValue();
                    if (pagesChanged || rememberedContent == empty) {
                        rememberedContent = new ItemListLambda(2, pageList);
                        composer.updateRememberedValue(rememberedContent);
                    }
                    Function1 listContent = (Function1) rememberedContent;
                    composer.endReplaceGroup();
                    LazyDslKt.LazyColumn(listModifier, null, null, false, pageSpacing, null, null, false, null, listContent, composer, 24582, 494);
                    composer.endReplaceGroup();
                }
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewRestart(item, changed, 4));
        }
    }

    /**
     * Works like showTextPreview, showing monospaced text in a two-way scrolling box with an
     * optional truncation notice, but through SampledTextLoader. None of its holders is keyed on
     * the file, and its branches test for non-null text before falling back to loading.
     */
    public static final void TextPreview(FileItem item, Composer composer, int changed) {
        composer.startRestartGroup(-1652872133);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-630677506);
            Object rememberedText = composer.rememberedValue();
            Object empty = MM.a;
            // The three holders are created once per slot and kept across items. Only
            // SampledTextLoader is rebuilt, and only for an item verdict of 4, so a change of
            // holder alone cannot force it.
            if (rememberedText == empty) {
                rememberedText = cJ0.R(null);
                composer.updateRememberedValue(rememberedText);
            }
            MutableState textState = (MutableState) rememberedText;
            Object rememberedTruncated = ComposerGroupSteps.f(-630675466, composer, false);
            if (rememberedTruncated == empty) {
                rememberedTruncated = cJ0.R(Boolean.FALSE);
                composer.updateRememberedValue(rememberedTruncated);
            }
            MutableState truncatedState = (MutableState) rememberedTruncated;
            Object rememberedError = ComposerGroupSteps.f(-630673794, composer, false);
            if (rememberedError == empty) {
                rememberedError = cJ0.R(null);
                composer.updateRememberedValue(rememberedError);
            }
            MutableState errorState = (MutableState) rememberedError;
            composer.endReplaceGroup();
            File file = item.file;
            composer.startReplaceGroup(-630670911);
            boolean itemChanged = (dirty & 0xe) == 4;
            Object rememberedLoader = composer.rememberedValue();
            if (itemChanged || rememberedLoader == empty) {
                // The holders are passed in the order text, truncated, error, which differs from
                // the truncated, text, error order ChatRunTask receives.
                FileLoadJob loader = new FileLoadJob(item, textState, truncatedState, errorState, null);
                composer.updateRememberedValue(loader);
                rememberedLoader = loader;
            }
            Function2 loadTask = (Function2) rememberedLoader;
            composer.endReplaceGroup();
            CoroutineEffects.l(composer, loadTask, file);
            String error = (String) errorState.getValue();
            Alignment center = a1.q;
            if (error != null) {
                composer.startReplaceGroup(1924618437);
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                MeasurePolicy boxPolicy = BoxPolicies.d(center, false);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, fillMax);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, boxPolicy);
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
                String message = (String) errorState.getValue();
                Ll0.u(message);
                UiText.Text(message, null, ColorRoles.error((ColorScheme) composer.consume(ColorSchemeLocal.a_4)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            } else if ((String) textState.getValue() != null) {
                composer.startReplaceGroup(1924915851);
                Modifier.Companion modifier = Modifier.Companion;
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementValues.c, a1.y, composer, 0);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, fillMax);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNodeSetters.f;
                ComposerAndNavCalls.O(composer, setMeasurePolicy, columnPolicy);
                Function2 setLocalMap = ComposeUiNodeSetters.e;
                ComposerAndNavCalls.O(composer, setLocalMap, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                Function2 setModifier = ComposeUiNodeSetters.d;
                ComposerAndNavCalls.O(composer, setModifier, materialized);
                composer.startReplaceGroup(-1675373147);
                // The notice text and layout match showTextPreview, with 512 KB coming from the
                // literal and not from the text length.
                if ((Boolean) truncatedState.getValue()) {
                    String notice = "Showing first 512 KB of ".concat(item.formatSize((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())));
                    TextStyle noticeStyle = ((Typography) composer.consume(MaterialTypographyLocal.a_4)).getLabelSmall();
                    long noticeColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeLocal.a_4));
                    UiText.Text(notice, UiCalls.padding(modifier, 16, 4), noticeColor, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, noticeStyle, composer, 48, 0, 65528);
                    UiDivider.HorizontalDivider(null, 0.0F, 0L, composer, 0, 7);
                }
                composer.endReplaceGroup();
                Modifier verticalScroll = ScrollCalls.d0(fillMax, ScrollCalls.S(composer));
                Alignment topStart = a1.g;
                MeasurePolicy outerBoxPolicy = BoxPolicies.d(topStart, false);
                int outerBoxKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap outerBoxLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier outerBoxMaterialized = ModifierCalls.D(composer, verticalScroll);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, setMeasurePolicy, outerBoxPolicy);
                ComposerAndNavCalls.O(composer, setLocalMap, outerBoxLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), outerBoxKey)) {
                    ComposeAndTextHelpers.r(outerBoxKey, composer, outerBoxKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, setModifier, outerBoxMaterialized);
                Modifier horizontalScroll = ScrollCalls.M(modifier, ScrollCalls.S(composer));
                MeasurePolicy innerBoxPolicy = BoxPolicies.d(topStart, false);
                int innerBoxKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap innerBoxLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier innerBoxMaterialized = ModifierCalls.D(composer, horizontalScroll);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, setMeasurePolicy, innerBoxPolicy);
                ComposerAndNavCalls.O(composer, setLocalMap, innerBoxLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerBoxKey)) {
                    ComposeAndTextHelpers.r(innerBoxKey, composer, innerBoxKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, setModifier, innerBoxMaterialized);
                String content = (String) textState.getValue();
                Ll0.u(content);
                TextStyle bodyStyle = ((Typography) composer.consume(MaterialTypographyLocal.a_4)).getBodySmall();
                FontFamily monospace = Ic0.c;
                TextStyle codeStyle = UiStyles.copyTextStyle(bodyStyle, 0L, cJ0.L(12), null, monospace, 0L, 0, cJ0.L(18), null, null, 16646109);
                UiText.Text(content, UiCalls.padding(modifier, 12), 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, codeStyle, composer, 48, 384, 61436);
                composer.endNode();
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1926329141);
                androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                MeasurePolicy boxPolicy = BoxPolicies.d(center, false);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierCalls.D(composer, fillMax);
                ComposeUiNodeCompanion.k.getClass();
                Function0 nodeFactory = ComposeUiNodeSetters.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, boxPolicy);
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
                Function2 setCompositeKey = ComposeUiNodeSetters.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
                }
                ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
                UiText.Text(StringResources.stringResource(R.string.filepreview_loading, composer), null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeLocal.a_4)), 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewRestart(item, changed, 5));
        }
    }

    /**
     * Prints the absolute path through AppHelpers3.FolderHeader and the formatted size 12 units
     * below it, in a column padded 16. As in showPathHeader, the item verdict is folded inline
     * only for the skip test.
     */
    public static final void VideoPreview(FileItem item, Composer composer, int changed) {
        composer.startRestartGroup(-992289719);
        if ((((changed & 6) == 0 ? (composer.changed(item) ? 4 : 2) | changed : changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier paddedModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), 16);
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementValues.c, a1.y, composer, 0);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierCalls.D(composer, paddedModifier);
            ComposeUiNodeCompanion.k.getClass();
            Function0 nodeFactory = ComposeUiNodeSetters.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, columnPolicy);
            ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
            Function2 setCompositeKey = ComposeUiNodeSetters.g;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                ComposeAndTextHelpers.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
            String absolutePath = item.file.getAbsolutePath();
            AppHelpers3.FolderHeader(absolutePath, null, composer, 0);
            Spacers.spacer(composer, UiCalls.height(modifier, 12));
            String size = item.formatSize((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            TextStyle bodyStyle = ((Typography) composer.consume(MaterialTypographyLocal.a_4)).getBodySmall();
            UiText.Text(size, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeLocal.a_4)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                    0, 0, 65530);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewRestart(item, changed, 0));
        }
    }
}
