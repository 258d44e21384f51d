/*
 * Converts a plugin prompt option, with its nested sub-options, into a tree of dialog items by
 * recursing on each child with the new item as its parent. A single lazily created instance is
 * handed out through a synchronized getter.
 */
package dialog.items;

import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;

import invocationitems.UnorderedDialogItem;

import java.util.ArrayList;

public class PromptOptionMapper {
    public static PromptOptionMapper mInstance = null;

    public static synchronized PromptOptionMapper getInstance() {
        if (mInstance == null) {
            mInstance = new PromptOptionMapper();
        }
        return mInstance;
    }

    public InstabugDialogItem toDialogItem(PluginPromptOption pluginPromptOption, InstabugDialogItem parent) {
        InstabugDialogItem item;
        // An order of -1 marks an unordered option and produces the unordered item subtype with
        // order -1; any other order is copied as is.
        if (pluginPromptOption.getOrder() == -1) {
            item = new UnorderedDialogItem();
            item.setOrder(-1);
        } else {
            item = new InstabugDialogItem();
            item.setOrder(pluginPromptOption.getOrder());
        }
        item.setResDrawable(pluginPromptOption.getIcon());
        item.setTitle(pluginPromptOption.getTitle());
        item.setDescription(pluginPromptOption.getDescription());
        item.setBadge(pluginPromptOption.getNotificationCount());
        item.setInitialScreenshotRequired(pluginPromptOption.isInitialScreenshotRequired());
        item.setParent(parent);
        ArrayList<PluginPromptOption> subs = pluginPromptOption.getSubOptions();
        ArrayList<InstabugDialogItem> subItems = new ArrayList<>();

        // A null sub-option list counts as empty, and null entries are skipped, so an item can
        // have fewer children than its source option.
        for (int i = 0; i < (subs != null ? subs.size() : 0); i++) {
            if (subs.get(i) == null) {
                continue;
            }
            subItems.add(toDialogItem(subs.get(i), item));
        }
        item.setSubItems(subItems);
        item.setIdentifier(pluginPromptOption.getPromptOptionIdentifier());
        return item;

    }
}
