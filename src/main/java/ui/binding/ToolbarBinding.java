/*
 * Gives typed access to a top bar laid out in a ConstraintLayout: a leading image, a close button,
 * a logo, and an action icon with a badge image. getRoot returns the bar as a whole.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull AppCompatImageView action;

    public final @NotNull AppCompatImageView badge;

    public final @NotNull ImageButton closeButton;

    public final @NotNull AppCompatImageView leading;

    public final @NotNull AppCompatImageView logo;

    /**
     * Fields are filled by position: back becomes leading, topBarNotificationsIcon becomes action
     * and topBarNotificationsIconBadge becomes badge. rootForm is not stored. Four parameters
     * share the AppCompatImageView type, so a misordered call still compiles and swaps the images.
     */
    public ToolbarBinding(@NotNull ConstraintLayout rootView,
            @NotNull AppCompatImageView back, @NotNull ImageButton closeButtonView,
            @NotNull AppCompatImageView logoView, @NotNull ConstraintLayout rootForm,
            @NotNull AppCompatImageView topBarNotificationsIcon,
            @NotNull AppCompatImageView topBarNotificationsIconBadge) {
        this.rootView = rootView;
        this.leading = back;
        this.closeButton = closeButtonView;
        this.logo = logoView;
        this.action = topBarNotificationsIcon;
        this.badge = topBarNotificationsIconBadge;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
