package com.raltenia.cakell.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.util.QuickClickUtils;
import com.raltenia.cakell.widget.areapickerview.AddressPickerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** View helpers of the goods detail and cart tests: lay out lists, find and tap what the user sees. */
public final class Screen {

    private Screen() {
    }

    /** Measures and lays out a window's views on a phone-wide, tall screen, so list rows exist. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /**
     * Clicks the view, or the nearest parent that listens for clicks (a list row), then idles. A
     * person's taps are more than a second apart: QuickClickUtils (which reads the real clock) is
     * first told its last counted click was long ago, so it drops none of them.
     */
    public static void tap(View view) {
        try {
            Field last = QuickClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The row view at position of a laid-out list. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The first visible view under root whose text is text, or null. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** In the open AddressPickerView: taps the province (北京/上海 have one city), then the area. */
    public static void pickArea(String province, String area) {
        AddressPickerView picker = (AddressPickerView) ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        layout(root);
        tap(findInLists(root, province));
        layout(root);
        tap(findInLists(root, area));
    }

    /** The first visible row text of a list under root with this text (not a tab title), or null. */
    private static View findInLists(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof RecyclerView) return findText(root, text);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findInLists(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
