// Members of AppHelpers4 (app/core/AppHelpers4.java) that wait for files still out of the build. They belong to
// AppHelpers4 and move back there, bodies unchanged but for name joins, once what they wait for compiles:
// - Compose screens and rows (provider models screen, bottom sheet dialog and title bar
//   team bot and voice model items, labeled rows, text selection container, image content): ScopeState.kt and
//   the missing restart/lambda classes (TeamBotItemUpdate, VoiceOptionUpdate, ...) and the composer member joins (the
//   drawer, AppDrawer, DrawerContent, DrawerSectionItem, DrawerItemRow and DrawerHeader, is back in AppHelpers4);
// - icon getters and their cached icons: ImageVectorBuilder.java, PathBuilder and the path members of InlineHelpers;
// - (the 2-D focus search, getSelectedText/getTextBefore/getTextAfter, mirrorPadding and the text selection container,
//   copies of compose-ui's TwoDimensionalFocusSearch, ui-text's TextFieldValue getters, foundation's
//   OrientationIndependentConstraints and SelectionContainer, are moved unchanged to AppHelpers4LibraryCopies.java,
//   which stays out as a library copy;)
// - resolveReasoningEffort, getSupportedEfforts: ModelEffortRules, EffortRule, ModelConfig.kt;
// - parseMergeDecision: MergeDecision, MergeFolder, CreateFolder; resolveWorkspacePath,
//   buildWorkspaceCandidates: the workspace path helpers (isVirtualPath, virtualToRelative, formatWithDefault);
//   computeSha256, applyVariableFontWeight: ByteCounter, FontVariations, PaintCache;
//   rememberValueHolder: RememberedValue;
//   toHorizontalConstraints, startPadding: ConstraintsHelper; addBackCallback: WebAppBackHandler.java,
//   ComposeDialog.
package app.core;
import com.priviren.app.data.model.ThinkingLevel;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.foundation.layout.Arrangement;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;
import com.priviren.app.accessibility.AetherAccessibilityService;
import com.priviren.app.data.db.FolderEntity;
import com.priviren.app.data.db.TeamBotEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.unit.Density;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.TextToolbar;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;

/**
 * Holds static helpers for several areas. One group picks a model's thinking level from its listed
 * efforts or from id-matching rules. Others build and cache vector icons, parse a folder decision
 * from JSON embedded in text, resolve workspace paths against an app root and a user root, hash
 * files, and apply font variation settings to a typeface. The rest are Compose functions that draw
 * rows, a divider, sheets and list items. The icon getters use static fields as lazily filled
 * caches, so each icon is built on first request and reused after that. resolveReasoningEffort
 * calls getSupportedEfforts first, and resolveWorkspacePath builds its candidates through
 * buildWorkspaceCandidates.
 */
public abstract class AppHelpers4Other extends AppHelpers4 {
    /**
     * Static slots that hold built icons. getPsychologyIcon fills psychologyIcon and
     * getTerminalIcon fills terminalIcon; each slot is null until its getter first runs.
     */
    public static TextLayoutKey cachedIcon;
    public static TextLayoutKey psychologyIcon;
    public static TextLayoutKey cachedAltIcon;
    public static TextLayoutKey cachedExtraIcon;
    public static TextLayoutKey terminalIcon;
    public static TextLayoutKey cachedSpareIcon;

    // findFocusCandidate: moved to AppHelpers4LibraryCopies (ui's TwoDimensionalFocusSearch MutableVector<FocusTargetNode>.findBestCandidate)

    // searchFocusInSiblings: moved to AppHelpers4LibraryCopies (ui's TwoDimensionalFocusSearch FocusTargetNode.findChildCorrespondingToFocusEnter)

    // searchFocusInBranch: moved to AppHelpers4LibraryCopies (ui's TwoDimensionalFocusSearch FocusTargetNode.generateAndSearchChildren)

