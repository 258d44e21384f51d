// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// One item of the SDK's invocation dialog, as a plain value holder.
package com.instabug.library.invocation.invocationdialog;

import java.io.Serializable;
import java.util.ArrayList;

public class InstabugDialogItem implements Serializable {
    private int order;
    private int resDrawable;
    private String title;
    private String description;
    private int badge;
    private boolean initialScreenshotRequired;
    private InstabugDialogItem parent;
    private ArrayList<InstabugDialogItem> subItems;
    private int identifier;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getResDrawable() {
        return resDrawable;
    }

    public void setResDrawable(int resDrawable) {
        this.resDrawable = resDrawable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public boolean isInitialScreenshotRequired() {
        return initialScreenshotRequired;
    }

    public void setInitialScreenshotRequired(boolean initialScreenshotRequired) {
        this.initialScreenshotRequired = initialScreenshotRequired;
    }

    public InstabugDialogItem getParent() {
        return parent;
    }

    public void setParent(InstabugDialogItem parent) {
        this.parent = parent;
    }

    public ArrayList<InstabugDialogItem> getSubItems() {
        return subItems;
    }

    public void setSubItems(ArrayList<InstabugDialogItem> subItems) {
        this.subItems = subItems;
    }

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }
}
