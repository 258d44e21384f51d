/*
 * Binds a file list row. bind looks up nine children of an inflated ConstraintLayout by id, stops
 * at the first one that is missing and otherwise hands them to the constructor in lookup order.
 * The constructor keeps the image, the title, subtitle, type and size texts and the two
 * FrameLayouts around the type and the subtitle, under names without their text_ and view_
 * prefixes. Callers fill the row through those fields.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolor.android.application.R;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FileItemBinding implements ViewBinding {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull ImageView image;

    public final @NotNull TextView fileSize;

    public final @NotNull TextView fileType;

    public final @NotNull TextView subtitle;

    public final @NotNull TextView title;

    public final @NotNull FrameLayout fileTypeContainer;

    public final @NotNull FrameLayout subtitleContainer;

    /**
     * flowVertical and imageSubtitile are accepted but not stored. Fields are filled by position:
     * textFileSize becomes fileSize, viewFileType becomes fileTypeContainer and viewSubtitle
     * becomes subtitleContainer. Swapping two same-typed parameters, such as textFileSize and
     * textFileType, still compiles and puts the views in the wrong fields.
     */
    public FileItemBinding(@NotNull ConstraintLayout rootView, @NotNull Flow flowVertical,
            @NotNull ImageView image, @NotNull ImageView imageSubtitile,
            @NotNull TextView textFileSize, @NotNull TextView textFileType,
            @NotNull TextView textSubtitle, @NotNull TextView textTitle,
            @NotNull FrameLayout viewFileType, @NotNull FrameLayout viewSubtitle) {
        this.rootView = rootView;
        this.image = image;
        this.fileSize = textFileSize;
        this.fileType = textFileType;
        this.subtitle = textSubtitle;
        this.title = textTitle;
        this.fileTypeContainer = viewFileType;
        this.subtitleContainer = viewSubtitle;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

    public static @NotNull FileItemBinding bind(@NotNull View rootView) {
        // Each missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.flow_vertical;
            // The Flow is looked up first, so a layout without it reports flow_vertical even if
            // later ids are missing too.
            Flow flowVertical = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (flowVertical == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_subtitile;
            ImageView imageSubtitile = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSubtitile == null) {
                break missingId;
            }

            id = R.id.text_file_size;
            TextView textFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFileSize == null) {
                break missingId;
            }

            id = R.id.text_file_type;
            TextView textFileType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFileType == null) {
                break missingId;
            }

            id = R.id.text_subtitle;
            TextView textSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.view_file_type;
            FrameLayout viewFileType = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewFileType == null) {
                break missingId;
            }

            id = R.id.view_subtitle;
            FrameLayout viewSubtitle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewSubtitle == null) {
                break missingId;
            }

            // rootView is cast here, after all nine lookups pass, so a root that is not a
            // ConstraintLayout throws ClassCastException only at this point.
            return new FileItemBinding((ConstraintLayout) rootView, flowVertical, image,
                    imageSubtitile, textFileSize, textFileType, textSubtitle, textTitle,
                    viewFileType, viewSubtitle);
        }
        // getResourceName maps the id of the failed lookup back to its name. For a row missing
        // text_title, the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
