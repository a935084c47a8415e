package app.core;

/**
 * A minimum and a maximum measurement for each of width and height, each taking one int.
 */
public interface IntrinsicSizes {
    int measureMinWidth(int i);

    int measureMaxWidth(int i);

    int measureMinHeight(int i);

    int measureMaxHeight(int i);
}
