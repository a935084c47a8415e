/*
 * Supplies composable bodies for a counted badge, chosen by kind: the count as text, a badged box
 * holding a badge, or a delete row with an icon and a label. One class serves every body, and
 * badgeCount is the only captured value. Kinds 1 and 3 build their badge content as a fresh
 * instance of this class with kind 0 or 2, passed through ActionParser.rememberLambda under a
 * fixed key, so the box's count flows into the badge text. Each body follows Compose's skip check
 * and returns Unit.
 */
package app.core;

import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasureResult;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiBadge;
import kotlin.jvm.functions.Function3;
import com.priviren.app.compose.ColorRoles;
import kotlin.jvm.functions.Function2;

/**
 * kind picks the body in invoke: 0 and 2 draw the count, 1 and 3 draw a badge, and any other value
 * draws the delete row.
 */
public final class BadgeContentLambda implements TripleFunction{public final int kind; public final int badgeCount;
    /**
     * The count comes first and the kind second, the reverse of the field order, so swapping the
     * arguments silently picks a different body.
     */
    public BadgeContentLambda(int badgeCount,int kind){ this.kind=kind; this.badgeCount=badgeCount; }
    /**
     * p1 is the receiver scope, p2 the Composer and p3 the change flags as a Number; a wrong type
     * throws ClassCastException from the casts.
     */
    @Override
    public final Object invoke(Object p1,Object p2,Object p3){ switch(kind){
        case 0: { RowScope $this$Badge=(RowScope)p1; Composer $composer=(Composer)p2; int $changed=((Number)p3).intValue(); Intrinsics.checkNotNullParameter($this$Badge, "$this$Badge");
            // The body runs unless the change flags masked with 17 equal 16 and the composer
            // reports skipping; in that case skipToGroupEnd keeps the earlier output. The count is
            // drawn as decimal text, with every other Text parameter left at its default.
            if(($changed&17)!=16||!$composer.getSkipping()){ UiText.Text(String.valueOf(badgeCount), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070); } else { $composer.skipToGroupEnd(); } return Unit.INSTANCE;
        }
        case 1: { BoxScope $this$BadgedBox=(BoxScope)p1; Composer $composer=(Composer)p2; int $changed=((Number)p3).intValue(); Intrinsics.checkNotNullParameter($this$BadgedBox, "$this$BadgedBox");
            // Only a positive count shows a badge. With badgeCount 0 or below the box content
            // emits nothing, while with 5 the inner kind-0 body draws 5.
            if(($changed&17)!=16||!$composer.getSkipping()){ if(badgeCount>0){ UiBadge.Badge((Function3) ActionParser.rememberLambda(156384239, new BadgeContentLambda(badgeCount, 0), $composer), $composer, 0); } } else { $composer.skipToGroupEnd(); } return Unit.INSTANCE;
        }
        case 2: { RowScope $this$Badge=(RowScope)p1; Composer $composer=(Composer)p2; int $changed=((Number)p3).intValue(); Intrinsics.checkNotNullParameter($this$Badge, "$this$Badge");
            if(($changed&17)!=16||!$composer.getSkipping()){ UiText.Text(String.valueOf(badgeCount), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070); } else { $composer.skipToGroupEnd(); } return Unit.INSTANCE;
        }
        case 3: { BoxScope $this$BadgedBox=(BoxScope)p1; Composer $composer=(Composer)p2; int $changed=((Number)p3).intValue(); Intrinsics.checkNotNullParameter($this$BadgedBox, "$this$BadgedBox");
            // Unlike kind 1 there is no count test, so a count of 0 still shows a badge reading 0.
            if(($changed&17)!=16||!$composer.getSkipping()){ UiBadge.Badge((Function3) ActionParser.rememberLambda(1954951418, new BadgeContentLambda(badgeCount, 2), $composer), $composer, 0); } else { $composer.skipToGroupEnd(); } return Unit.INSTANCE;
        }
        // The row body builds the Row node by hand. It sets a vertically centered row measure
        // policy, calls createNode on first insertion or useNode on recomposition, and then sets
        // the measure policy, local map, key hash and modifier; the key hash is written only when
        // inserting or when the remembered hash differs. Inside come a delete icon of size 20 and
        // a label with spacing 4 and font size 11. Both are tinted primary from the color scheme
        // when badgeCount is above 0 and Color2.muted otherwise, so 3 gives primary and 0 gives
        // muted. endNode closes the node that startReusableNode opened.
        default: { RowScope $this$AetherTextButton=(RowScope)p1; Composer $composer=(Composer)p2; int $changed=((Number)p3).intValue(); Intrinsics.checkNotNullParameter($this$AetherTextButton, "$this$AetherTextButton");
            // Row with a delete icon and label, highlighted while the count is positive
            if(($changed&17)==16&&$composer.getSkipping()){ $composer.skipToGroupEnd(); } else { Modifier.Companion $this$Row$iv=Modifier.Companion; Alignment.Vertical $this$Row_u24lambda_u240=LayoutTokens.centerVertically; MeasurePolicy rowMeasurePolicy$iv=RememberHelper.rowMeasurePolicy(AlignmentValues.horizontalArrangement,$this$Row_u24lambda_u240,$composer,48); int compositeKeyHash$iv=Long.hashCode($composer.getCompositeKeyHashCode()); CompositionLocalMap $composer$iv$iv3=$composer.getCurrentCompositionLocalMap(); Modifier collectorEmitter1=ComposeUtils.rememberModifierScoped($composer,$this$Row$iv); ComposeUiNode.Companion.getClass(); Function0 constructor$iv=ComposeNodeSetters.constructor; $composer.startReusableNode(); if($composer.getInserting()){ $composer.createNode(constructor$iv); } else { $composer.useNode(); } Updater.set($composer, ComposeNodeSetters.setMeasurePolicy, rowMeasurePolicy$iv); Updater.set($composer, ComposeNodeSetters.setLocalMap, $composer$iv$iv3); Function2 setters$iv3=ComposeNodeSetters.setKeyHash; if($composer.getInserting()||!Intrinsics.areEqual($composer.rememberedValue(),compositeKeyHash$iv)){ ComposeKeys.updateKeyHash(compositeKeyHash$iv,$composer,compositeKeyHash$iv,setters$iv3); } Updater.set($composer, ComposeNodeSetters.setModifier, collectorEmitter1); ImageVector deleteIcon=AetherUtil.getDeleteIcon(); Composer $composer3=$composer; String stringRes=AppUiHelpers.getStringRes(R.string.delete, $composer3); $composer3.startReplaceGroup(-2094767517); long tint=badgeCount>0? ColorRoles.primary((ColorScheme)$composer3.consume(ColorLocal.localColorScheme)) : Color2.muted; $composer3.endReplaceGroup(); UiIcon.Icon(deleteIcon, stringRes, UiCalls.size(Modifier.Companion, 20), tint, $composer, 384, 0); Composer $composer2=$composer3; String stringRes2=StringBuilders.spacedString(Modifier.Companion, 4, $composer2, R.string.delete, $composer2); long fontSize=ComposeSupport.intToPackedFloat(11); $composer2.startReplaceGroup(-2094756957); long primary=badgeCount>0? ColorRoles.primary((ColorScheme)$composer2.consume(ColorLocal.localColorScheme)) : Color2.muted; $composer2.endReplaceGroup(); UiText.Text(stringRes2, null, primary, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131058); $composer.endNode(); }
            return Unit.INSTANCE;
        } }
    }
}
