/*
 * Holds the views of an inflated card layout for direct access and returns the CardView as root.
 * The constructor takes fifteen views, but only the root, the header and content groups, four
 * icons and the title text are kept as fields. The barrier, guidelines, inner layout, separator
 * and spaces are accepted and not stored.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

public final class CardLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final CardView root;
    public final Group headerGroup;
    public final Group contentGroup;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;
    public final TextView titleText;

    public CardLayoutBinding(CardView root, Barrier boundary,
            Group headerGroup, Group contentGroup,
            Guideline guidelineBottom, Guideline guidelineTop,
            ImageView iconFirst, ImageView iconSecond,
            ImageView iconThird, ImageView iconFourth,
            ConstraintLayout rootLayout, View separator,
            Space spaceBottom, Space spaceTop, TextView titleText) {
        this.root = root;
        this.headerGroup = headerGroup;
        this.contentGroup = contentGroup;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
