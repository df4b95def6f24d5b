// Stand-in for the private PictureSelector fork (com.luck.picture.libTool), not served by any registry: only what the app calls.
package com.luck.picture.libTool.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.core.MediaAlbum;
import app.core.MediaPickHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The album list of the picker: the albums, the checked one's position and the pick handler that a
 * tap on a row (SwitchClickListener) moves and tells; the rows themselves are the fork's.
 */
public abstract class MediaAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<MediaAlbum> albums = new ArrayList<>();
    public int checkedPosition;
    public MediaPickHandler pickHandler;

    @Override
    public int getItemCount() {
        return albums.size();
    }
}
