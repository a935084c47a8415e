/*
 * Composes a full-screen black box for a list of ImageGalleryItem entries, unless the caller
 * reports no changes and the composer is skipping. It first remembers an effect lambda keyed on
 * the host view's parent ViewGroup and hands it to CoroutineEffects.h. It then derives a starting
 * index from selectedIndex and remembers a state object, listState, built from that index and a
 * page-count lambda over the list. Inside the box it emits nI0.d with listState and two
 * AnimatedVisibility overlays aligned by a1.o and a1.t. A remembered Boolean MutableState,
 * starting true, is shared: PageContent receives it and both overlays read it, so they appear and
 * disappear together.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.foundation.layout.BoxScope;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Modifier;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import app.core.E50;
import app.core.ComposeUiNodeSetters;
import kotlin.jvm.functions.Function2;
import app.core.ComposeUiNodeCompanion;
import app.core.ModifierCalls;
import app.core.JH;
import app.core.KO0;
import app.core.Ll0;
import app.core.MM;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.core.Q60;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import app.core.CoroutineEffects;
import kotlin.jvm.functions.Function2;
import app.core.WG;
import app.core.a1;
import app.core.cJ0;
import androidx.compose.runtime.CompositionLocalMap;
import app.core.eI1;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import app.core.LambdasAndShapes;
import app.core.nI0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import app.core.vZ;
import app.core.ComposerAndNavCalls;
import app.core.BoxPolicies;
import app.core.RangeCoercions;
import app.core.z50;
import androidx.compose.runtime.State;

public final class MessageListContent implements Function2 {
    public final int selectedIndex;
    public final List messages;
    public final Function0 onMessageClick;
    public final Context context;
    public final CoroutineScope colors;

    public MessageListContent(int selectedIndex, List messages, Function0 onMessageClick, Context context, CoroutineScope colors) {
        this.selectedIndex = selectedIndex;
        this.messages = messages;
        this.onMessageClick = onMessageClick;
        this.context = context;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer)composerObject;
        // Low two bits equal to 2 mean the caller reports no changed inputs; with getSkipping also
        // true, the whole body is skipped and the previous output stays.
        if((((Number)flagsObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            ViewParent parent = ((View)composer.consume(AndroidCompositionLocals_androidKt.getLocalView())).getParent();
            // A parent that is not a ViewGroup gives null, and that null is still used as the key
            // of the remembered effect below.
            ViewGroup viewGroup = parent instanceof ViewGroup ? ((ViewGroup)parent) : null;
            composer.startReplaceGroup(1945424204);
            boolean viewGroupChanged = composer.changedInstance(viewGroup);
            Object parentEffect = composer.rememberedValue();
            Object empty = MM.a;
            // rememberedValue yields MM.a when nothing was stored yet, so each remember block here
            // builds its value on first composition or when its key changed.
            if(viewGroupChanged || parentEffect == empty) {
                parentEffect = new LambdaDispatcher(25, viewGroup);
                composer.updateRememberedValue(parentEffect);
            }
            Function1 effect = (Function1)parentEffect;
            composer.endReplaceGroup();
            // Because the effect lambda is rebuilt only when the ViewGroup instance changes,
            // CoroutineEffects.h receives the same lambda across recompositions for one parent.
            CoroutineEffects.h(viewGroup, effect, composer);
            List list = this.messages;
            // An empty list gives lastIndex -1. The bounds passed to RangeCoercions.K are then inverted, and
            // list.get(0) below would fail, so the list must not be empty.
            int lastIndex = list.size() - 1;
            int initialPage = RangeCoercions.K(this.selectedIndex, 0, lastIndex);
            composer.startReplaceGroup(1945456750);
            boolean listChanged = composer.changedInstance(list);
            Object pageCountValue = composer.rememberedValue();
            // Keyed on the list instance: a new list object gives a new lambda, and that new
            // lambda in turn changes the key of the state factory below.
            if(listChanged || pageCountValue == empty) {
                pageCountValue = new SerializerLookup(1, list);
                composer.updateRememberedValue(pageCountValue);
            }
            Function0 pageCount = (Function0)pageCountValue;
            composer.endReplaceGroup();
            float pagerDefault = KO0.a_4;
            Object[] inputs = new Object[0];
            eI1 saver = vZ.I;
            // The stored factory is replaced when initialPage or pageCount changes. The first page
            // is bounded by selectedIndex through RangeCoercions.K.
            boolean stateChanged = composer.changed(initialPage) | composer.changed(0.0f) | composer.changed(pageCount);
            Object stateFactory = composer.rememberedValue();
            if(stateChanged || stateFactory == empty) {
                stateFactory = (Function0)() -> new vZ(initialPage, 0.0f, pageCount);
                composer.updateRememberedValue(stateFactory);
            }
            // cJ0.Z receives an empty input array together with the saver vZ.I and the remembered
            // factory.
            vZ listState = (vZ)cJ0.Z(inputs, saver, (Function0)stateFactory, composer, 0);
            // Runs on every composition, not only when listState is created, so listState.H holds
            // the pageCount lambda of the current list.
            listState.H.setValue(pageCount);
            composer.startReplaceGroup(1945458433);
            Object visibleValue = composer.rememberedValue();
            // No key is checked here, so the flag starts true once and keeps its value across list
            // and selectedIndex changes.
            if(visibleValue == empty) {
                visibleValue = cJ0.R(Boolean.TRUE);
                composer.updateRememberedValue(visibleValue);
            }
            MutableState controlsVisible = (MutableState)visibleValue;
            composer.endReplaceGroup();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Modifier background = UiCalls.background(fillMaxSize, Color2.black, LambdasAndShapes.e);
            MeasurePolicy measurePolicy = BoxPolicies.d(a1.g, false);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierCalls.D(composer, background);
            ComposeUiNodeCompanion.k.getClass();
            Function0 factory = ComposeUiNodeSetters.b;
            composer.startReusableNode();
            // New nodes are created only while inserting; on recomposition the existing node is
            // reused and the setters below update it.
            if(composer.getInserting()) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.f, measurePolicy);
            ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.e, localMap);
            Function2 setHash = ComposeUiNodeSetters.g;
            // The hash setter runs on insert or when the remembered value differs from the current
            // composite key hash, sparing repeat writes.
            if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                Outlines.applyCompositeKeyHash(hash, composer, hash, setHash);
            }
            ComposerAndNavCalls.O(composer, ComposeUiNodeSetters.d, materialized);
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // PageContent gets the list and the controlsVisible state, so page content can read or
            // change the flag the two overlays follow.
            ComposableLambdaImpl pageContent = LambdasAndShapes.d0(402821111, new PageContent(list, controlsVisible, 3), composer);
            State visibleState = controlsVisible;
            nI0.d(0.0f, 0, 48, 24576, null, pageContent, composer, listState, null, null, fillMaxSize, null, null, null, null, null, false, false);
            boolean visible = (boolean)(((Boolean)visibleState.getValue()));
            E50 enter = z50.d(null, 0.0f, 3);
            Q60 exit = z50.e(null, 3);
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(visible, boxScope.align(modifierCompanion, a1.o), enter, exit, null,
                    LambdasAndShapes.d0(-1270180992, new ComposeScreenContent(this.onMessageClick, 1), composer), composer, 200064, 16);
            ImageGalleryItem found = (ImageGalleryItem)JH.R0(listState.k(), list);
            // When JH.R0 returns null for the index from listState.k(), the second overlay falls
            // back to the first list item.
            ImageGalleryItem currentItem = found == null ? (ImageGalleryItem)list.get(0) : found;
            boolean visible1 = (boolean)(((Boolean)visibleState.getValue()));
            E50 enter1 = z50.d(null, 0.0f, 3);
            Q60 exit1 = z50.e(null, 3);
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(visible1, boxScope.align(modifierCompanion, a1.t), enter1, exit1, null,
                    LambdasAndShapes.d0(305023657, new ScreenBlocks(currentItem, this.context, this.colors, 8), composer), composer, 200064, 16);
            // Closes the node opened by startReusableNode; nI0.d and both AnimatedVisibility calls
            // between the two become its children.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
