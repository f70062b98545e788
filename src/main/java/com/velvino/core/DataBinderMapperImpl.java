/*
 * Maps core's six data-binding layouts to their binding classes. LAYOUT_IDS and LAYOUT_NAMES are
 * parallel arrays, so an entry at an index in one belongs to the entry at the same index in the
 * other. getDataBinder finds the layout's index and checks the root view's tag against
 * "layout/<name>_0". It then builds the binding class, whose name is derived from the layout name,
 * by reflection. getLayoutId goes the other way, from a tag to an id, and convertBrIdToString
 * reads variable names by id from VARIABLE_NAMES.
 */
package com.velvino.core;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;

/**
 * Core's data-binding layouts: maps each layout id to its binding class
 * (com.velvino.core.databinding.&lt;LayoutName&gt;BindingImpl), and the binding variable ids to their
 * names. The binding class is looked up by name when a layout is bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Order matters: each id must sit at the same index as its name in LAYOUT_NAMES, because every
     * lookup goes through a shared index.
     */
    private static final int[] LAYOUT_IDS = {
            R.layout.activity_game_play,
            R.layout.activity_shorts_play,
            R.layout.activity_widget_settings,
            R.layout.item_search_main,
            R.layout.item_search_horizontal_list,
            R.layout.item_widget_settings,
    };
    private static final String[] LAYOUT_NAMES = {
            "activity_game_play",
            "activity_shorts_play",
            "activity_widget_settings",
            "item_search_main",
            "item_search_horizontal_list",
            "item_widget_settings",
    };
    /** Binding variable names by id; 2 to 4 are not used by any layout. */
    private static final String[] VARIABLE_NAMES = {
            "_all", "childFragmentManager", null, null, null, "lifecycle", "obj", "position",
            "searchText", "showLoader", "updateAdapter", "viewModel",
    };

    /**
     * Returns null for a layout not in this list. For a listed layout, a missing or mismatched
     * root tag throws instead of returning null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = indexOf(layoutId);
        if (index < 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For example, for R.layout.item_search_main the root tag must be exactly
        // "layout/item_search_main_0".
        if (!tag.equals("layout/" + LAYOUT_NAMES[index] + "_0")) {
            throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[index] + " is invalid. Received: " + tag);
        }
        return newBinding(LAYOUT_NAMES[index], component, view);
    }

    /** No data-binding layout has a merge root. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Linear scan over the six names; an unknown or null tag returns 0 rather than a layout
        // id.
        for (int i = 0; i < LAYOUT_NAMES.length; i++) {
            if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
                return LAYOUT_IDS[i];
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Ids outside the array give null, and so do the unused slots 2 to 4.
        return id >= 0 && id < VARIABLE_NAMES.length ? VARIABLE_NAMES[id] : null;
    }

    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUT_IDS.length; i++) {
            if (LAYOUT_IDS[i] == layoutId) {
                return i;
            }
        }
        return -1;
    }

    /** item_widget_settings -> com.velvino.core.databinding.ItemWidgetSettingsBindingImpl */
    private static ViewDataBinding newBinding(String layoutName, DataBindingComponent component, View view) {
        // Each underscore-separated part is capitalised and the parts are joined, so
        // item_search_horizontal_list becomes ItemSearchHorizontalListBindingImpl.
        StringBuilder className = new StringBuilder("com.velvino.core.databinding.");
        for (String part : layoutName.split("_")) {
            className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        className.append("BindingImpl");
        // The class needs a public (DataBindingComponent, View) constructor, because
        // getConstructor finds public constructors only.
        try {
            return (ViewDataBinding) Class.forName(className.toString())
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the binding's constructor arrives wrapped, so its cause
            // is passed on as the real failure.
            throw new IllegalStateException("Binding " + layoutName + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            // Any other reflective failure lands here, such as a class not found, no matching
            // constructor, or a class that can't be instantiated. InvocationTargetException must
            // be caught first because it is also a ReflectiveOperationException.
            throw new IllegalStateException("No binding class for " + layoutName, e);
        }
    }
}
