/*
 * Routes Android data binding requests for this module's layouts to their binding classes. A
 * static table turns each layout resource id into a local number from 1 to 25. getDataBinder
 * switches on that number, checks the root view's tag against one exact "layout/<name>_0" string
 * and builds the matching binding; it returns null for layouts outside the table so other mappers
 * can answer. getLayoutId goes the other way, from tag to resource id, through LayoutTagRegistry,
 * so the tag strings in both places must stay identical. collectDependencies lists the library
 * mappers this module relies on, and convertBrIdToString reads a shared BR-name table.
 */
package com.garrilix.tool2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.databinding.CustomFragmentToolCameraPageBindingImpl;
import com.garrilix.tool2.databinding.CustomFragmentToolImageCropBindingImpl;
import com.garrilix.tool2.databinding.Tool2ActivityMainBindingImpl;
import com.garrilix.tool2.databinding.Tool2ActivityPicturePrivacyFolder2BindingImpl;
import com.garrilix.tool2.databinding.Tool2ActivityPicturePrivacyFolderBindingImpl;
import com.garrilix.tool2.databinding.Tool2ActivityPictureSelected2BindingImpl;
import com.garrilix.tool2.databinding.Tool2ActivityReplaceFragmentBindingImpl;
import com.garrilix.tool2.databinding.Tool2ActivityVideoPreview2BindingImpl;
import com.garrilix.tool2.databinding.Tool2ActivityVideoPreviewBindingImpl;
import com.garrilix.tool2.databinding.Tool2ActivityVideoPrivacyFolder2BindingImpl;
import com.garrilix.tool2.databinding.Tool2ActivityVideoPrivacyFolderBindingImpl;
import com.garrilix.tool2.databinding.Tool2DialogFolderDeleteHint2BindingImpl;
import com.garrilix.tool2.databinding.Tool2DialogFolderDeleteHintBindingImpl;
import com.garrilix.tool2.databinding.Tool2DialogPermissionHintBindingImpl;
import com.garrilix.tool2.databinding.Tool2DialogPermissionTipBindingImpl;
import com.garrilix.tool2.databinding.Tool2DialogResourceImportSuccess2BindingImpl;
import com.garrilix.tool2.databinding.Tool2DialogSelectOverLimitBindingImpl;
import com.garrilix.tool2.databinding.Tool2FragmentImagePreviewBindingImpl;
import com.garrilix.tool2.databinding.Tool2FragmentImageSelectBottomBindingImpl;
import com.garrilix.tool2.databinding.Tool2FragmentImageSelectTopBindingImpl;
import com.garrilix.tool2.databinding.Tool2ImagePreviewTopBindingImpl;
import com.garrilix.tool2.databinding.Tool2ItemImagePreviewBindingImpl;
import com.garrilix.tool2.databinding.Tool2ScanActivityPhotoBindingImpl;
import com.garrilix.tool2.databinding.Tool2ScanActivityScanBindingImpl;
import com.garrilix.tool2.databinding.Tool2ScanViewNormalBindingImpl;

import java.util.ArrayList;
import java.util.List;

import app.core.BrIdStrings;
import app.core.StringHelpers;

