/*
 * Inflates a ColorStateList from a selector XML element. It walks the direct item children and
 * resolves each item's color; when the value is not a color literal, it follows the reference into
 * another selector XML, recursively. It then applies an optional alpha multiplier and an optional
 * target L* lightness, and pairs the color with the item's state attributes. createFromXml must be
 * called with the parser on the selector start tag, and it consumes events up to that selector's
 * end tag. Colors and state specs fill parallel arrays that grow together and are trimmed to exact
 * size at the end.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.priviren.app.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {
    /**
     * Per-thread scratch TypedValue reused when resolving item color references; each thread
     * creates its own on first use, so no instance is shared across threads.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal<>();

    /**
     * Throws XmlPullParserException unless the current tag is selector. A null theme reads
     * attributes from res without theme resolution. A selector with no item children returns an
     * empty list.
     */
    public static ColorStateList createFromXml(Resources res, XmlResourceParser parser, AttributeSet attrs,
            Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items must be direct children of the selector; start tags deeper than innerDepth are
        // ignored, so nested content never adds entries.
        int innerDepth = parser.getDepth() + 1;
        // Both arrays start with room for 20 items and are grown together further down; listSize
        // counts the entries filled so far.
        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[20];
        int listSize = 0;
        while (true) {
            int type = parser.next();
            // END_DOCUMENT
            if (type == 1) {
                break;
            }
            int depth = parser.getDepth();
            // END_TAG of the selector
            if (depth < innerDepth && type == 3) {
                break;
            }
            // Only start tags named item add an entry; any other element is skipped.
            if (type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                int[] itemAttrs = ColorStateListStyleable.ITEM;
                TypedArray a;
                if (theme == null) {
                    a = res.obtainAttributes(attrs, itemAttrs);
                } else {
                    a = theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
                }
                // A reference-typed color attribute yields its resource id; a literal or missing
                // value yields -1 and takes the direct getColor path.
                int resourceId = a.getResourceId(0, -1);
                int defaultColor;
                if (resourceId != -1) {
                    ThreadLocal themeCache = typedValueCache;
                    TypedValue baseValue = (TypedValue) themeCache.get();
                    if (baseValue == null) {
                        baseValue = new TypedValue();
                        themeCache.set(baseValue);
                    }
                    // Resolving with references followed shows whether the final value is a plain
                    // color or something else, such as a file-based resource.
                    res.getValue(resourceId, baseValue, true);
                    int valueType = baseValue.type;
                    // Types 28..31 are color literals; anything else may point at another color state list.
                    if (valueType < 28 || valueType > 31) {
                        try {
                            // Treats the referenced resource as its own selector: it advances to
                            // the first start tag, inflates that selector recursively with the
                            // same theme and keeps only its default color. Any failure here,
                            // including a missing start tag, falls back to reading the attribute
                            // as a plain color.
                            XmlResourceParser rp = res.getXml(resourceId);
                            AttributeSet rpAttrs = Xml.asAttributeSet(rp);
                            int rpType;
                            do {
                                rpType = rp.next();
                            } while (rpType != 2 && rpType != 1);
                            if (rpType != 2) {
                                throw new XmlPullParserException("No start tag found");
                            }
                            defaultColor = createFromXml(res, rp, rpAttrs, theme).getDefaultColor();
                        } catch (Exception e) {
                            defaultColor = a.getColor(0, -65281);
                        }
                    } else {
                        defaultColor = a.getColor(0, -65281);
                    }
                } else {
                    defaultColor = a.getColor(0, -65281);
                }
                float alphaMod;
                // Index 1 wins over index 3 when both are set; 1.0 leaves the alpha unchanged.
                if (a.hasValue(1)) {
                    alphaMod = a.getFloat(1, 1.0f);
                } else if (a.hasValue(3)) {
                    alphaMod = a.getFloat(3, 1.0f);
                } else {
                    alphaMod = 1.0f;
                }
                float targetLStar;
                // Index 2 is consulted only on API 31 and above; otherwise index 4 is read. -1
                // means no lightness target, and only values in 0..100 count as a target.
                if (Build.VERSION.SDK_INT >= 31 && a.hasValue(2)) {
                    targetLStar = a.getFloat(2, -1.0f);
                } else {
                    targetLStar = a.getFloat(4, -1.0f);
                }
                // The TypedArray is recycled before the loop below, which reads only the raw
                // AttributeSet.
                a.recycle();
                int numAttrs = attrs.getAttributeCount();
                int[] stateSpec = new int[numAttrs];
                int j = 0;
                // Every attribute except the color, alpha and lStar ones is taken as a state. A
                // true value keeps the positive attribute id; any other value stores the negated
                // id, which StateSet treats as a required absence. For example, state_pressed=true
                // with state_enabled=false gives {pressed, -enabled}. j counts the kept entries.
                for (int i = 0; i < numAttrs; i++) {
                    int stateResId = attrs.getAttributeNameResource(i);
                    if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha
                            && stateResId != R.attr.alpha && stateResId != R.attr.lStar) {
                        int j2 = j + 1;
                        if (!attrs.getAttributeBooleanValue(i, false)) {
                            stateResId = -stateResId;
                        }
                        stateSpec[j] = stateResId;
                        j = j2;
                    }
                }
                // Drops the unused tail of stateSpec, which was sized for all attributes,
                // including the excluded ones.
                int[] stateSpec2 = StateSet.trimStateSet(stateSpec, j);
                boolean hasLStar = targetLStar >= 0.0f && targetLStar <= 100.0f;
                if (alphaMod != 1.0f || hasLStar) {
                    // Scales the alpha, rounds half up and clamps to 0..255. Alpha 255 with a 0.5
                    // multiplier gives (int)(127.5 + 0.5) = 128; alpha 200 with 2.0 gives 400,
                    // clamped to 255. The alpha is taken from the color before any L* change.
                    int alpha = (int) (Color.alpha(defaultColor) * alphaMod + 0.5f);
                    int modulatedAlpha;
                    if (alpha < 0) {
                        modulatedAlpha = 0;
                    } else {
                        modulatedAlpha = 255;
                        if (alpha <= 255) {
                            modulatedAlpha = alpha;
                        }
                    }
                    lStarAdjust:
                    {
                        if (hasLStar) {
                            // Colors with chroma below 1, and targets that round to 0 or 100, skip
                            // the search and go straight to ColorConverter2.lStarToArgb in the
                            // else branch.
                            Cam16Color colorCam16 = Cam16Color.fromArgb(defaultColor);
                            ColorViewingConditions viewingConditions = ColorViewingConditions.DEFAULT;
                            float high = colorCam16.chroma;
                            if (!(high < 1.0) && !(Math.round(targetLStar) <= 0.0) && !(Math.round(targetLStar) >= 100.0)) {
                                float rawHue = colorCam16.hue;
                                float colorHue;
                                // Hue is clamped to 0..360 once and reused for every candidate.
                                if (rawHue < 0.0f) {
                                    colorHue = 0.0f;
                                } else {
                                    colorHue = Math.min(360.0f, rawHue);
                                }
                                // Binary search on chroma, with an inner binary search on lightness, for the
                                // closest in-gamut color that has the requested L*.
                                float low = 0.0f;
                                // The first pass tries the color's full chroma; bisection between
                                // 0 and that chroma starts only if this pass finds no candidate.
                                float mid = high;
                                Cam16Color listFinalColor = null;
                                boolean first = true;
                                while (Math.abs(low - high) >= 0.4f) {
                                    float minInverseErr = 1000.0f;
                                    float lowJ = 0.0f;
                                    float highJ = 100.0f;
                                    float bestDeltaE = 1000.0f;
                                    Cam16Color possibleAnswer = null;
                                    // Halves the J range 0..100 until it is at most 0.01 wide.
                                    // Each candidate's L* comes from its own ARGB: the channels
                                    // are linearized, weighted by the Y row of the sRGB-to-XYZ
                                    // matrix and divided by 100. The result is mapped to CIE L*
                                    // with the linear segment below the threshold and the
                                    // cube-root formula above it.
                                    while (Math.abs(lowJ - highJ) > 0.01f) {
                                        float midJ = (highJ - lowJ) / 2.0f + lowJ;
                                        int tempColor = Cam16Color.fromJch(midJ, mid, colorHue).toArgb(ColorViewingConditions.DEFAULT);
                                        float red = ColorConverter2.linearized(Color.red(tempColor));
                                        float green = ColorConverter2.linearized(Color.green(tempColor));
                                        float blue = ColorConverter2.linearized(Color.blue(tempColor));
                                        float[] yRow = ColorConverter2.srgbToXyz[1];
                                        float redPart = red * yRow[0];
                                        float greenPart = green * yRow[1] + redPart;
                                        float tempY = (blue * yRow[2] + greenPart) / 100.0f;
                                        float tempLstar;
                                        if (tempY <= 0.008856452f) {
                                            tempLstar = tempY * 903.2963f;
                                        } else {
                                            tempLstar = (float) Math.cbrt(tempY) * 116.0f - 16.0f;
                                        }
                                        float lStarError = Math.abs(targetLStar - tempLstar);
                                        // A candidate within 0.2 of the target L* is checked for
                                        // hue drift. Its ARGB is converted back to CAM16 and
                                        // compared with a color built from its own lightness and
                                        // chroma but the requested hue. The differences in
                                        // brightness, opponentA and opponentB give a distance d,
                                        // scored as 1.41 * d^0.63. A score of at most 1 accepts
                                        // the candidate, and a later accepted candidate replaces
                                        // an earlier one.
                                        if (lStarError < 0.2f) {
                                            Cam16Color actualJcam = Cam16Color.fromArgb(tempColor);
                                            Cam16Color expectedJcam = Cam16Color.fromJch(actualJcam.lightness, actualJcam.chroma, colorHue);
                                            float deltaJ = actualJcam.brightness - expectedJcam.brightness;
                                            float deltaA = actualJcam.opponentA - expectedJcam.opponentA;
                                            float deltaB = actualJcam.opponentB - expectedJcam.opponentB;
                                            float deltaE = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)),
                                                    0.63) * 1.41);
                                            if (deltaE <= 1.0f) {
                                                bestDeltaE = deltaE;
                                                possibleAnswer = actualJcam;
                                                minInverseErr = lStarError;
                                            }
                                        }
                                        // Ends the J search early only when both the recorded
                                        // error and the score are exactly zero.
                                        if (minInverseErr == 0.0f && bestDeltaE == 0.0f) {
                                            break;
                                        }
                                        // Keeps the half of the J range on the target's side: a
                                        // candidate below the target L* raises lowJ, otherwise
                                        // highJ drops.
                                        if (tempLstar < targetLStar) {
                                            lowJ = midJ;
                                        } else {
                                            highJ = midJ;
                                        }
                                    }
                                    // A hit at full chroma is used at once and leaves the labeled
                                    // block, skipping the fallback below.
                                    if (first) {
                                        if (possibleAnswer != null) {
                                            defaultColor = possibleAnswer.toArgb(viewingConditions);
                                            break lStarAdjust;
                                        }
                                        mid = (high - low) / 2.0f + low;
                                        first = false;
                                    } else {
                                        // Later passes bisect chroma toward the largest value that
                                        // still gives an accepted candidate. With chroma 40, a
                                        // miss at 40 tries 20; a hit there is recorded and 30 is
                                        // tried; a miss at 30 tries 25. This repeats until low and
                                        // high are less than 0.4 apart.
                                        if (possibleAnswer == null) {
                                            high = mid;
                                        } else {
                                            listFinalColor = possibleAnswer;
                                            low = mid;
                                        }
                                        mid = (high - low) / 2.0f + low;
                                    }
                                }
                                // If no chroma produced an accepted candidate, the color falls
                                // back to ColorConverter2.lStarToArgb.
                                if (listFinalColor == null) {
                                    defaultColor = ColorConverter2.lStarToArgb(targetLStar);
                                } else {
                                    defaultColor = listFinalColor.toArgb(viewingConditions);
                                }
                            } else {
                                defaultColor = ColorConverter2.lStarToArgb(targetLStar);
                            }
                        }
                    }
                    // Keeps the RGB of the possibly L*-adjusted color and puts the modulated alpha
                    // in the top byte.
                    defaultColor = (defaultColor & 16777215) | (modulatedAlpha << 24);
                }
                // When full, both arrays grow to 8 slots if listSize is at most 4, otherwise to
                // double. With the initial 20 slots, the 21st item grows them to 40.
                int colorPos = listSize + 1;
                if (colorPos > colorList.length) {
                    int[] iArr2 = new int[(listSize <= 4 ? 8 : listSize * 2)];
                    System.arraycopy(colorList, 0, iArr2, 0, listSize);
                    colorList = iArr2;
                }
                colorList[listSize] = defaultColor;
                if (colorPos > stateSpecList.length) {
                    // Builds the larger int[][] through reflection on the component type, giving
                    // an array of int[] of the new length.
                    Class<?> componentType = stateSpecList.getClass().getComponentType();
                    int[][] iArr3 = (int[][]) Array.newInstance(componentType, listSize <= 4 ? 8 : listSize * 2);
                    System.arraycopy(stateSpecList, 0, iArr3, 0, listSize);
                    stateSpecList = iArr3;
                }
                stateSpecList[listSize] = stateSpec2;
                listSize = colorPos;
            }
        }
        // Copies into arrays of exactly listSize, so the ColorStateList gets no unused slots; an
        // empty selector yields zero-length arrays.
        int[] colors = new int[listSize];
        int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
        return new ColorStateList(stateSpecs, colors);
    }
}
