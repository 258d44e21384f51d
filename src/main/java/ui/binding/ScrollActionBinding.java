/*
 * Holds the message text, two buttons and a ConstraintLayout Group for a layout rooted in a
 * NestedScrollView, and returns the scroll view through getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class ScrollActionBinding implements ViewBinding {
    public final @NotNull NestedScrollView rootView;

    public final @NotNull Group group;

    public final @NotNull TextView message;

    public final @NotNull Button primaryButton;

    public final @NotNull Button secondaryButton;

    /**
     * Fields are filled by position: blockButton becomes primaryButton, closeButton becomes
     * secondaryButton and bottomButtons becomes group. image, infoTitle, moduleTitle and name are
     * not stored.
     */
    public ScrollActionBinding(@NotNull NestedScrollView rootView,
            @NotNull Button blockButton, @NotNull Button closeButton,
            @NotNull Group bottomButtons, @NotNull ImageView image,
            @NotNull TextView infoTitle, @NotNull TextView message,
            @NotNull TextView moduleTitle, @NotNull TextView name) {
        this.rootView = rootView;
        this.primaryButton = blockButton;
        this.secondaryButton = closeButton;
        this.group = bottomButtons;
        this.message = message;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
