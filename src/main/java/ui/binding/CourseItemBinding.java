/*
 * Holds typed references to a course row laid out in a ConstraintLayout, covering its selection,
 * image, progress and text views, and returns the row through getRoot for the ViewBinding
 * contract. The constructor is the only way to build it, so the caller must already have found
 * every child view.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class CourseItemBinding implements ViewBinding {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull AppCompatCheckBox checkBox;

    public final @NotNull LinearLayout container;

    public final @NotNull ShapeableImageView avatar;

    public final @NotNull AppCompatImageView image;

    public final @NotNull FrameLayout frame;

    public final @NotNull ProgressBar progress;

    public final @NotNull AppCompatTextView title;

    public final @NotNull Space space;

    public final @NotNull AppCompatTextView subtitle;

    /**
     * The Flow helpers and textContainer are taken but not stored in fields. The parameters follow
     * a different order from the fields (container comes before checkBox, for instance), so
     * arguments must be matched by position, not by field order.
     */
    public CourseItemBinding(@NotNull ConstraintLayout rootView,
            @NotNull LinearLayout container, @NotNull AppCompatCheckBox checkBox,
            @NotNull FrameLayout frame, @NotNull View textContainer, @NotNull Flow flowLabels,
            @NotNull Flow flowProgress, @NotNull Flow flowVertical, @NotNull AppCompatImageView image,
            @NotNull ShapeableImageView avatar, @NotNull AppCompatTextView title,
            @NotNull ProgressBar progress, @NotNull Space space,
            @NotNull AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.container = container;
        this.avatar = avatar;
        this.image = image;
        this.frame = frame;
        this.progress = progress;
        this.title = title;
        this.space = space;
        this.subtitle = subtitle;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
