/*
 * Draws the body of a price plan card inside a column scope. The body is a padded column holding a
 * title row with an optional header badge, a muted description, price lines or a fallback text, an
 * optional secondary button, a bullet list, a weighted spacer and a footer button. invoke emits
 * two layout nodes by hand, the outer column and the nested title row. Each follows the same
 * sequence: start, create or reuse, set measure policy, composition locals, composite key and
 * modifier, then endNode. Fixed-key replace groups wrap each conditional or looping section.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.TextStyle;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriceInfoCard implements TripleFunction {
    public final String title;
    /**
     * Null makes invoke show the fallback text instead of the two price lines.
     */
    public final PricePlan priceInfo;
    public final String subtitle;
    /**
     * The secondary button appears only when both subtitle and subtitleContent are non-null.
     */
    public final Thunk subtitleContent;
    public final boolean highlighted;
    public final boolean selected;
    /**
     * Iterated without a null check, so it must be non-null; an empty list draws no bullets, but
     * its group still opens and closes.
     */
    public final List bulletLines;
    public final Thunk actionContent;
    public final String primaryText;
    /**
     * When null, the badge and the 6-unit gap before it are left out.
     */
    public final String headerText;
    public final String footerText;

    /**
     * Parameter order does not follow field order: primaryText comes first and title ninth.
     */
    public PriceInfoCard(String primaryText, PricePlan priceInfo, String subtitle, Thunk subtitleContent,
                         boolean highlighted, boolean selected, List bulletLines, Thunk actionContent,
                         String title, String headerText, String footerText) {
        this.primaryText = primaryText;
        this.priceInfo = priceInfo;
        this.subtitle = subtitle;
        this.subtitleContent = subtitleContent;
        this.highlighted = highlighted;
        this.selected = selected;
        this.bulletLines = bulletLines;
        this.actionContent = actionContent;
        this.title = title;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ColumnScope scope = (ColumnScope) o;
        Composer composer = (Composer) o1;
        // Cast through Number, so any boxed numeric flags value is accepted.
        int intValue = ((Number) o2).intValue();
        // Fails immediately if the receiver column scope is null, naming it as the Card receiver.
        AppUtilsKt2.checkParameterNotNull(scope, "$this$Card");
        // Skips only when the flags masked with 0x11 equal 16 and the composer reports skipping.
        // For example, 18 (0x12) masks to 16 and may skip, while 17 masks to 17 and always draws.
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion emptyModifier = Modifier.Companion;
            // Adds 14 units of padding to the outer column only; the bare Modifier.Companion stays
            // the base for every spacer and for the title row.
            Modifier padded = UiCalls.padding(emptyModifier, 14);
            MeasureResult boxMeasure = LayoutFactory.boxAlignment(AlignmentValues.columnArrangement, LayoutTokens.columnAlignment, composer, 0);
            // Read before the node starts, then compared with the remembered value so
            // updateCompositeKey runs only on insertion or when the hash changed.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap node = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposeUtils.rememberModifierScoped(composer, padded);
            ComposeHelpers.instance.getClass();
            Function0 factory = ComposeNodeSetters.factory;
            // The order must hold: startReusableNode, createNode when inserting or useNode
            // otherwise, the setters, and a matching endNode; this outer node closes only at the
            // end of the else branch.
            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(factory);
            else composer.useNode();
            Function2 setMeasure = ComposeNodeSetters.setMeasureResult;
            Updater.set(composer, setMeasure, boxMeasure);
            Function2 setNode = ComposeNodeSetters.setComposeLayoutEntry;
            Updater.set(composer, setNode, node);
            Function2 setKey = ComposeNodeSetters.setCompositeKey;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtils.updateCompositeKey(hashCode, composer, hashCode, setKey);
            }
            Function2 setModifier = ComposeNodeSetters.setModifier;
            Updater.set(composer, setModifier, modifier);

            // 标题行
            Alignment.Vertical vertical = LayoutTokens.rowAlignment;
            // The title row node repeats the outer node's sequence with a row measure policy and
            // an unpadded modifier.
            MeasurePolicy columnMeasure = RowMeasureFactory.rememberCachedValue(AlignmentValues.rowArrangement, vertical, composer, 48);
            int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap node1 = composer.getCurrentCompositionLocalMap();
            Modifier modifier1 = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(factory);
            else composer.useNode();
            Updater.set(composer, setMeasure, columnMeasure);
            Updater.set(composer, setNode, node1);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode1)) {
                ComposerUtils.updateCompositeKey(hashCode1, composer, hashCode1, setKey);
            }
            Updater.set(composer, setModifier, modifier1);

            // 标题文本
            TextStyle headerStyle = AppHelpers2.getLocalAppStyle(composer).getTitleMedium();
            String typeLabel = this.title;
            Composer composer1;
            // composer1 and composer2 alias the same composer; everything below uses composer2.
            Composer composer2 = composer1 = composer;
            UiText.Text(typeLabel, null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null,
                    headerStyle, composer1, 0, 0, 65534);

            // The group always opens and closes, so start and end stay paired whether or not
            // headerText is set.
            composer2.startReplaceGroup(1404395533);
            String p4 = this.headerText;
            if (p4 != null) {
                SettingsWidgets.ColumnBox(composer2, UiCalls.width(emptyModifier, 6));
                long shapeColor = AppHelpers2.getLocalTypography(composer2).containerColor;
                TitleContent content1 = new TitleContent(p4, 8);
                // The badge text, wrapped by composableLambda under a fixed key, is drawn on a
                // ShadowedSurface in the container color with uniform corner radius 50.
                SurfaceStyles.ShadowedSurface(null, CornerRadii.uniform(50), shapeColor, 0L, 0.0F, 0.0F, null,
                        ActionParser.composableLambda(-1559157116, content1, composer2), composer2, 0xC00000, 0x79);
            }
            composer2.endReplaceGroup();
            // Closes the title row, so the following gap and texts become children of the outer
            // column.
            composer2.endNode();
            SettingsWidgets.ColumnBox(composer2, UiCalls.height(emptyModifier, 4));

            TextStyle titleStyle = AppHelpers2.getLocalAppStyle(composer2).getBodyMedium();
            long textColor = AppHelpers2.getLocalTypography(composer2).mutedTextColor;
            String primaryText = this.primaryText;
            UiText.Text(primaryText, null, textColor, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer2, 0, 0, 65530);

            // Reused for the gap after the description and for the gap before the bullets.
            float spacing = 10.0F;
            SettingsWidgets.ColumnBox(composer2, UiCalls.height(emptyModifier, spacing));

            PricePlan info = this.priceInfo;
            if (info != null) {
                composer2.startReplaceGroup(885029360);
                String e4 = info.currency;
                // Both price lines format with the plan's own currency; the first prefixes
                // firstPeriodPrice with a fixed label.
                String firstMonth = "首月 ".concat(CoreUtils.formatCurrency(info.firstPeriodPrice, e4));
                TextStyle bodySmallStyle = AppHelpers2.getLocalAppStyle(composer2).getTitleMedium();
                UiText.Text(firstMonth, null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        bodySmallStyle, composer2, 0, 0, 65534);

                // Renewal line: formatted renewalPrice, then " / ", periodDays and a day unit; for
                // example, periodDays 30 ends in "/ 30 天".
                String afterMonths = "之后 " + CoreUtils.formatCurrency(info.renewalPrice, e4) +
                        " / " + info.periodDays + " 天";
                TextStyle bodyStyle = AppHelpers2.getLocalAppStyle(composer2).getBodyMedium();
                long subtleText = AppHelpers2.getLocalTypography(composer2).mutedTextColor;
                UiText.Text(afterMonths, null, subtleText, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composer2, 0, 0, 65530);
                composer2.endReplaceGroup();
            } else {
                // Each branch uses its own group key, so the price lines and the fallback text
                // never share slots.
                composer2.startReplaceGroup(885469591);
                TextStyle defaultStyle = AppHelpers2.getLocalAppStyle(composer2).getTitleMedium();
                Composer composer3;
                composer2 = composer3 = composer2;
                UiText.Text("价格待定", null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        defaultStyle, composer3, 6, 0, 65534);
                composer2.endReplaceGroup();
            }

            composer2.startReplaceGroup(-109980316);
            String subText = this.subtitle;
            boolean isHighlighted = this.highlighted;
            if (subText != null && this.subtitleContent != null) {
                SettingsWidgets.ColumnBox(composer2, UiCalls.height(emptyModifier, 8));
                // True only when highlighted and selected are both true; highlighted true with
                // selected false gives false.
                boolean isChecked = isHighlighted && this.selected;
                Thunk content = this.subtitleContent;
                Modifier mod = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
                TextButtonContent btnContent = new TextButtonContent(subText, 4);
                // Receives subtitleContent, a full-width modifier, that flag and the subtitle text
                // wrapped as a composable lambda.
                ComposeUtils.showProviderMenu(content, mod, isChecked, null, null, null, null, null, null,
                        ActionParser.composableLambda(168538542, btnContent, composer2),
                        composer2, 0x30000030, 0x1F8);
            }
            composer2.endReplaceGroup();

            SettingsWidgets.ColumnBox(composer2, UiCalls.height(emptyModifier, spacing));
            composer2.startReplaceGroup(-109969596);

            // Each line gets a "· " prefix and is followed by a 3-unit gap, so n lines give n
            // texts and n gaps.
            Iterator bulletIterator = this.bulletLines.iterator();
            while (bulletIterator.hasNext()) {
                String line = (String) bulletIterator.next();
                String bulletText = Strings.concat("· ", line);
                // Takes its style from the Typography read from LocalColorScheme.defaultProvider,
                // not from the app style helper used for the other texts.
                TextStyle bodyMedium = ((Typography) composer2.consume(LocalColorScheme.defaultProvider)).getBodyMedium();
                UiText.Text(bulletText, null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyMedium, composer2, 0, 0, 65534);
                SettingsWidgets.ColumnBox(composer2, UiCalls.height(emptyModifier, 3));
            }
            composer2.endReplaceGroup();

            // The check passes for the constant 1.0, and coerceAtMost caps the weight at
            // Float.MAX_VALUE; the weighted spacer takes the column's leftover height above the
            // footer.
            if (!(1.0F > 0.0)) IllegalArgument.throwInvalid("invalid weight; must be greater than zero");
            Modifier weightMod = new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
            SettingsWidgets.ColumnBox(composer2, weightMod);
            SettingsWidgets.ColumnBox(composer2, UiCalls.height(emptyModifier, 8));

            Modifier buttonMod = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            String footerLabel = this.footerText;
            ComposableLambdaImpl footerContent = ActionParser.composableLambda(145572954,
                    new TextButtonContent(footerLabel, 5), composer2);
            // Receives actionContent, a full-width modifier, the highlighted flag and footerText
            // as its label.
            ComposeUtils.showOptionsMenu(this.actionContent, buttonMod, isHighlighted, null, null, null, null, null, null,
                    footerContent, composer2, 0x30000030, 0x1F8);

            // Closes the outer column node opened at the start of this branch.
            composer2.endNode();
        }
        return Unit.INSTANCE;
    }
}