    public static final ThinkingLevel resolveReasoningEffort(ModelConfig config) {
        // Picks a level in tiers. OFF when reasoning is explicitly disabled. Otherwise the
        // strongest level the model lists. Otherwise the level of the first rule whose matcher
        // accepts the lowercased model id. Otherwise XHIGH. Example: reasoningEnabled null with
        // efforts ["low","high"] returns HIGH without consulting the rules.
        KotlinChecks.checkNotNullParameter(config, "<this>");
        Boolean disabled = Boolean.FALSE;
        // The check is equality with Boolean.FALSE, so a null reasoningEnabled does not count as
        // disabled and falls through to the later tiers; only an explicit false returns OFF.
        if (KotlinChecks.areEqual(config.reasoningEnabled, disabled)) {
            return ThinkingLevel.OFF;
        }
        // getSupportedEfforts returns levels in the fixed order low, medium, high, xhigh, max, so
        // its last element is the strongest listed level. Example: configured ["MAX","low"] gives
        // [LOW, MAX], so MAX is returned. An empty list gives null here and moves on to the rules.
        ThinkingLevel supported = (ThinkingLevel) CollectionUtils.lastOrNull(getSupportedEfforts(config));
        if (supported != null) {
            return supported;
        }
        List rules = ModelEffortRules.rules;
        String modelId = config.modelId;
        KotlinChecks.checkNotNullParameter(modelId, "modelId");
        // Locale.ROOT keeps lowercasing independent of the device locale, so rule matchers see the
        // same lowercase id on every device and should be written against lowercase text.
        String lowerId = modelId.toLowerCase(Locale.ROOT);
        KotlinChecks.checkNotNullExpressionValue(lowerId, "toLowerCase(...)");
        // First-match linear search, so the order of ModelEffortRules.rules decides which level
        // wins when several matchers accept the same id.
        Iterator iterator = ModelEffortRules.rules.iterator();
        ThinkingLevel level;
        Object match;
        do {
            boolean hasNext = iterator.hasNext();
            // level is reset on every pass, so when the iterator runs out it is still null, and
            // match is set to null before the loop breaks.
            level = null;
            if (!hasNext) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (!((Boolean) ((EffortRule) match).matcher.invoke(lowerId)).booleanValue());
        EffortRule rule = (EffortRule) match;
        if (rule != null) {
            level = rule.level;
        }
        // XHIGH is the default for models that neither list efforts nor match any rule.
        return level == null ? ThinkingLevel.XHIGH : level;
    }

    /**
     * Returns the cached "Filled.Psychology" icon, building it on first call as a 24 by 24 vector
     * with two black-filled paths added one after the other. The first path comes from an explicit
     * node list and the second from a PathBuilder. The built value is stored in psychologyIcon, so
     * every later call takes the early return.
     */
    public static final TextLayoutKey getPsychologyIcon() {
        TextLayoutKey cached = psychologyIcon;
        if (cached != null) {
            return cached;
        }
        ImageVector.Builder builder = UiCalls.imageVectorBuilder("Filled.Psychology", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = VectorDefaults.fillType;
        long black = Color2.black;
        SolidColor fill = UiCalls.solidColor(black);
        // The first shape is assembled from explicit node objects instead of a PathBuilder. Both
        // forms end up as node lists passed to addPath with the same fill and alpha arguments.
        ArrayList nodes = new ArrayList<>(32);
        nodes.add(new MoveToNode(13.0F, 8.57F));
        nodes.add(new RelativeCurveToNode(-0.79F, 0.0F, -1.43F, 0.64F, -1.43F, 1.43F));
        nodes.add(new RelativeReflectiveCurveToNode(0.64F, 1.43F, 1.43F, 1.43F));
        nodes.add(new RelativeReflectiveCurveToNode(1.43F, -0.64F, 1.43F, -1.43F));
        nodes.add(new ReflectiveCurveToNode(13.79F, 8.57F, 13.0F, 8.57F));
        // Closes the first shape before it is added as its own path, so it is drawn separately
        // from the builder path that follows.
        nodes.add(ClosePathNode.instance);
        UiCalls.addPath(builder, nodes, 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
        // A fresh fill object for the second path; both use the same black color.
        SolidColor fill2 = UiCalls.solidColor(black);
        // The second path is built with a PathBuilder that begins at (13, 3). The close at the end
        // of its first subpath returns it to that point before moveTo starts the next subpath.
        PathBuilder path = InlineHelpers.startPath(13.0F, 3.0F);
        path.curveTo(9.25F, 3.0F, 6.2F, 5.94F, 6.02F, 9.64F);
        path.lineTo(4.1F, 12.2F);
        path.curveTo(3.85F, 12.53F, 4.09F, 13.0F, 4.5F, 13.0F);
        path.horizontalLineTo(6.0F);
        path.verticalLineToRelative(3.0F);
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(1.0F);
        path.verticalLineToRelative(3.0F);
        path.horizontalLineToRelative(7.0F);
        path.verticalLineToRelative(-4.68F);
        path.curveToRelative(2.36F, -1.12F, 4.0F, -3.53F, 4.0F, -6.32F);
        path.curveTo(20.0F, 6.13F, 16.87F, 3.0F, 13.0F, 3.0F);
        path.close();
        // A second subpath in the same path. Both subpaths go to addPath together, so they share
        // one fill and one set of path arguments.
        path.moveTo(16.0F, 10.0F);
        path.curveToRelative(0.0F, 0.13F, -0.01F, 0.26F, -0.02F, 0.39F);
        path.lineToRelative(0.83F, 0.66F);
        path.curveToRelative(0.08F, 0.06F, 0.1F, 0.16F, 0.05F, 0.25F);
        path.lineToRelative(-0.8F, 1.39F);
        path.curveToRelative(-0.05F, 0.09F, -0.16F, 0.12F, -0.24F, 0.09F);
        path.lineToRelative(-0.99F, -0.4F);
        path.curveToRelative(-0.21F, 0.16F, -0.43F, 0.29F, -0.67F, 0.39F);
        path.lineTo(14.0F, 13.83F);
        path.curveToRelative(-0.01F, 0.1F, -0.1F, 0.17F, -0.2F, 0.17F);
        path.horizontalLineToRelative(-1.6F);
        path.curveToRelative(-0.1F, 0.0F, -0.18F, -0.07F, -0.2F, -0.17F);
        path.lineToRelative(-0.15F, -1.06F);
        path.curveToRelative(-0.25F, -0.1F, -0.47F, -0.23F, -0.68F, -0.39F);
        path.lineToRelative(-0.99F, 0.4F);
        path.curveToRelative(-0.09F, 0.03F, -0.2F, 0.0F, -0.25F, -0.09F);
        path.lineToRelative(-0.8F, -1.39F);
        path.curveToRelative(-0.05F, -0.08F, -0.03F, -0.19F, 0.05F, -0.25F);
        path.lineToRelative(0.84F, -0.66F);
        path.curveTo(10.01F, 10.26F, 10.0F, 10.13F, 10.0F, 10.0F);
        path.curveToRelative(0.0F, -0.13F, 0.02F, -0.27F, 0.04F, -0.39F);
        path.lineTo(9.19F, 8.95F);
        path.curveToRelative(-0.08F, -0.06F, -0.1F, -0.16F, -0.05F, -0.26F);
        path.lineToRelative(0.8F, -1.38F);
        path.curveToRelative(0.05F, -0.09F, 0.15F, -0.12F, 0.24F, -0.09F);
        path.lineToRelative(1.0F, 0.4F);
        path.curveToRelative(0.2F, -0.15F, 0.43F, -0.29F, 0.67F, -0.39F);
        path.lineToRelative(0.15F, -1.06F);
        path.curveTo(12.02F, 6.07F, 12.1F, 6.0F, 12.2F, 6.0F);
        path.horizontalLineToRelative(1.6F);
        path.curveToRelative(0.1F, 0.0F, 0.18F, 0.07F, 0.2F, 0.17F);
        path.lineToRelative(0.15F, 1.06F);
        path.curveToRelative(0.24F, 0.1F, 0.46F, 0.23F, 0.67F, 0.39F);
        path.lineToRelative(1.0F, -0.4F);
        path.curveToRelative(0.09F, -0.03F, 0.2F, 0.0F, 0.24F, 0.09F);
        path.lineToRelative(0.8F, 1.38F);
        path.curveToRelative(0.05F, 0.09F, 0.03F, 0.2F, -0.05F, 0.26F);
        path.lineToRelative(-0.85F, 0.66F);
        path.curveTo(15.99F, 9.73F, 16.0F, 9.86F, 16.0F, 10.0F);
        path.close();
        // Adds the builder path with the same arguments as the first shape; paths are drawn in the
        // order they were added.
        UiCalls.addPath(builder, path.getNodes(), 0, "", fill2, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
        // Stores the built icon in the static cache and returns it in one expression.
        return psychologyIcon = builder.build();
    }

    /**
     * Maps a model's configured effort strings to ThinkingLevel values. Only the five known keys
     * are kept, and the result follows the option table's order whatever the input order or case.
     * Unknown strings and duplicates drop out, and a null or empty list gives the shared empty
     * list. Example: ["High","foo","low","HIGH"] lowers to {high, foo, low}; filtering the table
     * keeps low and high, so the result is [LOW, HIGH].
     */
    public static final List getSupportedEfforts(ModelConfig config) {
        KotlinChecks.checkNotNullParameter(config, "<this>");
        List efforts = config.reasoningEfforts;
        if (efforts != null && !efforts.isEmpty()) {
            // The order of this table sets the order of the returned list, which
            // resolveReasoningEffort relies on when it takes the last element as the strongest
            // level.
            OptionItem[] options = new OptionItem[5];
            ThinkingLevel low = ThinkingLevel.LOW;
            options[0] = new OptionItem("low", low);
            ThinkingLevel medium = ThinkingLevel.MEDIUM;
            options[1] = new OptionItem("medium", medium);
            ThinkingLevel high = ThinkingLevel.HIGH;
            options[2] = new OptionItem("high", high);
            ThinkingLevel xhigh = ThinkingLevel.XHIGH;
            options[3] = new OptionItem("xhigh", xhigh);
            ThinkingLevel max = ThinkingLevel.MAX;
            options[4] = new OptionItem("max", max);
            Iterable optionList = ListFactory.listOf(options);
            Collection lowered = new ArrayList<>(CollectionSizes.sizeHint(efforts, 10));
            Iterator iterator = efforts.iterator();
            while (iterator.hasNext()) {
                // Lowercased with Locale.ROOT so "XHIGH", "XHigh" and "xhigh" all match the
                // lowercase keys.
                String effort = ((String) iterator.next()).toLowerCase(Locale.ROOT);
                KotlinChecks.checkNotNullExpressionValue(effort, "toLowerCase(...)");
                lowered.add(effort);
            }
            // The set removes duplicates and gives fast lookups. The output is ordered by
            // iterating the option table, not this set, so the set's own order never matters.
            Set effortSet = CollectionUtils.toSet(lowered);
            ArrayList matched = new ArrayList<>();
            // Walks the table, not the input, keeping each option whose key the model listed; each
            // key appears once in the table, so each level appears at most once.
            for (Object option : optionList) {
                if (effortSet.contains(((OptionItem) option).key)) {
                    matched.add(option);
                }
            }
            // A second pass unwraps each kept OptionItem to its ThinkingLevel value.
            ArrayList levels = new ArrayList<>(CollectionSizes.sizeHint(matched, 10));
            Iterator matchedIterator = matched.iterator();
            while (matchedIterator.hasNext()) {
                levels.add((ThinkingLevel) ((OptionItem) matchedIterator.next()).value);
            }
            return levels;
        }
        return EmptyList.INSTANCE;
    }

    // getSelectedText: moved to AppHelpers4LibraryCopies (ui-text's TextFieldValue.getSelectedText)

    public static final TextLayoutKey getTerminalIcon() {
        // Returns the cached "Filled.Terminal" icon, building it once as a 24 by 24 black-filled
        // vector. It is a single path of several closed subpaths, all added with one addPath call
        // and stored in terminalIcon.
        TextLayoutKey cached = terminalIcon;
        if (cached != null) {
            return cached;
        }
        ImageVector.Builder builder = UiCalls.imageVectorBuilder("Filled.Terminal", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = VectorDefaults.fillType;
        SolidColor fill = UiCalls.solidColor(Color2.black);
        PathBuilder path = new PathBuilder(2);
        path.moveTo(20.0F, 4.0F);
        path.horizontalLineTo(4.0F);
        path.curveTo(2.89F, 4.0F, 2.0F, 4.9F, 2.0F, 6.0F);
        path.verticalLineToRelative(12.0F);
        path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(16.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.verticalLineTo(6.0F);
        path.curveTo(22.0F, 4.9F, 21.11F, 4.0F, 20.0F, 4.0F);
        path.close();
        // Each moveTo starts a new subpath after the previous close. All subpaths share the one
        // fill passed to addPath below.
        path.moveTo(20.0F, 18.0F);
        path.horizontalLineTo(4.0F);
        path.verticalLineTo(8.0F);
        path.horizontalLineToRelative(16.0F);
        path.verticalLineTo(18.0F);
        path.close();
        path.moveTo(18.0F, 17.0F);
        path.horizontalLineToRelative(-6.0F);
        path.verticalLineToRelative(-2.0F);
        path.horizontalLineToRelative(6.0F);
        path.verticalLineTo(17.0F);
        path.close();
        path.moveTo(7.5F, 17.0F);
        path.lineToRelative(-1.41F, -1.41F);
        path.lineTo(8.67F, 13.0F);
        path.lineToRelative(-2.59F, -2.59F);
        path.lineTo(7.5F, 9.0F);
        // The last subpath is finished by a helper given a relative offset of (4, 4) and the end
        // point (7.5, 17). That end point equals the subpath's moveTo start, so the outline
        // returns to where it began.
        InlineHelpers.lineRelativeLineClose(path, 4.0F, 4.0F, 7.5F, 17.0F);
        UiCalls.addPath(builder, path.getNodes(), 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
        // Stores the built icon in the static cache so later calls take the early return.
        return terminalIcon = builder.build();
    }

    // getTextAfter: moved to AppHelpers4LibraryCopies (ui-text's TextFieldValue.getTextAfterSelection)

    // getTextBefore: moved to AppHelpers4LibraryCopies (ui-text's TextFieldValue.getTextBeforeSelection)

    // isBetterCandidate: moved to AppHelpers4LibraryCopies (ui's TwoDimensionalFocusSearch isBetterCandidate)

    // isCandidateInDirection: moved to AppHelpers4LibraryCopies (ui's TwoDimensionalFocusSearch isBetterCandidate's isCandidate)

    // focusScoreDistance: moved to AppHelpers4LibraryCopies (ui's TwoDimensionalFocusSearch isBetterCandidate's weightedDistance)

    public static MergeDecision parseMergeDecision(String text, List folders) {
        // Reads a decision from free text such as a model reply. It takes the span from the first
        // '{' to the last '}', parses it as JSON, and returns one of three results: a MergeFolder
        // for an existing folder, a CreateFolder for a named new folder, or null. Example: 'Sure:
        // {"decision":"merge","folder":" Work "}' with a folder named "work" returns MergeFolder
        // with that folder's id and name.
        KotlinChecks.checkNotNullParameter(text, "text");
        KotlinChecks.checkNotNullParameter(folders, "folders");
        // The first '{' and the last '}' bound the JSON, so prose before and after it is ignored
        // and nested objects stay inside the span. A stray brace in the surrounding prose widens
        // the span, parsing then fails, and the method returns null.
        int open = StringUtils.indexOf(text, '{', 0, false, 6);
        int close = StringUtils.lastIndexOf(text, '}', 0, 6);
        String noDescription = null;
        // Both braces must be found with the close after the open. Text with no JSON, or with '}'
        // before '{', goes straight to the final null.
        if (open >= 0 && close > open) {
            JSONObject object;
            try {
                String json = text.substring(open, close + 1);
                KotlinChecks.checkNotNullExpressionValue(json, "substring(...)");
                object = new JSONObject(json);
            } catch (Exception e) {
                return null;
            }
            // optString returns an empty string for a missing key, so a missing decision never
            // equals "merge" and the code goes on to the create branch.
            String decision = object.optString("decision");
            KotlinChecks.checkNotNullExpressionValue(decision, "optString(...)");
            String lowerDecision = decision.toLowerCase(Locale.ROOT);
            KotlinChecks.checkNotNullExpressionValue(lowerDecision, "toLowerCase(...)");
            String folder = object.optString("folder");
            KotlinChecks.checkNotNull(folder);
            // A blank folder value counts as absent, which blocks the merge branch and lets "name"
            // alone decide the create branch.
            if (StringUtils.isBlank(folder)) {
                folder = null;
            }
            // A merge needs both the decision and a folder name. A merge that names no existing
            // folder does not return null here; it falls through and may still give a CreateFolder
            // built from the same folder value.
            if (lowerDecision.equals("merge") && folder != null) {
                ArrayList matches = new ArrayList<>();
                Iterator iterator = folders.iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    // Both names are trimmed and compared ignoring case, so a stored " Work"
                    // matches a requested "work ".
                    if (StringUtils2.equalsIgnoreCase(StringUtils.trim(((FolderEntity) candidate).getName()).toString(),
                            StringUtils.trim(folder).toString(), true)) {
                        matches.add(candidate);
                    }
                }
                Iterator matchIterator = matches.iterator();
                // Among same-named folders, the one with the largest updatedAt wins. Only a
                // strictly newer value replaces the current pick, so on ties the earliest in the
                // list is kept. Example: updatedAt values 5, 9, 9 pick the second folder. No match
                // gives null, and the merge branch is then left.
                Object newest;
                if (!matchIterator.hasNext()) {
                    newest = null;
                } else {
                    newest = matchIterator.next();
                    if (matchIterator.hasNext()) {
                        long updatedAt = ((FolderEntity) newest).getUpdatedAt();
                        do {
                            Object next = matchIterator.next();
                            long nextUpdatedAt = ((FolderEntity) next).getUpdatedAt();
                            if (updatedAt < nextUpdatedAt) {
                                newest = next;
                                updatedAt = nextUpdatedAt;
                            }
                        } while (matchIterator.hasNext());
                    }
                }
                FolderEntity entity = (FolderEntity) newest;
                if (entity != null) {
                    String id = entity.getId();
                    String name = entity.getName();
                    return new MergeFolder(id, name);
                }
            }
            // A non-blank "name" replaces the folder value as the name of the folder to create.
            // Example: {"decision":"merge","folder":"X","name":"Y"} with no folder X gives
            // CreateFolder("Y", ...).
            String name = object.optString("name");
            KotlinChecks.checkNotNull(name);
            if (StringUtils.isBlank(name)) {
                name = null;
            }
            if (name != null) {
                folder = name;
            }
            String folderName;
            if (folder != null) {
                folderName = StringUtils.trim(folder).toString();
            } else {
                folderName = null;
            }
            // After trimming, the name must be non-empty; otherwise the method ends with null.
            if (folderName != null && folderName.length() != 0) {
                String description = InlineHelpers.optStringChecked("description", "optString(...)", object);
                // An empty description becomes null, so CreateFolder gets null for "no
                // description" rather than an empty string.
                if (description.length() <= 0) {
                    description = null;
                }
                // A present description is cut to its first 100 characters; an absent one passes
                // the null held in noDescription.
                String shortDescription = description != null ? StringUtils.take(100, description) : noDescription;
                return new CreateFolder(folderName, shortDescription);
            }
        }
        return null;
    }

    /**
     * Returns the holder kept in the composer's current slot. On first composition it creates one
     * seeded with initial. On later compositions initial is ignored and the existing holder is
     * returned with whatever value it now holds. Slots are positional, so this must be called at
     * the same point in the composition on every pass.
     */
    public static final RememberedValue rememberValueHolder(Object initial, Composer composer) {
        Object slot = composer.rememberedValue();
        // The empty sentinel marks a slot never written. Any other slot content is cast to
        // RememberedValue, so a call order that puts a different object in this slot fails at the
        // cast.
        if (slot == CompositionSentinels.empty) {
            RememberedValue holder = new RememberedValue();
            slot = holder;
            holder.value = initial;
            composer.updateRememberedValue(slot);
        }
        return (RememberedValue) slot;
    }

    /**
     * Maps a raw path to a File. Empty input, or a virtual path with no relative part, returns
     * null. Otherwise it prefers the first candidate that exists on disk, then the first candidate
     * at all, and hands the path to fallback when there is no user workspace or no candidate.
     * Example: "notes/a.md" with app root /a/ws and user root /u/ws returns /u/ws/notes/a.md when
     * only that file exists, and /a/ws/notes/a.md when neither does.
     */
    public static File resolveWorkspacePath(String rawPath, File appWorkspaceDir, File userWorkspaceDir, UnaryFunction fallback) {
        String path = FormatUtils.formatWithDefault(rawPath, "rawPath", rawPath);
        int length = path.length();
        Object found = null;
        if (length == 0) {
            return null;
        }
        // Rejects a virtual path whose relative part cannot be derived, matching
        // buildWorkspaceCandidates, which returns no candidates for such a path.
        if (AetherUiUtils.isVirtualPath(path) && AetherUiUtils.virtualToRelative(path) == null) {
            return null;
        }
        String appPath = appWorkspaceDir.getAbsolutePath();
        String userPath;
        // With no user workspace directory, the candidate search is skipped and fallback decides
        // for every input.
        if (userWorkspaceDir != null) {
            userPath = userWorkspaceDir.getAbsolutePath();
        } else {
            userPath = null;
        }
        if (appPath != null && userPath != null) {
            Iterator iterator = buildWorkspaceCandidates(path, appPath, userPath).iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                String candidate = (String) next;
                KotlinChecks.checkNotNullParameter(candidate, "it");
                // Existence is checked in candidate order, so the app-root copy wins when the file
                // exists under both roots.
                if (new File(candidate).exists()) {
                    found = next;
                    break;
                }
            }
            String resolved = (String) found;
            if (resolved == null) {
                // When no candidate exists on disk, the first candidate is returned so callers get
                // a concrete location. For relative inputs that is the app-root path.
                resolved = (String) CollectionUtils.firstOrNull(buildWorkspaceCandidates(path, appPath, userPath));
            }
            if (resolved == null) {
                return (File) fallback.invoke(path);
            }
            // When the chosen candidate is just the input path and it lies under /var/aether/,
            // fallback decides instead of returning the literal path. Example:
            // "/var/aether/workspace" itself yields only itself as a candidate and goes to
            // fallback, while "/etc/x" is returned as a File as it stands.
            return resolved.equals(path) && StringUtils2.startsWith(path, "/var/aether/", false) ? (File) fallback.invoke(path) : new File(resolved);
        }
        return (File) fallback.invoke(path);
    }

    // searchFocusInNodes: moved to AppHelpers4LibraryCopies (ui's TwoDimensionalFocusSearch FocusTargetNode.searchChildren)

    public static final Typeface applyVariableFontWeight(Typeface typeface, FontVariations variations, Context context) {
        // Returns the typeface with the variation axes applied through a per-thread Paint. A null
        // typeface stays null and an empty axis list returns the typeface unchanged. Otherwise the
        // settings string is set on the paint and the paint's resulting typeface is returned.
        int sdk = Build.VERSION.SDK_INT;
        ThreadLocal paintCache = PaintCache.threadPaint;
        if (typeface == null) {
            typeface = null;
        } else {
            ArrayList settings = variations.axes;
            if (!settings.isEmpty()) {
                ThreadLocal threadPaint = PaintCache.threadPaint;
                // One Paint is kept per thread and created lazily on that thread's first call, so
                // concurrent callers never share a Paint and repeated calls do not allocate.
                Paint paint = (Paint) threadPaint.get();
                if (paint == null) {
                    paint = new Paint();
                    threadPaint.set(paint);
                }
                // Clears settings left by an earlier call on this thread before the new typeface
                // is set, so old axes cannot leak into the result.
                paint.setFontVariationSettings(null);
                paint.setTypeface(typeface);
                Density density = DensityFactory.fromContext(context);
                int fontWeightAdjustment;
                // Configuration.fontWeightAdjustment exists from API 31, and Integer.MAX_VALUE is
                // the platform's marker for an undefined adjustment. Both older devices and the
                // undefined case count as no adjustment.
                if (sdk >= 31 && context.getResources().getConfiguration().fontWeightAdjustment != Integer.MAX_VALUE) {
                    fontWeightAdjustment = context.getResources().getConfiguration().fontWeightAdjustment;
                } else {
                    fontWeightAdjustment = 0;
                }
                String variationSettings;
                if (fontWeightAdjustment == 0) {
                    // With no system weight adjustment, the axes are turned into a settings string
                    // using a density taken from the context.
                    variationSettings = FontVariationSettings.toFontSettings(settings, null, null, null, new ByteCounter(density), 31);
                } else {
                    if (settings.size() > 0) {
                        settings.get(0).getClass();
                        throw new ClassCastException();
                    }
                    float weight = AetherUiKt.coerceIn(fontWeightAdjustment + 400.0F, 1.0F, 1000.0F);
                    variationSettings = (!settings.isEmpty() ? "," : "") + "'wght' " + weight;
                }
                paint.setFontVariationSettings(variationSettings);
                // When the settings apply, setFontVariationSettings replaces the paint's typeface
                // with a derived one, so reading it back gives the varied typeface. When they do
                // not apply, the typeface set just above comes back.
                typeface = paint.getTypeface();
            }
        }
        return typeface;
    }

    /**
     * Shows an image loaded asynchronously from model, using the image loader from the current
     * composition local, centered, with an identity painter transform. The caller's description,
     * modifier and last Alignment.Vertical argument are passed through. The changed mask is
     * shifted by one 3-bit parameter slot and masked per slot so each parameter's change bits land
     * in the callee's matching position.
     */
    public static final void ShowLabeledContent(Object model, String contentDescription, Modifier modifier, Alignment.Vertical contentScale, Composer composer, int changed) {
        // Two nested replace groups wrap the call; the two endReplaceGroup calls at the end close
        // them in reverse order and must stay balanced with these starts.
        composer.startReplaceGroup(1451072229);
        PainterTransform transform = PainterTransforms.identity;
        BoxAlignment alignment = Alignments.center;
        SentinelValue equality = ActionParser.defaultEquality;
        ImageLoaderRef imageLoader = ImageLoaders.current(ImageLoaderLocals.localImageLoader, composer);
        int shifted = changed << 3;
        int flags = changed & 0x70 | 0x208 | shifted & 0x1c00 | shifted & 0xe000 | shifted & 0x70000 | shifted & 0x380000 | shifted & 0x1c00000
                | shifted & 0xe000000 | shifted & 0x70000000;
        composer.startReplaceGroup(2032051394);
        // A new request is built on each composition from the model, the default equality and the
        // current loader.
        AsyncImageRequest request = new AsyncImageRequest(model, equality, imageLoader);
        int flagsShifted = flags >> 3;
        CoroutineLauncher.AsyncImageContent(request, contentDescription, modifier, transform, null, alignment, contentScale, 1.0F, null, 1, true, composer,
                flags & 0x70 | flagsShifted & 0x380 | flagsShifted & 0x1c00 | flagsShifted & 0xe000 | flagsShifted & 0x70000 | flagsShifted & 0x380000 | flagsShifted & 0x1c00000
                | flagsShifted & 0xe000000 | (changed >> 27 & 0xe) << 27 & 0x70000000, 0);
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }

    /**
     * Streams the file through SHA-256 in 64 KiB chunks, so memory stays flat for large files, and
     * returns the digest bytes joined into one string by joinToString with the given transform.
     * Every Java platform must support SHA-256, so getInstance is not expected to throw here;
     * IOException comes from opening or reading the file.
     */
    public static String computeSha256(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        FileInputStream stream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[65536];
            while (true) {
                int read = stream.read(buffer);
                // read returns -1 at end of stream. The check also stops on 0, which a blocking
                // read into a non-empty buffer does not return.
                if (read <= 0) {
                    break;
                }
                digest.update(buffer, 0, read);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                UiHelpers.closeWithException(stream, e);
            }
        }
        // The normal path closes the stream with no pending exception before the digest is
        // finished.
        UiHelpers.closeWithException(stream, null);
        byte[] hash = digest.digest();
        KotlinChecks.checkNotNullExpressionValue(hash, "digest(...)");
        return ArrayUtils.joinToString(hash, new ByteCounter(12));
    }

    /**
     * Draws a full-width padded box holding a centered bar 32 wide and 4 high, with 2-radius
     * corners, filled with the theme's drag-handle color at 40 percent alpha. It takes no
     * parameters besides changed, so it is skipped whenever the composer allows skipping and
     * changed is 0.
     */
    public static final void ModelSourceDivider(int changed, Composer composer) {
        composer.startRestartGroup(1180385697);
        // With no parameters to compare, only a nonzero changed value, such as a forced
        // recomposition, makes the body run again.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion empty = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(empty, 1.0F);
            float handleHeight = 4;
            Modifier padded = UiCalls.padding(fullWidth, 0.0F, 6, 0.0F, handleHeight, 5);
            MeasurePolicy boxPolicy = BoxKt.measureBox(Alignments.topCenter, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, padded);
            UiNodeFactory.Companion.getClass();
            Function0 factory = ComposeNodeSetters.constructor;
            // Emits the box's layout node: a new node when inserting, otherwise the existing one
            // is reused. Measure policy, composition locals, composite key hash and modifier are
            // then set before the children are composed, and endNode closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, boxPolicy);
            ComposeUpdater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
            Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered hash differs, so
            // an unchanged node skips this update.
            if (composer.getInserting() || !KotlinChecks.areEqual(composer.rememberedValue(), keyHash)) {
                SharedHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
            BoxKt.card(UiCalls.background(UiCalls.height(UiCalls.width(empty,
                    32), handleHeight), Color2.withAlpha(AppTheme.colors(composer).dragHandle, 0.4F), CornerRadii.rounded(2)), composer, 0);
            composer.endNode();
        }
        // endRestartGroup returns null when nothing in the body can invalidate this scope.
        // Otherwise the registered lambda lets Compose call this function again with the same
        // changed value.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IndexedScopeUpdate(changed, 23));
        }
    }

    /**
     * Runs content inside a composition-local provider whose value is resolved from
     * DefaultFilters.defaultFilter with null. The body is skipped when the content lambda is known
     * to be unchanged.
     */
    public static final void ProvideLocalContent(ComposableLambdaImpl content, Composer composer, int changed) {
        composer.startRestartGroup(-1162635549);
        int dirty;
        // The low bits of changed describe content. When the caller left them unknown (0), the
        // composer is asked whether the lambda instance changed, and 4 (changed) or 2 (same) is
        // ORed in.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // shouldExecute gets the force bit and whether anything differs. (dirty & 3) != 2 is false
        // only when content is known unchanged and there is no force bit.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // dirty << 3 & 0x70 moves content's change bits into the callee's second slot, where
            // it takes the lambda.
            UiHelpers.ProvideCompositionLocal(DefaultFilters.defaultFilter.resolve(null), content, composer, dirty << 3 & 0x70 | 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures content and the original changed value, so a
            // recomposition runs the same lambda again.
            scope.updateScope(new DispatchBlock(content, changed, 2));
        }
    }

    /**
     * Builds packed constraints from the given constraints' min and max width and height in that
     * order, so the result carries the same bounds. Example: width 0..100 and height 20..50 come
     * back as width 0..100 and height 20..50.
     */
    public static final long toHorizontalConstraints(long constraints) {
        Orientation orientation = Orientation.Horizontal;
        return ConstraintsFactory.create(ConstraintsHelper.minWidth(constraints), ConstraintsHelper.maxWidth(constraints),
                ConstraintsHelper.minHeight(constraints), ConstraintsHelper.maxHeight(constraints));
    }

    /**
     * Draws a full-width padded row with the label in body-medium and the scheme's
     * on-surface-variant color on the left, then a weight 1 spacer, then the value in body-medium
     * on the right. The label takes its natural width and the spacer pushes the value to the end
     * of the row.
     */
    public static final void LabeledValueRow(String label, String value, Composer composer, int changed) {
        composer.startRestartGroup(575827090);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The value's change bits sit in the second 3-bit slot (0x30) and are computed the same
        // way as the label's.
        int dirty1 = (changed & 0x30) == 0 ? dirty | (composer.changed(value) ? 32 : 16) : dirty;
        // (dirty1 & 0x13) == 18 means both strings are known unchanged and the force bit is clear;
        // only then, and only if the composer allows it, is the body skipped.
        if ((dirty1 & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier padded = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 14,
                    10);
            RowVerticalAlignment centerVertically = Alignments.centerVertically;
            // A row measured from the start, with children centered vertically.
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, padded);
            UiNodeFactory.Companion.getClass();
            Function0 factory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
            ComposeUpdater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
            Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !KotlinChecks.areEqual(composer.rememberedValue(), keyHash)) {
                SharedHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
            ProvidableCompositionLocal typographyLocal = TypographyLocal.localTypography;
            TextStyle bodyMedium = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
            // dirty1 & 0xe forwards the label's change bits to Text's first parameter, its text.
            com.priviren.app.compose.UiText.Text(label, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.localColors)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer,
                    dirty1 & 0xe, 0, 65530);
            if (!(1.0F > 0.0)) {
                Requirements.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // A weight 1 spacer with fill on, capped at Float.MAX_VALUE, takes all width the two
            // texts leave free.
            AetherUiUtils.Spacer(composer, new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0F, Float.MAX_VALUE), true));
            // dirty1 >> 3 & 0xe moves the value's bits from slot two to Text's slot one.
            com.priviren.app.compose.UiText.Text(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, ((Typography) composer.consume(typographyLocal)).getBodyMedium(), composer,
                    dirty1 >> 3 & 0xe, 3072, 57342);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures both strings, so a recomposition draws the latest
            // values.
            scope.updateScope(new LabeledRowUpdate(changed, 3, label, value));
        }
    }

