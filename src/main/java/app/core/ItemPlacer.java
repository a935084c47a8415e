/*
 * Places two lists of already measured children inside a viewport of fixed height, centring each
 * child vertically. The first list goes at the left edge. The second list goes at one shared x
 * position, built from the icon size, the spacing and either the animated value or the fixed
 * offset. The constructor only captures its inputs, and invoke does all the work in one pass over
 * each list, in order.
 */
package app.core;


import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.layout.Placeable;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ItemPlacer extends Lambda implements UnaryFunction
{
    public final ArrayList rows;
    public final LayoutMeasurer2 density;
    public final BubbleLayoutState layoutInfo;
    public final int offset;
    public final ArrayList trailingRows;
    public final int viewportHeight;

    public ItemPlacer(ArrayList rows, LayoutMeasurer2 density, BubbleLayoutState layoutInfo, int offset, ArrayList trailingRows, int viewportHeight)
    {
        super(1);
        this.rows = rows;
        this.density = density;
        this.layoutInfo = layoutInfo;
        this.offset = offset;
        this.trailingRows = trailingRows;
        this.viewportHeight = viewportHeight;
    }

    @Override
    public final Object invoke(Object object)
    {
        int i = 0;
        MeasureScope scope = (MeasureScope)object;
        ArrayList rows = this.rows;
        int size = rows.size();
        int i2 = 0;
        while (i2 < size)
        {
            Placeable node = (Placeable)rows.get(i2);
            // Integer division rounds the centre down, and it goes negative for a child taller
            // than the viewport: with a viewport of 48, a child of height 21 gets y 13 and a child
            // of height 60 gets y -6.
            int y = (viewportHeight - node.getHeight()) / 2;
            MeasureScope.placeAt(scope, node, 0, y);
            i2 = i2 + 1;
        }
        float iconSize = ChatBubbleStyles.iconSize;
        int c0 = density.toPx(iconSize);
        float spacing = Dropdown.instance;
        int c02 = density.toPx(spacing);
        // With the icon at 24 px, the spacing at 8 px and no animation, an offset of 10 puts every
        // trailing child at x = 42.
        int i6 = c02 + c0;
        Animatable finalValue = layoutInfo.offsetAnimation;
        // trailing rows start after the icon, the spacing and the animated (or fixed) offset
        int i4 = i6 + (finalValue != null ? ((Number)finalValue.getValue()).intValue() : offset);
        ArrayList dimmedColor = trailingRows;
        int size2 = dimmedColor.size();
        while (i < size2)
        {
            Placeable node2 = (Placeable)dimmedColor.get(i);
            int y2 = (viewportHeight - node2.getHeight()) / 2;
            MeasureScope.placeAt(scope, node2, i4, y2);
            i = i + 1;
        }
        return Unit.INSTANCE;
    }
}
