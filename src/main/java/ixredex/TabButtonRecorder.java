package ixredex;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import callbacks.StepDetailsReceiver;

import com.google.android.material.tabs.TabLayout;
import com.instabug.library.util.BitmapUtils;

/**
 * Describes a tab in the step report. Selection (b) and reselection (a) both report it, and
 * unselection (c) does nothing.
 */
public class TabButtonRecorder implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

    public final TouchedViewsProcessor processor;
    public final TabLayout tabLayout;
    public final TouchedViewsProcessor.ResultCallback callback;
    public final com.instabug.library.visualusersteps.a_2 step;

    public TabButtonRecorder(TouchedViewsProcessor processor, TabLayout tabLayout, TouchedViewsProcessor.ResultCallback callback, com.instabug.library.visualusersteps.a_2 step) {
        this.processor = processor;
        this.tabLayout = tabLayout;
        this.callback = callback;
        this.step = step;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        reportButton(tab, tabLayout);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        reportButton(tab, tabLayout);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // not implemented
    }

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void reportButton(TabLayout.Tab tab, TabLayout tabLayout) {
        if (tab != null) {
            if (!TextUtils.isEmpty(tab.getText())) {
                final String result = String.format("the button \"%s\"", tab.getText().toString());
                processor.report.description = result;
                ((StepDetailsReceiver) callback).onDetailsReady(step, processor.report);
            } else if (tab.getIcon() != null && !processor.isPrivateView(tabLayout)) {
                // This branch reports nothing here. The report is left to TabIconSaveCallback.
                BitmapUtils.saveDrawableBitmap(tab.getIcon(), System.currentTimeMillis(), new TabIconSaveCallback(processor, callback, step));
            } else if (!TextUtils.isEmpty(tab.view==null?null:tab.view.getContentDescription())) {
                final String result = String.format("the button \"%s\"", tab.view!=null ? tab.view.getContentDescription() : null);
                processor.report.description = result;
                ((StepDetailsReceiver) callback).onDetailsReady(step, processor.report);
            } else {
                processor.report.description = "a button";
                ((StepDetailsReceiver) callback).onDetailsReady(step, processor.report);
            }
        } else {
            ((StepDetailsReceiver) callback).onDetailsReady(step, processor.report);
        }
        // This runs after every branch, including the icon branch whose save may finish later.
        tabLayout.removeOnTabSelectedListener(this);
    }
}