/**
 * Holds no instance state: both tables it reads are static and filled once during class
 * initialization, so every instance sees the same mappings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local id. SparseIntArray.get returns 0 for a missing key, which
   * is why the local ids start at 1: a lookup result of 0 means the layout is not one of this
   * module's. The initial capacity of 25 matches the 25 entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(25);

  /**
   * Local ids run densely from 1 to 25 and serve only as switch labels. Adding a layout needs a
   * fresh number here, a put in the static block, a case in getDataBinder and a tag entry in
   * LayoutTagRegistry.
   */
  private static final int LAYOUT_CUSTOMFRAGMENTTOOLCAMERAPAGE = 1;

  private static final int LAYOUT_CUSTOMFRAGMENTTOOLIMAGECROP = 2;

  private static final int LAYOUT_TOOL2ACTIVITYMAIN = 3;

  private static final int LAYOUT_TOOL2ACTIVITYPICTUREPRIVACYFOLDER = 4;

  private static final int LAYOUT_TOOL2ACTIVITYPICTUREPRIVACYFOLDER2 = 5;

  private static final int LAYOUT_TOOL2ACTIVITYPICTURESELECTED2 = 6;

  private static final int LAYOUT_TOOL2ACTIVITYREPLACEFRAGMENT = 7;

  private static final int LAYOUT_TOOL2ACTIVITYVIDEOPREVIEW = 8;

  private static final int LAYOUT_TOOL2ACTIVITYVIDEOPREVIEW2 = 9;

  private static final int LAYOUT_TOOL2ACTIVITYVIDEOPRIVACYFOLDER = 10;

  private static final int LAYOUT_TOOL2ACTIVITYVIDEOPRIVACYFOLDER2 = 11;

  private static final int LAYOUT_TOOL2DIALOGFOLDERDELETEHINT = 12;

  private static final int LAYOUT_TOOL2DIALOGFOLDERDELETEHINT2 = 13;

  private static final int LAYOUT_TOOL2DIALOGPERMISSIONHINT = 14;

  private static final int LAYOUT_TOOL2DIALOGPERMISSIONTIP = 15;

  private static final int LAYOUT_TOOL2DIALOGRESOURCEIMPORTSUCCESS2 = 16;

  private static final int LAYOUT_TOOL2DIALOGSELECTOVERLIMIT = 17;

  private static final int LAYOUT_TOOL2FRAGMENTIMAGEPREVIEW = 18;

  private static final int LAYOUT_TOOL2FRAGMENTIMAGESELECTBOTTOM = 19;

  private static final int LAYOUT_TOOL2FRAGMENTIMAGESELECTTOP = 20;

  private static final int LAYOUT_TOOL2IMAGEPREVIEWTOP = 21;

  private static final int LAYOUT_TOOL2ITEMIMAGEPREVIEW = 22;

  private static final int LAYOUT_TOOL2SCANACTIVITYPHOTO = 23;

  private static final int LAYOUT_TOOL2SCANACTIVITYSCAN = 24;

  private static final int LAYOUT_TOOL2SCANVIEWNORMAL = 25;

  static {
    // Each R.layout value is paired with its own local constant. SparseIntArray.put replaces an
    // existing key, so putting the same resource twice would keep only the later value.
    layoutIds.put(R.layout.custom_fragment_tool_camera_page, LAYOUT_CUSTOMFRAGMENTTOOLCAMERAPAGE);
    layoutIds.put(R.layout.custom_fragment_tool_image_crop, LAYOUT_CUSTOMFRAGMENTTOOLIMAGECROP);
    layoutIds.put(R.layout.tool2_activity_main, LAYOUT_TOOL2ACTIVITYMAIN);
    layoutIds.put(R.layout.tool2_activity_picture_privacy_folder, LAYOUT_TOOL2ACTIVITYPICTUREPRIVACYFOLDER);
    layoutIds.put(R.layout.tool2_activity_picture_privacy_folder2, LAYOUT_TOOL2ACTIVITYPICTUREPRIVACYFOLDER2);
    layoutIds.put(R.layout.tool2_activity_picture_selected2, LAYOUT_TOOL2ACTIVITYPICTURESELECTED2);
    layoutIds.put(R.layout.tool2_activity_replace_fragment, LAYOUT_TOOL2ACTIVITYREPLACEFRAGMENT);
    layoutIds.put(R.layout.tool2_activity_video_preview, LAYOUT_TOOL2ACTIVITYVIDEOPREVIEW);
    layoutIds.put(R.layout.tool2_activity_video_preview2, LAYOUT_TOOL2ACTIVITYVIDEOPREVIEW2);
    layoutIds.put(R.layout.tool2_activity_video_privacy_folder, LAYOUT_TOOL2ACTIVITYVIDEOPRIVACYFOLDER);
    layoutIds.put(R.layout.tool2_activity_video_privacy_folder2, LAYOUT_TOOL2ACTIVITYVIDEOPRIVACYFOLDER2);
    layoutIds.put(R.layout.tool2_dialog_folder_delete_hint, LAYOUT_TOOL2DIALOGFOLDERDELETEHINT);
    layoutIds.put(R.layout.tool2_dialog_folder_delete_hint2, LAYOUT_TOOL2DIALOGFOLDERDELETEHINT2);
    layoutIds.put(R.layout.tool2_dialog_permission_hint, LAYOUT_TOOL2DIALOGPERMISSIONHINT);
    layoutIds.put(R.layout.tool2_dialog_permission_tip, LAYOUT_TOOL2DIALOGPERMISSIONTIP);
    layoutIds.put(R.layout.tool2_dialog_resource_import_success2, LAYOUT_TOOL2DIALOGRESOURCEIMPORTSUCCESS2);
    layoutIds.put(R.layout.tool2_dialog_select_over_limit, LAYOUT_TOOL2DIALOGSELECTOVERLIMIT);
    layoutIds.put(R.layout.tool2_fragment_image_preview, LAYOUT_TOOL2FRAGMENTIMAGEPREVIEW);
    layoutIds.put(R.layout.tool2_fragment_image_select_bottom, LAYOUT_TOOL2FRAGMENTIMAGESELECTBOTTOM);
    layoutIds.put(R.layout.tool2_fragment_image_select_top, LAYOUT_TOOL2FRAGMENTIMAGESELECTTOP);
    layoutIds.put(R.layout.tool2_image_preview_top, LAYOUT_TOOL2IMAGEPREVIEWTOP);
    layoutIds.put(R.layout.tool2_item_image_preview, LAYOUT_TOOL2ITEMIMAGEPREVIEW);
    layoutIds.put(R.layout.tool2_scan_activity_photo, LAYOUT_TOOL2SCANACTIVITYPHOTO);
    layoutIds.put(R.layout.tool2_scan_activity_scan, LAYOUT_TOOL2SCANACTIVITYSCAN);
    layoutIds.put(R.layout.tool2_scan_view_normal, LAYOUT_TOOL2SCANVIEWNORMAL);
  }

  /**
   * Builds the binding for a single inflated root. Example: R.layout.tool2_activity_main looks up
   * 3, the root tag must be exactly "layout/tool2_activity_main_0", and a
   * Tool2ActivityMainBindingImpl comes back. The same layout with any other tag throws, while an
   * id missing from layoutIds skips every check and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero means the id is not one of this module's layouts. The tag is not read in that case, so
    // views from other layouts that carry no tag do not throw here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding, so this fails with a
      // plain RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below follows the same pattern: a tag check, then construction. The
      // DataBindingComponent is passed to each binding unchanged.
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMFRAGMENTTOOLCAMERAPAGE: {
          // Only the _0 form of each tag is accepted. equals is called on the literal, so a tag of
          // any type is compared without a cast, and a tag that is not a String simply fails the
          // test.
          if ("layout/custom_fragment_tool_camera_page_0".equals(tag)) {
            return new CustomFragmentToolCameraPageBindingImpl(view, component);
          }
          // A wrong tag on a known layout is treated as an error, not as a miss. The received tag
          // object is handed to the message helper as is.
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for custom_fragment_tool_camera_page is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMFRAGMENTTOOLIMAGECROP: {
          if ("layout/custom_fragment_tool_image_crop_0".equals(tag)) {
            return new CustomFragmentToolImageCropBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for custom_fragment_tool_image_crop is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2ACTIVITYMAIN: {
          if ("layout/tool2_activity_main_0".equals(tag)) {
            return new Tool2ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2ACTIVITYPICTUREPRIVACYFOLDER: {
          if ("layout/tool2_activity_picture_privacy_folder_0".equals(tag)) {
            return new Tool2ActivityPicturePrivacyFolderBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_activity_picture_privacy_folder is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2ACTIVITYPICTUREPRIVACYFOLDER2: {
          if ("layout/tool2_activity_picture_privacy_folder2_0".equals(tag)) {
            return new Tool2ActivityPicturePrivacyFolder2BindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_activity_picture_privacy_folder2 is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2ACTIVITYPICTURESELECTED2: {
          if ("layout/tool2_activity_picture_selected2_0".equals(tag)) {
            return new Tool2ActivityPictureSelected2BindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_activity_picture_selected2 is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2ACTIVITYREPLACEFRAGMENT: {
          if ("layout/tool2_activity_replace_fragment_0".equals(tag)) {
            return new Tool2ActivityReplaceFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_activity_replace_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2ACTIVITYVIDEOPREVIEW: {
          if ("layout/tool2_activity_video_preview_0".equals(tag)) {
            return new Tool2ActivityVideoPreviewBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_activity_video_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2ACTIVITYVIDEOPREVIEW2: {
          if ("layout/tool2_activity_video_preview2_0".equals(tag)) {
            return new Tool2ActivityVideoPreview2BindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_activity_video_preview2 is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2ACTIVITYVIDEOPRIVACYFOLDER: {
          if ("layout/tool2_activity_video_privacy_folder_0".equals(tag)) {
            return new Tool2ActivityVideoPrivacyFolderBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_activity_video_privacy_folder is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2ACTIVITYVIDEOPRIVACYFOLDER2: {
          if ("layout/tool2_activity_video_privacy_folder2_0".equals(tag)) {
            return new Tool2ActivityVideoPrivacyFolder2BindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_activity_video_privacy_folder2 is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2DIALOGFOLDERDELETEHINT: {
          if ("layout/tool2_dialog_folder_delete_hint_0".equals(tag)) {
            return new Tool2DialogFolderDeleteHintBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_dialog_folder_delete_hint is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2DIALOGFOLDERDELETEHINT2: {
          if ("layout/tool2_dialog_folder_delete_hint2_0".equals(tag)) {
            return new Tool2DialogFolderDeleteHint2BindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_dialog_folder_delete_hint2 is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2DIALOGPERMISSIONHINT: {
          if ("layout/tool2_dialog_permission_hint_0".equals(tag)) {
            return new Tool2DialogPermissionHintBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_dialog_permission_hint is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2DIALOGPERMISSIONTIP: {
          if ("layout/tool2_dialog_permission_tip_0".equals(tag)) {
            return new Tool2DialogPermissionTipBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_dialog_permission_tip is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2DIALOGRESOURCEIMPORTSUCCESS2: {
          if ("layout/tool2_dialog_resource_import_success2_0".equals(tag)) {
            return new Tool2DialogResourceImportSuccess2BindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_dialog_resource_import_success2 is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2DIALOGSELECTOVERLIMIT: {
          if ("layout/tool2_dialog_select_over_limit_0".equals(tag)) {
            return new Tool2DialogSelectOverLimitBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_dialog_select_over_limit is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2FRAGMENTIMAGEPREVIEW: {
          if ("layout/tool2_fragment_image_preview_0".equals(tag)) {
            return new Tool2FragmentImagePreviewBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_fragment_image_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2FRAGMENTIMAGESELECTBOTTOM: {
          if ("layout/tool2_fragment_image_select_bottom_0".equals(tag)) {
            return new Tool2FragmentImageSelectBottomBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_fragment_image_select_bottom is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2FRAGMENTIMAGESELECTTOP: {
          if ("layout/tool2_fragment_image_select_top_0".equals(tag)) {
            return new Tool2FragmentImageSelectTopBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_fragment_image_select_top is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2IMAGEPREVIEWTOP: {
          if ("layout/tool2_image_preview_top_0".equals(tag)) {
            // Unlike the other layouts, this binding is built from a view array. The single root
            // is wrapped in a one-element array so that both overloads build it the same way.
            return new Tool2ImagePreviewTopBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_image_preview_top is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2ITEMIMAGEPREVIEW: {
          if ("layout/tool2_item_image_preview_0".equals(tag)) {
            return new Tool2ItemImagePreviewBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_item_image_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2SCANACTIVITYPHOTO: {
          if ("layout/tool2_scan_activity_photo_0".equals(tag)) {
            return new Tool2ScanActivityPhotoBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_scan_activity_photo is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2SCANACTIVITYSCAN: {
          if ("layout/tool2_scan_activity_scan_0".equals(tag)) {
            return new Tool2ScanActivityScanBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_scan_activity_scan is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOL2SCANVIEWNORMAL: {
          if ("layout/tool2_scan_view_normal_0".equals(tag)) {
            return new Tool2ScanViewNormalBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_scan_view_normal is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the id is not in layoutIds: every one of the 25 local ids has a case that
    // either returns or throws.
    return null;
  }

  /**
   * Overload taking several root views. Only tool2_image_preview_top is handled here, so any other
   * layout falls through to null, even one that is in layoutIds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views go to the binding without
      // inspection.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TOOL2IMAGEPREVIEWTOP: {
          if ("layout/tool2_image_preview_top_0".equals(tag)) {
            // The caller's array is passed through as given, not copied here.
            return new Tool2ImagePreviewTopBindingImpl(component, views);
          }
          throw new IllegalArgumentException(StringHelpers.concatObject("The tag for tool2_image_preview_top is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  /**
   * Each call creates seven new mapper instances; the list capacity of 7 matches that count. The
   * data binding runtime merges these with this mapper, so layouts owned by those libraries are
   * resolved through their own mappers rather than here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.garrilix.common2.DataBinderMapperImpl());
    result.add(new com.garrilix.lib_photo_select.DataBinderMapperImpl());
    result.add(new com.garrilix.lib_scan.DataBinderMapperImpl());
    result.add(new com.garrilix.toolweblib.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup from a root tag to a layout resource id. A null tag and a tag absent from
   * LayoutTagRegistry both give 0; for example "layout/tool2_scan_view_normal_0" gives
   * R.layout.tool2_scan_view_normal.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here runs LayoutTagRegistry's static initializer, which fills the table.
    Integer tmpVal = LayoutTagRegistry.layoutTags.get(tag);
    // The conditional unboxes only a non-null Integer, so a miss returns 0 instead of raising a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the BR id up in the shared BrIdStrings table and returns the result with no fallback or
   * null check of its own.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdStrings.brIdNames.get(localId);
    return tmpVal;
  }
}
