/*
 * Maps layout resource ids to data binding classes for eight layouts. A static SparseIntArray
 * turns each R.layout id into an internal number from 1 to 8. b uses that number for a single root
 * view: it checks the root's tag against the expected "layout/<name>_0" string and constructs the
 * matching binding. c handles arrays of root views, and a returns a list holding one further
 * mapper from the androidx base adapters library.
 */
package com.dorraro.changing.life.bangla;

import app.status.quotes.core.callback.databinding.ActivityFullViewBindingImpl;
import app.status.quotes.core.callback.databinding.ActivityGalleryBindingImpl;
import app.status.quotes.core.callback.databinding.ActivityWhatsappBindingImpl;
import app.status.quotes.core.callback.databinding.DialogWhatsappPermissionBindingImpl;
import app.status.quotes.core.callback.databinding.FragmentHistoryBindingImpl;
import app.status.quotes.core.callback.databinding.FragmentWhatsappImageBindingImpl;
import app.status.quotes.core.callback.databinding.ItemsFileViewBindingImpl;
import app.status.quotes.core.callback.databinding.ItemsWhatsappViewBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import d.l.b_2;
import d.l.c_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends b_2 {
  /**
   * The internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean a layout outside these eight.
   */
  private static final int LAYOUT_ACTIVITYFULLVIEW = 1;
  private static final int LAYOUT_ACTIVITYGALLERY = 2;
  private static final int LAYOUT_ACTIVITYWHATSAPP = 3;
  private static final int LAYOUT_DIALOGWHATSAPPPERMISSION = 4;
  private static final int LAYOUT_FRAGMENTHISTORY = 5;
  private static final int LAYOUT_FRAGMENTWHATSAPPIMAGE = 6;
  private static final int LAYOUT_ITEMSFILEVIEW = 7;
  private static final int LAYOUT_ITEMSWHATSAPPVIEW = 8;
  /**
   * Sized for exactly the eight entries added in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_view, LAYOUT_ACTIVITYFULLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whatsapp, LAYOUT_ACTIVITYWHATSAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_whatsapp_permission, LAYOUT_DIALOGWHATSAPPPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whatsapp_image, LAYOUT_FRAGMENTWHATSAPPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_file_view, LAYOUT_ITEMSFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_whatsapp_view, LAYOUT_ITEMSWHATSAPPVIEW);
  }

  @Override
  public List<b_2> a() {
    ArrayList<b_2> result = new ArrayList<b_2>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(c_2 component, View view,
      int localizedLayoutId) {
    // For example, R.layout.items_file_view yields 7 and reaches that case, while an unlisted
    // layout id yields 0, skips the block and ends in null.
    int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(localizedLayoutId);
    if(layoutId > 0) {
      final Object tag = view.getTag();
      // For a listed layout, a root view without a tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(layoutId) {
        case  LAYOUT_ACTIVITYFULLVIEW: {
          // Each case accepts only its own layout's tag with the _0 suffix. Any other tag throws
          // IllegalArgumentException naming both the layout and the received tag, so a root whose
          // tag names another layout is rejected.
          if ("layout/activity_full_view_0".equals(tag)) {
            return new ActivityFullViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHATSAPP: {
          if ("layout/activity_whatsapp_0".equals(tag)) {
            return new ActivityWhatsappBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_whatsapp is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWHATSAPPPERMISSION: {
          if ("layout/dialog_whatsapp_permission_0".equals(tag)) {
            return new DialogWhatsappPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_whatsapp_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSAPPIMAGE: {
          if ("layout/fragment_whatsapp_image_0".equals(tag)) {
            return new FragmentWhatsappImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whatsapp_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSFILEVIEW: {
          if ("layout/items_file_view_0".equals(tag)) {
            return new ItemsFileViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_file_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWHATSAPPVIEW: {
          if ("layout/items_whatsapp_view_0".equals(tag)) {
            return new ItemsWhatsappViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_whatsapp_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every stored value has a case above.
    return null;
  }

  @Override
  public ViewDataBinding c(c_2 component, View[] views,
      int localizedLayoutId) {
    // Null or empty arrays return null before the table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(localizedLayoutId);
    if(layoutId > 0) {
      // Only the first view's tag is checked, and only for a listed layout; a missing tag there
      // throws, and every other input falls through to null.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
