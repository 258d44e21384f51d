/*
 * Gives typed access to the title, icon and inner container of a row laid out in a LinearLayout,
 * and returns the row from getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class LinearRowBinding implements ViewBinding {
    public final @NotNull LinearLayout rootView;

    public final @NotNull ImageView icon;

    public final @NotNull LinearLayout container;

    public final @NotNull TextView title;

    /**
     * Of the two ImageView parameters, the icon field takes the fourth argument, icon, not
     * imageView. Swapping them at the call site changes which image callers update.
     */
    public LinearRowBinding(@NotNull LinearLayout rootView, @NotNull ImageView imageView,
            @NotNull TextView title, @NotNull ImageView icon, @NotNull LinearLayout container) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.title = title;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
