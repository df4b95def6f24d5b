/*
 * Maps each of this module's root view tag strings, in the form "layout/<name>_0", to its layout
 * resource id, for DataBinderMapperImpl.getLayoutId.
 */
package com.garrilix.tool2;

import java.util.HashMap;

/**
 * Declared abstract with only static members, so it is used through the class and never
 * instantiated. Its static block runs once, on first use of layoutTags.
 */
public abstract class LayoutTagRegistry {
  /**
   * Public, static and mutable: entries added or replaced elsewhere would change what getLayoutId
   * returns for the whole process. Holds the 25 tags put below.
   */
  public static final HashMap<String,Integer> layoutTags = new HashMap<String,Integer>(25);

  static {
    // Each key must match, character for character, the tag checked for the same layout in
    // DataBinderMapperImpl.getDataBinder. Each value must be the resource id that layoutIds maps
    // to the matching local id; a mismatch makes the two directions of lookup disagree.
    layoutTags.put("layout/custom_fragment_tool_camera_page_0", R.layout.custom_fragment_tool_camera_page);
    layoutTags.put("layout/custom_fragment_tool_image_crop_0", R.layout.custom_fragment_tool_image_crop);
    layoutTags.put("layout/tool2_activity_main_0", R.layout.tool2_activity_main);
    layoutTags.put("layout/tool2_activity_picture_privacy_folder_0", R.layout.tool2_activity_picture_privacy_folder);
    layoutTags.put("layout/tool2_activity_picture_privacy_folder2_0", R.layout.tool2_activity_picture_privacy_folder2);
    layoutTags.put("layout/tool2_activity_picture_selected2_0", R.layout.tool2_activity_picture_selected2);
    layoutTags.put("layout/tool2_activity_replace_fragment_0", R.layout.tool2_activity_replace_fragment);
    layoutTags.put("layout/tool2_activity_video_preview_0", R.layout.tool2_activity_video_preview);
    layoutTags.put("layout/tool2_activity_video_preview2_0", R.layout.tool2_activity_video_preview2);
    layoutTags.put("layout/tool2_activity_video_privacy_folder_0", R.layout.tool2_activity_video_privacy_folder);
    layoutTags.put("layout/tool2_activity_video_privacy_folder2_0", R.layout.tool2_activity_video_privacy_folder2);
    layoutTags.put("layout/tool2_dialog_folder_delete_hint_0", R.layout.tool2_dialog_folder_delete_hint);
    layoutTags.put("layout/tool2_dialog_folder_delete_hint2_0", R.layout.tool2_dialog_folder_delete_hint2);
    layoutTags.put("layout/tool2_dialog_permission_hint_0", R.layout.tool2_dialog_permission_hint);
    layoutTags.put("layout/tool2_dialog_permission_tip_0", R.layout.tool2_dialog_permission_tip);
    layoutTags.put("layout/tool2_dialog_resource_import_success2_0", R.layout.tool2_dialog_resource_import_success2);
    layoutTags.put("layout/tool2_dialog_select_over_limit_0", R.layout.tool2_dialog_select_over_limit);
    layoutTags.put("layout/tool2_fragment_image_preview_0", R.layout.tool2_fragment_image_preview);
    layoutTags.put("layout/tool2_fragment_image_select_bottom_0", R.layout.tool2_fragment_image_select_bottom);
    layoutTags.put("layout/tool2_fragment_image_select_top_0", R.layout.tool2_fragment_image_select_top);
    layoutTags.put("layout/tool2_image_preview_top_0", R.layout.tool2_image_preview_top);
    layoutTags.put("layout/tool2_item_image_preview_0", R.layout.tool2_item_image_preview);
    layoutTags.put("layout/tool2_scan_activity_photo_0", R.layout.tool2_scan_activity_photo);
    layoutTags.put("layout/tool2_scan_activity_scan_0", R.layout.tool2_scan_activity_scan);
    layoutTags.put("layout/tool2_scan_view_normal_0", R.layout.tool2_scan_view_normal);
  }
}