    // twoDimensionalFocusSearch: moved to AppHelpers4LibraryCopies (ui's TwoDimensionalFocusSearch FocusTargetNode.twoDimensionalFocusSearch)

    // TextSelectionContainer: moved to AppHelpers4LibraryCopies (foundation's SelectionContainer(modifier, content))

    // TextSelectionContainerImpl: moved to AppHelpers4LibraryCopies (foundation's internal SelectionContainer(modifier, selection, onSelectionChange, children))

    public static final void ProviderModelsScreen(String providerId, SettingsStore settings, Thunk onBack, Composer composer, int changed) {
        // Screen for one provider's models. It finds the provider by id in the provider config
        // state, and if none matches it calls onBack at once and returns. Otherwise it splits that
        // provider's models into chat and voice lists and passes them to a scaffold titled with
        // the provider's name, together with the provider, a remembered detail state, the enabled
        // flag and settings. A detail sheet is shown for the model held in that state.
        KotlinChecks.checkNotNullParameter(onBack, "onBack");
        composer.startRestartGroup(-32150709);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(providerId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(settings) ? 32 : 16;
        }
        int dirty1 = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onBack) ? 256 : 128) : dirty;
        if ((dirty1 & 0x93) != 146 || !composer.getSkipping()) {
            // The config flow is read as State, so any change to providers or models recomposes
            // the screen and reruns the lookups and filters below.
            State config = ComposeSupport.rememberBoundState(settings.providerConfigFlow, composer);
            Iterator iterator = ((ProviderConfig) config.getValue()).providers.iterator();
            Object match;
            do {
                // Linear search for the first provider whose id equals providerId; no match leaves
                // match null.
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!KotlinChecks.areEqual(((ProviderInstance) match).id, providerId));
            ProviderInstance provider = (ProviderInstance) match;
            // A missing provider triggers onBack during composition. The restart group is still
            // ended and a restart lambda registered on this early path, because every
            // startRestartGroup must be matched before returning.
            if (provider == null) {
                onBack.invoke();
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new ChildPanelUpdate(providerId, settings, onBack, changed, 4));
                }
                return;
            }
            Iterable models = ((ProviderConfig) config.getValue()).models;
            ArrayList providerModels = new ArrayList<>();
            for (Object model : models) {
                if (KotlinChecks.areEqual(((ModelEntry3) model).providerId, providerId)) {
                    providerModels.add(model);
                }
            }
            // The chat and voice filters run on the same provider list independently, so a model
            // whose config passes both checks appears in both lists, and one passing neither
            // appears in none.
            ArrayList chatModels = new ArrayList<>();
            for (Object model : providerModels) {
                if (ModelCapabilities.isChatModel(((ModelEntry3) model).config())) {
                    chatModels.add(model);
                }
            }
            ArrayList voiceModels = new ArrayList<>();
            for (Object model : providerModels) {
                if (ModelCapabilities.isVoiceModel(((ModelEntry3) model).config())) {
                    voiceModels.add(model);
                }
            }
            boolean enabled = settings.isProviderEnabled(providerId);
            // detailModel starts as a state holding null and survives recompositions through the
            // remembered slot. It goes into the body lambda, so a selection made inside the
            // scaffold can set it.
            composer.startReplaceableGroup(-785746217);
            Object detailSlot = composer.rememberedValue();
            SentinelValue emptySlot = CompositionSentinels.empty;
            if (detailSlot == emptySlot) {
                detailSlot = ComposeSupport.createState(null);
                composer.updateRememberedValue(detailSlot);
            }
            MutableState detailModel = (MutableState) detailSlot;
            composer.endReplaceGroup();
            ComposeContent body = new ComposeContent(chatModels, voiceModels, provider, detailModel, enabled, settings, providerId);
            ComposableLambdaImpl bodyLambda = ActionParser.composableLambda(-1622328406, body, composer);
            // dirty1 & 0x380 forwards onBack's change bits; onBack is the third parameter both
            // here and in ScreenScaffold, so the slot needs no shift.
            AetherUiUtils.ScreenScaffold(provider.name, null, onBack, null, null, false, null, false, 0.0F, bodyLambda, composer, dirty1 & 0x380 | 0x30000000, 506);
            ModelEntry3 shown = (ModelEntry3) detailModel.getValue();
            // A non-null detailModel opens the sheet for that entry; the dismiss action is built
            // over detailModel once and then remembered.
            if (shown != null) {
                composer.startReplaceableGroup(1619219740);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == emptySlot) {
                    dismissSlot = new ActionToggleRunner(detailModel, 27);
                    composer.updateRememberedValue(dismissSlot);
                }
                Thunk onDismiss = (Thunk) dismissSlot;
                composer.endReplaceGroup();
                // dirty1 & 0x70 forwards the bits for settings, which is the second parameter both
                // here and in ModelDetailSheet.
                AetherUiUtils.ModelDetailSheet(shown, settings, onDismiss, composer, dirty1 & 0x70 | 0x180);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChildPanelUpdate(providerId, settings, onBack, changed, 5));
        }
    }

    /**
     * Shows a modal bottom sheet in the theme's sheet container color with a remembered sheet
     * state. Its content lambda gets a maximum height, the title, onDismiss, the optional title
     * action and content. The maximum height is 0.9 times the screen height in dp; for example an
     * 800 dp screen gives 720.
     */
    public static final void BottomSheetDialog(String title, Thunk onDismiss, Function2 titleAction, float heightFraction, ComposableLambdaImpl content, Composer composer, int changed, int defaults) {
        KotlinChecks.checkNotNullParameter(title, "title");
        KotlinChecks.checkNotNullParameter(onDismiss, "onDismiss");
        composer.startRestartGroup(346135265);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        // Bit 4 of defaults marks titleAction as left out by the caller. Its slot bits are then
        // set without asking the composer, and when the body runs the action is replaced by null.
        int titleActionDefault = defaults & 4;
        Function2 action;
        if (titleActionDefault != 0) {
            dirty |= 0x180;
            action = titleAction;
        } else if ((changed & 0x180) == 0) {
            action = titleAction;
            dirty |= composer.changedInstance(titleAction) ? 256 : 128;
        } else {
            action = titleAction;
        }
        int dirty1 = dirty | 0xc00;
        int dirty2 = (changed & 0x6000) == 0 ? dirty1 | (composer.changedInstance(content) ? 16384 : 8192) : dirty1;
        // The body is skipped only when every slot reports no change and the composer allows
        // skipping.
        if ((dirty2 & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (titleActionDefault != 0) {
                action = null;
            }
            SheetState sheetState = ModalSheets.rememberSheetState(6, 2, composer, null, true);
            // The screen height is read from the configuration composition local, so a
            // configuration change recomposes the sheet with the new limit.
            float screenHeight = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenHeightDp;
            float maxHeight = AetherUiKt.coerceIn(0.9F, 0.1F, 1.0F) * screenHeight;
            // dirty2 >> 3 & 0xe moves onDismiss's bits from slot two to ModalSheet's first slot,
            // where it takes the dismiss callback.
            ModalSheets.ModalSheet(onDismiss, null, sheetState, 0.0F, null, AppTheme.colors(composer).sheetContainer, 0L, 0.0F, 0L, SheetDefaults.dragHandle, null, null,
                    ActionParser.composableLambda(1708568036, new ContentLambda6(maxHeight, title, onDismiss, action, content), composer), composer, dirty2 >> 3 & 0xe | 0x30000000, 384, 3546);
            heightFraction = 0.9F;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved action and the defaults mask, so a restart
            // keeps the caller's choice of a left-out title action.
            scope.updateScope(new AlertDialogUpdate(title, onDismiss, action, heightFraction, content, changed, defaults));
        }
    }

    /**
     * Title row for sheets. The leading slot holds titleAction, or a 48-size spacer when there is
     * none. The title sits between two equal-weight spacers in bold 16 sp, followed by a close
     * icon button that calls onDismiss. The placeholder gives the leading side a fixed width even
     * without an action.
     */
    public static final void SheetTitleBar(String title, Thunk onDismiss, Function2 titleAction, Composer composer, int changed) {
        KotlinChecks.checkNotNullParameter(title, "title");
        KotlinChecks.checkNotNullParameter(onDismiss, "onDismiss");
        composer.startRestartGroup(40686277);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(titleAction) ? 256 : 128;
        }
        // (dirty & 0x93) == 146 means all three parameters are known unchanged with no force bit;
        // only then may the row be skipped.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion empty = Modifier.Companion;
            Modifier padded = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(empty, 1.0F), 8, 4);
            RowVerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, padded);
            UiNodeFactory.Companion.getClass();
            Function0 factory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
            ComposeUpdater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
            Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !KotlinChecks.areEqual(composer.rememberedValue(), keyHash)) {
                SharedHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
            RowScope rowScope = RowScopeInstance.INSTANCE;
            if (titleAction != null) {
                // The two branches use different group keys, so their slots stay apart when
                // titleAction switches between null and non-null.
                composer.startReplaceableGroup(813624091);
                // dirty >> 6 & 0xe passes titleAction's own change bits, taken from the third
                // slot, as the lambda's changed argument.
                titleAction.invoke(composer, dirty >> 6 & 0xe);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(813669475);
                AetherUiUtils.Spacer(composer, UiCalls.size(empty, 48));
                composer.endReplaceGroup();
            }
            // Equal weights on both sides of the title split the free width evenly, which keeps
            // the title between the leading slot and the button.
            AetherUiUtils.Spacer(composer, rowScope.weight(empty, true));
            // Font size 16 in Compose's packed unit form, used with bold weight for the title.
            long fontSize = ComposeSupport.intToPackedFloat(16);
            FontWeights bold = FontWeights.bold;
            com.priviren.app.compose.UiText.Text(title, null, AppTheme.colors(composer).titleText, fontSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirty & 0xe | 0x30c00, 0, 131026);
            AetherUiUtils.Spacer(composer, rowScope.weight(empty, true));
            // dirty >> 3 & 0xe moves onDismiss's bits to the button's first slot, where it takes
            // the click callback.
            IconButtons.IconButton(onDismiss, null, false, null, null, SheetDefaults.closeIcon, composer, dirty >> 3 & 0xe | 0x30000, 30);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TitleDialogUpdate(title, onDismiss, titleAction, changed, 8));
        }
    }

    public static final void TeamBotItem(TeamBotEntity entity, ProviderConfig config, boolean isDefault, ComposableLambdaImpl trailing, Thunk onClick, Composer composer, int changed) {
        KotlinChecks.checkNotNullParameter(entity, "bot");
        KotlinChecks.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(-474642686);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(entity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(config) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(isDefault) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(trailing) ? 2048 : 1024;
        }
        int dirty1 = (changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onClick) ? 16384 : 8192) : dirty;
        if ((dirty1 & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // With config, the label is the matched model entry's display name, else the bot's
            // non-blank model id, else none. It gets a "Provider · " prefix when the provider
            // found has a non-blank name. Example: display name "Fast" and provider "Local" give
            // "Local · Fast"; with no entry, model id "x-1" and no named provider, the label is
            // "x-1".
            String modelLabel;
            if (config != null) {
                // The entry is looked up twice with the same arguments: once for the label and
                // once for its provider id.
                ModelEntry3 modelEntry = BotModels.findModelEntry(config, entity);
                ModelEntry3 providerEntry = BotModels.findModelEntry(config, entity);
                String providerId;
                // The entry's provider id takes precedence; the bot's own provider instance id is
                // used when there is no entry or the entry has no provider id.
                if (providerEntry == null || (providerId = providerEntry.providerId) == null) {
                    providerId = entity.getProviderInstanceId();
                }
                Iterator iterator = config.providers.iterator();
                Object match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!KotlinChecks.areEqual(((ProviderInstance) match).id, providerId));
                ProviderInstance provider = (ProviderInstance) match;
                ModelConfig modelConfig;
                if (modelEntry == null || (modelConfig = modelEntry.config()) == null || (modelLabel = modelConfig.displayName) == null) {
                    modelLabel = entity.getModelId();
                    if (modelLabel == null || StringUtils.isBlank(modelLabel)) {
                        modelLabel = null;
                    }
                }
                String providerName;
                if (provider == null || (providerName = provider.name) == null || StringUtils.isBlank(providerName)) {
                    providerName = null;
                }
                if (providerName != null && modelLabel != null) {
                    modelLabel = InlineHelpers.concat3(providerName, " \u00b7 ", modelLabel);
                } else if (modelLabel == null) {
                    modelLabel = null;
                }
            } else {
                // Without config, only the bot's model id can label it, and a blank id means no
                // label line.
                modelLabel = entity.getModelId();
                if (modelLabel == null || StringUtils.isBlank(modelLabel)) {
                    modelLabel = null;
                }
            }
            Modifier.Companion empty = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(empty, 1.0F);
            float cardPadding = 16;
            float smallGap = 6;
            // Outer padding comes first, then a clip to 16-radius corners, then background and
            // clickable. The fill is clipped to the rounded shape and the card sits inside its
            // outer margin.
            Modifier clipped = ModifierOps.clip(UiCalls.padding(fullWidth, cardPadding, smallGap), CornerRadii.rounded(cardPadding));
            long cardColor = NodeUtils.colorScheme(composer).surfaceContainerLowest;
            ShapeValue rectangle = ActionParser.rectangleShape;
            Modifier clickable = UiCalls.clickable(UiCalls.background(clipped, cardColor, rectangle), false, null, onClick,
                    15);
            float innerPadding = 14;
            // Inner padding is applied after clickable, so taps on the padded area still reach
            // onClick.
            Modifier padded = UiCalls.padding(clickable, innerPadding);
            RowVerticalAlignment centerVertically = Alignments.centerVertically;
            Arrangement.Horizontal startArrangement = Arrangements.start;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, padded);
            UiNodeFactory.Companion.getClass();
            Function0 factory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeNodeSetters.setLocalMap;
            ComposeUpdater.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !KotlinChecks.areEqual(composer.rememberedValue(), keyHash)) {
                SharedHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeNodeSetters.setModifier;
            ComposeUpdater.set(composer, setModifier, materialized);
            // A 42-size avatar with 14-radius corners; dirty1 & 0xe forwards entity's change bits
            // to the avatar's first parameter.
            BotAvatarKt.BotAvatarImage(entity, 42, null, CornerRadii.rounded(innerPadding), composer, dirty1 & 0xe | 0x30, 4);
            AetherUiUtils.Spacer(composer, UiCalls.size(empty, 12));
            if (!(1.0F > 0.0)) {
                Requirements.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The weight 1 column fills the width between the avatar and the trailing content, so
            // long names end inside the card.
            LayoutWeightElement element = new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierOps.materialize(composer, element);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            ComposeUpdater.set(composer, setLocalMap, columnLocalMap);
            if (composer.getInserting() || !KotlinChecks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                SharedHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            ComposeUpdater.set(composer, setModifier, columnModifier);
            RowMeasurePolicy nameRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int nameRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap nameRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier nameRowModifier = ModifierOps.materialize(composer, empty);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, nameRowPolicy);
            ComposeUpdater.set(composer, setLocalMap, nameRowLocalMap);
            if (composer.getInserting() || !KotlinChecks.areEqual(composer.rememberedValue(), nameRowKeyHash)) {
                SharedHelpers.updateCompositeKeyHash(nameRowKeyHash, composer, nameRowKeyHash, setKeyHash);
            }
            ComposeUpdater.set(composer, setModifier, nameRowModifier);
            String name = entity.getName();
            TextStyle titleSmall = NodeUtils.typography(composer).titleSmall;
            com.priviren.app.compose.UiText.Text(name, null, 0L, 0L, null, FontWeights.bold, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleSmall, composer, 196608, 3120,
                    55262);
            composer.startReplaceableGroup(-148274883);
            // The default badge text comes from a string resource and is drawn in onPrimary on a
            // pill clipped to 50 percent corners and filled with primary.
            if (isDefault) {
                AetherUiUtils.Spacer(composer, UiCalls.size(empty, smallGap));
                String badge = StringResources.stringResource(R.string.member_default_badge, composer);
                TextStyle labelSmall = NodeUtils.typography(composer).labelSmall;
                long badgeColor = NodeUtils.colorScheme(composer).onPrimary;
                com.priviren.app.compose.UiText.Text(badge, UiCalls.padding(UiCalls.background(ModifierOps.clip(empty, CornerRadii.roundedPercent(50)),
                        NodeUtils.colorScheme(composer).primary, rectangle), smallGap, 2), badgeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        labelSmall, composer, 0, 0, 65528);
            }
            composer.endReplaceGroup();
            composer.startReplaceableGroup(-148255833);
            // Leadership is an integer flag; only the value 1 shows the leader badge.
            if (entity.isLeader() == 1) {
                AetherUiUtils.Spacer(composer, UiCalls.size(empty, 4));
                LeaderBadge.INSTANCE.Content(384, ComposeSupport.packFloat(4294967296L, 12.0F), composer, null);
            }
            composer.endReplaceGroup();
            composer.endNode();
            String handle = InlineHelpers.concat("@", entity.getHandle());
            // The role is trimmed, its first line taken and trimmed again. Example: role "
            // Reviewer\nChecks code" with handle "helper" gives "@helper · Reviewer"; an empty
            // role gives "@helper" alone.
            String firstRoleLine = (String) Sequences.firstOrNull(StringUtils.lines(StringUtils.trim(entity.getRole()).toString()));
            String role;
            if (firstRoleLine != null) {
                role = StringUtils.trim(firstRoleLine).toString();
            } else {
                role = null;
            }
            if (role == null) {
                role = "";
            }
            String subtitle = role.length() != 0 ? InlineHelpers.concat3(handle, " \u00b7 ", role) : handle;
            TextStyle bodySmall = NodeUtils.typography(composer).bodySmall;
            com.priviren.app.compose.UiText.Text(subtitle, null, NodeUtils.colorScheme(composer).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, bodySmall, composer, 0, 3120,
                    55290);
            composer.startReplaceableGroup(-101102003);
            // The label line is drawn only when a label was derived above; its group is opened and
            // closed either way so the slot layout stays the same.
            if (modelLabel != null) {
                TextStyle labelSmall = NodeUtils.typography(composer).labelSmall;
                com.priviren.app.compose.UiText.Text(modelLabel, null, NodeUtils.colorScheme(composer).primary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, labelSmall, composer, 0,
                        3120, 55290);
            }
            composer.endReplaceGroup();
            // Ends the column node; the name row was ended above.
            composer.endNode();
            AetherUiUtils.Spacer(composer, UiCalls.size(empty, 8));
            // Invokes trailing with its change bits moved from slot four (dirty1 >> 9 & 0xe). Of
            // the three nodes started here, only the name row and the column are ended above, so
            // this call is where the outer row must be closed.
            InlineHelpers.invokeAndEnd(dirty1 >> 9 & 0xe, trailing, composer, true);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures every argument, so a restart draws the same bot with the
            // latest values.
            scope.updateScope(new TeamBotItemUpdate(entity, config, isDefault, trailing, onClick, changed));
        }
    }

    /**
     * Clickable row for a voice model. It shows an 18-size icon in on-surface-variant, the active
     * voice icon when active or an outlined volume icon otherwise, then a column with the model's
     * display name in semibold body-medium and its source label in label-small at 70 percent
     * alpha.
     */
    public static final void VoiceModelItem(ModelEntry3 model, boolean active, Thunk onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1822135724);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(model) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(active) ? 32 : 16;
        }
        // Adds onClick's bits and checks all three slots in one expression; (x & 0x93) == 146
        // means nothing changed and no force bit is set.
        if ((((changed & 0x180) == 0 ? dirty | (composer.changedInstance(onClick) ? 256 : 128) : dirty) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion empty = Modifier.Companion;
            Modifier padded = UiCalls.padding(UiCalls.clickable(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(empty,
                    1.0F), false, null, onClick, 15), 14, 10);
            RowVerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, padded);
            UiNodeFactory.Companion.getClass();
            Function0 factory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeNodeSetters.setLocalMap;
            ComposeUpdater.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !KotlinChecks.areEqual(composer.rememberedValue(), keyHash)) {
                SharedHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeNodeSetters.setModifier;
            ComposeUpdater.set(composer, setModifier, materialized);
            TextLayoutKey icon;
            if (active) {
                icon = FilledIcons.activeVoice();
            } else {
                icon = OutlinedIcons.volumeUp;
                // The outlined icon is built only when its shared static is still null, then
                // stored there, so later rows and later compositions reuse it.
                if (icon == null) {
                    ImageVector.Builder builder = UiCalls.imageVectorBuilder("AutoMirrored.Outlined.VolumeUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                    int fillType = VectorDefaults.fillType;
                    SolidColor fill = UiCalls.solidColor(Color2.black);
                    PathBuilder path = new PathBuilder(2);
                    path.moveTo(3.0F, 9.0F);
                    path.verticalLineToRelative(6.0F);
                    path.horizontalLineToRelative(4.0F);
                    path.lineToRelative(5.0F, 5.0F);
                    path.lineTo(12.0F, 4.0F);
                    InlineHelpers.lineLineClose(path, 7.0F, 9.0F, 3.0F, 9.0F);
                    path.moveTo(10.0F, 8.83F);
                    path.verticalLineToRelative(6.34F);
                    path.lineTo(7.83F, 13.0F);
                    PathHelpers.lineVerticalHorizontal(path, 5.0F, 13.0F, -2.0F, 2.83F);
                    PathHelpers.lineCloseMoveTo(path, 10.0F, 8.83F, 16.5F, 12.0F);
                    path.curveToRelative(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                    path.verticalLineToRelative(8.05F);
                    path.curveToRelative(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
                    path.close();
                    path.moveTo(14.0F, 3.23F);
                    path.verticalLineToRelative(2.06F);
                    path.curveToRelative(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
                    path.reflectiveCurveToRelative(-2.11F, 5.85F, -5.0F, 6.71F);
                    path.verticalLineToRelative(2.06F);
                    path.curveToRelative(4.01F, -0.91F, 7.0F, -4.49F, 7.0F, -8.77F);
                    path.curveToRelative(0.0F, -4.28F, -2.99F, -7.86F, -7.0F, -8.77F);
                    path.close();
                    UiCalls.addPath(builder, path.getNodes(), 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                    icon = builder.build();
                    OutlinedIcons.volumeUp = icon;
                }
            }
            Modifier iconSize = UiCalls.size(empty, 18);
            ProvidableCompositionLocal colorsLocal = ColorLocal.localColors;
            PreferenceTextKt.PreferenceText(icon, null, iconSize, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorsLocal)), composer, 432, 0);
            AetherUiUtils.Spacer(composer, UiCalls.width(empty, 12));
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(2), Alignments.start, composer, 6);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierOps.materialize(composer, empty);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            ComposeUpdater.set(composer, setLocalMap, columnLocalMap);
            if (composer.getInserting() || !KotlinChecks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                SharedHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            ComposeUpdater.set(composer, setModifier, columnModifier);
            String displayName = model.config().displayName;
            ProvidableCompositionLocal typographyLocal = TypographyLocal.localTypography;
            TextStyle bodyMedium = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
            com.priviren.app.compose.UiText.Text(displayName, null, 0L, 0L, null, FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 196608, 0,
                    65502);
            String sourceLabel = model.source.label;
            TextStyle labelSmall = ((Typography) composer.consume(typographyLocal)).getLabelSmall();
            com.priviren.app.compose.UiText.Text(sourceLabel, null, Color2.withAlpha(ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorsLocal)), 0.7F), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                    null, labelSmall, composer, 0, 3072, 57338);
            // The two endNode calls close the column and then the row, in reverse order of their
            // starts.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the model, the active flag and onClick, so a restart
            // redraws this row with the same arguments.
            scope.updateScope(new VoiceOptionUpdate(model, active, onClick, changed, 7));
        }
    }

    /**
     * Adds a back handler built with true and onBack to the dispatcher, tied to owner's lifecycle.
     * The dispatcher only delivers back events to it while owner is at least started, and removes
     * it when owner is destroyed.
     */
    public static void addBackCallback(OnBackPressedDispatcher dispatcher, ComposeDialog owner, UnaryFunction onBack) {
        KotlinChecks.checkNotNullParameter(dispatcher, "<this>");
        dispatcher.addCallback(owner, new WebAppBackHandler(true, onBack));
    }

    // beamBeats: moved to AppHelpers4LibraryCopies (ui's TwoDimensionalFocusSearch beamBeats)

    // inSourceBeam: moved to AppHelpers4LibraryCopies (ui's TwoDimensionalFocusSearch beamBeats' inSourceBeam)

    public static List buildWorkspaceCandidates(String rawPath, String appWorkspacePath, String userWorkspacePath) {
        // Turns a trimmed path into candidate absolute paths. Virtual paths map to their relative
        // part, "/var/aether/workspace/..." paths lose that prefix, and other relative paths are
        // used as they are; each relative part is joined to the app root and then the user root.
        // Other absolute paths, and the bare prefix itself, give just the trimmed path. Empty
        // input or a virtual path with no relative part gives an empty list.
        String path = StringUtils.trim(rawPath).toString();
        int length = path.length();
        EmptyList none = EmptyList.INSTANCE;
        if (length == 0) {
            return none;
        }
        // Trailing slashes are trimmed from both roots so joining with "/" never doubles it; for
        // example "/r/app/" and "docs/a" give "/r/app/docs/a".
        String appRoot = StringUtils.trimEnd(appWorkspacePath, '/');
        String userRoot = StringUtils.trimEnd(userWorkspacePath, '/');
        boolean virtual = AetherUiUtils.isVirtualPath(path);
        String relative;
        // The virtual check comes first, so a path counted as virtual is never tested against the
        // workspace prefix.
        if (virtual) {
            relative = AetherUiUtils.virtualToRelative(path);
        } else if (!path.equals("/var/aether/workspace")) {
            if (StringUtils2.startsWith(path, "/var/aether/workspace/", false)) {
                // Leading slashes left after the prefix are removed. Example:
                // "/var/aether/workspace//docs/a.txt" gives "docs/a.txt".
                relative = StringUtils.trimStart(StringUtils.removePrefix(path, "/var/aether/workspace/"), '/');
            } else if (!StringUtils2.startsWith(path, "/", false)) {
                relative = path;
            } else {
                relative = null;
            }
        } else {
            relative = null;
        }
        if (virtual && relative == null) {
            return none;
        }
        ArrayList candidates = new ArrayList<>();
        // The app-root candidate comes first, and resolveWorkspacePath depends on that order for
        // its existence check and its fallback choice.
        if (relative != null) {
            candidates.add(appRoot + "/" + relative);
            candidates.add(userRoot + "/" + relative);
        }
        // When no relative part was found, the trimmed input itself is the only candidate.
        if (candidates.isEmpty()) {
            candidates.add(path);
        }
        // distinct keeps the first occurrence, so when both roots are equal the two joined paths
        // collapse into one.
        return CollectionUtils.distinct(candidates);
    }

    // collectFocusables: moved to AppHelpers4LibraryCopies (ui's TwoDimensionalFocusSearch DelegatableNode.collectAccessibleChildren)

    // mirrorPadding: moved to AppHelpers4LibraryCopies (foundation's OrientationIndependentConstraints(Constraints, LayoutOrientation) constructor)

    public static long startPadding(int flags, long constraints) {
        // Keeps max width and max height, sets min width to 0, and keeps min height only when bit
        // 4 of flags is set. Example: width 10..100 and height 20..200 with flags 4 give width
        // 0..100 and height 20..200; with flags 0, min height also drops to 0.
        return ConstraintsFactory.create(0, ConstraintsHelper.maxWidth(constraints), (flags & 4) != 0 ? ConstraintsHelper.minHeight(constraints) : 0,
                ConstraintsHelper.maxHeight(constraints));
    }
}
