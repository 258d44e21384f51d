/*
 * Holds an icon and a label inside a ConstraintLayout for callers to fill, and gives out the root
 * through getRoot. The constructor renames by position, so imageView becomes icon and textView
 * becomes label. All three references are final.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull ImageView icon;

    public final @NotNull TextView label;

    public IconTextBinding(@NotNull ConstraintLayout rootView, @NotNull ImageView imageView,
            @NotNull TextView textView) {
        this.rootView = rootView;
        this.icon = imageView;
        this.label = textView;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
