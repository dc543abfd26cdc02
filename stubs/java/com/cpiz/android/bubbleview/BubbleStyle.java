// Stand-in for bubbleview's BubbleStyle (com.cpiz.android.bubbleview), which no registry serves here.
// A view drawn as a speech bubble whose arrow points in a direction, at a position along its edge.
package com.cpiz.android.bubbleview;

public interface BubbleStyle {

    enum ArrowDirection {
        None, Left, Up, Right, Down
    }

    void setArrowDirection(ArrowDirection direction);

    ArrowDirection getArrowDirection();

    /** Where along its edge the arrow's tip sits, in px from the view's left (Up/Down) or top (Left/Right); -1 centres it. */
    void setArrowPosition(float position);
}
