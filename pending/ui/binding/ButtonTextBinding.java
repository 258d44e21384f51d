package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import org.jetbrains.annotations.NotNull;

import h1.a_2;

public final class ButtonTextBinding implements a_2 {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull Button button;

    public final @NotNull TextView text;

    /**
     * Only the button and the text view are kept; the three guidelines and imageView must be
     * non-null but are not stored.
     */
    public ButtonTextBinding(@NotNull ConstraintLayout rootView, @NotNull Button buttonView,
            @NotNull Guideline leftEnd, @NotNull Guideline rightStart, @NotNull Guideline rightEnd,
            @NotNull ImageView imageView, @NotNull TextView textView) {
        this.rootView = rootView;
        this.button = buttonView;
        this.text = textView;
    }

    @Override
    public @NotNull View a() {
        return rootView;
    }

}
