// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// One option of the SDK's invocation prompt, as a plain value holder.
package com.instabug.library.core.plugin;

import java.util.ArrayList;

public class PluginPromptOption {
    private int order;
    private int icon;
    private String title;
    private String description;
    private int notificationCount;
    private boolean initialScreenshotRequired;
    private ArrayList<PluginPromptOption> subOptions;
    private int promptOptionIdentifier;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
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

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public boolean isInitialScreenshotRequired() {
        return initialScreenshotRequired;
    }

    public void setInitialScreenshotRequired(boolean initialScreenshotRequired) {
        this.initialScreenshotRequired = initialScreenshotRequired;
    }

    public ArrayList<PluginPromptOption> getSubOptions() {
        return subOptions;
    }

    public void setSubOptions(ArrayList<PluginPromptOption> subOptions) {
        this.subOptions = subOptions;
    }

    public int getPromptOptionIdentifier() {
        return promptOptionIdentifier;
    }

    public void setPromptOptionIdentifier(int promptOptionIdentifier) {
        this.promptOptionIdentifier = promptOptionIdentifier;
    }
}
