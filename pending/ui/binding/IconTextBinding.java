package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

import h1.a_2;

public final class IconTextBinding implements a_2 {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull ImageView icon;

    public final @NotNull TextView label;

    /**
     * imageView becomes icon and textView becomes label; a() returns the ConstraintLayout root.
     */
    public IconTextBinding(@NotNull ConstraintLayout rootView, @NotNull ImageView imageView,
            @NotNull TextView textView) {
        this.rootView = rootView;
        this.icon = imageView;
        this.label = textView;
    }

    @Override
    public @NotNull View a() {
        return rootView;
    }

}
