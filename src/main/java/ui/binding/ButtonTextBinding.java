/*
 * Holds typed references to a layout of a button and a text view inside a ConstraintLayout, and
 * returns the root through getRoot for the ViewBinding contract. The constructor takes every child
 * of the layout but keeps only the root, the button and the text view in fields.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding implements ViewBinding {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull Button button;

    public final @NotNull TextView text;

    public ButtonTextBinding(@NotNull ConstraintLayout rootView, @NotNull Button buttonView,
            @NotNull Guideline leftEnd, @NotNull Guideline rightStart, @NotNull Guideline rightEnd,
            @NotNull ImageView imageView, @NotNull TextView textView) {
        this.rootView = rootView;
        this.button = buttonView;
        this.text = textView;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
