/*
 * Builds one vector image description per instance. The constructor applies argument defaults and
 * seeds a stack with the root group. addPath appends a path to whichever group is on top of the
 * stack. build folds every open group into its parent, then wraps the root and the stored size,
 * tint and mirroring settings in a TextLayoutKey. Once isBuilt is set, addPath and build call
 * throwIllegalState.
 */
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.ArrayList;
import java.util.List;

public final class ImageVectorBuilder {
    /**
     * Set after build completes; addPath and build both check it before doing any work.
     */
    public boolean isBuilt;
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    /**
     * Holds the open groups, root at index 0 and the innermost at the end. It is never empty while
     * building, because the constructor adds the root and build stops popping at one element.
     */
    public final ArrayList stack;
    public final ImageVector.Builder.GroupParams root;

    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        // Each bit of defaults replaces one argument with its default: 0x1 the name with "", 0x20
        // the tint with Color2.UNSPECIFIED, 0x40 the blend mode with 5, and 0x80 autoMirror with
        // false. For defaults 0x21, name and tint are defaulted and the rest are kept.
        long color = (defaults & 0x20) != 0 ? Color2.UNSPECIFIED : tintColor;
        String actualName = (defaults & 1) != 0 ? "" : name;
        int blendMode = (defaults & 0x40) != 0 ? 5 : tintBlendMode;
        boolean mirror = (defaults & 0x80) != 0 ? false : autoMirror;
        this.name = actualName;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = color;
        this.tintBlendMode = blendMode;
        this.autoMirror = mirror;
        this.stack = new ArrayList();
        this.root = new GroupBuilder(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1023);
        this.stack.add(this.root);
    }

    /**
     * Uses a defaults mask in the same style: 0x2 sets fillType to 0, 0x4 clears the name, 0x10
     * and 0x40 set fill and stroke alpha to 1, 0x80 sets stroke width to 0, 0x200 sets stroke join
     * to 0, and 0x400 sets the miter limit to 4.
     */
    public static void addPath$default(ImageVectorBuilder builder, List pathData, int fillType, String name, SolidColorBrush fill, float fillAlpha, float strokeAlpha, float strokeWidth, int strokeJoin, float strokeMiter, int defaults) {
        if ((defaults & 2) != 0) {
            int defaultId = IconIdGen.nextId;
            fillType = 0;
        }
        String pathName = (defaults & 4) != 0 ? "" : name;
        float actualFillAlpha = (defaults & 0x10) != 0 ? 1.0f : fillAlpha;
        float actualStrokeAlpha = (defaults & 0x40) != 0 ? 1.0f : strokeAlpha;
        float actualStrokeWidth = (defaults & 0x80) != 0 ? 0.0f : strokeWidth;
        if ((defaults & 0x100) != 0) {
            int defaultId = IconIdGen.nextId;
        }
        if ((defaults & 0x200) != 0) {
            int defaultId = IconIdGen.nextId;
            strokeJoin = 0;
        }
        float actualStrokeMiter = (defaults & 0x400) != 0 ? 4.0f : strokeMiter;
        if (builder.isBuilt) {
            ThrowHelpers.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        // The path joins the children of the top group, so it lands in the most recently opened
        // group, or in the root when none is open.
        ArrayList stack = builder.stack;
        ((ImageVector.Builder.GroupParams) stack.get(stack.size() - 1)).children.add(new TextStyleSpec(pathName, pathData, fillType, fill, actualFillAlpha, null, actualStrokeAlpha, actualStrokeWidth, 0, strokeJoin, actualStrokeMiter, 0.0f, 1.0f, 0.0f));
    }

    public final TextLayoutKey build() {
        if (this.isBuilt) {
            ThrowHelpers.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        // Groups are closed from the innermost outward: with stack [root, A, B], B becomes a
        // GroupNode in A's children, then A becomes one in root's children.
        while (this.stack.size() > 1) {
            if (this.isBuilt) {
                ThrowHelpers.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
            }
            ImageVector.Builder.GroupParams group = (ImageVector.Builder.GroupParams) this.stack.remove(this.stack.size() - 1);
            List children = ((ImageVector.Builder.GroupParams) this.stack.get(this.stack.size() - 1)).children;
            children.add(new GroupNode(group.name, group.rotation, group.pivotX, group.pivotY, group.scaleX, group.scaleY, group.translationX, group.translationY, group.clipPathData, group.children));
        }
        ImageVector.Builder.GroupParams childBuilder = this.root;
        // The root is converted last, after every nested group has been folded into it, so its
        // children list is complete.
        GroupNode rootNode = new GroupNode(childBuilder.name, childBuilder.rotation, childBuilder.pivotX, childBuilder.pivotY, childBuilder.scaleX, childBuilder.scaleY, childBuilder.translationX, childBuilder.translationY, childBuilder.clipPathData, childBuilder.children);
        int i = this.tintBlendMode;
        boolean z = this.autoMirror;
        String str = this.name;
        float f = this.defaultWidth;
        float f2 = this.defaultHeight;
        float f3 = this.viewportWidth;
        float f4 = this.viewportHeight;
        long j = this.tintColor;
        TextLayoutKey imageVector = new TextLayoutKey(str, f, f2, f3, f4, rootNode, j, i, z);
        // The flag is set only after the result exists, so an exception while building leaves the
        // builder unmarked.
        this.isBuilt = true;
        return imageVector;
    }
}
