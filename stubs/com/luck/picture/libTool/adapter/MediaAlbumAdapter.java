// Stand-in for the private PictureSelector fork (com.luck.picture.libTool), not served by any registry: only what the app calls.
package com.luck.picture.libTool.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.MediaAlbum;
import app.core.MediaPickHandler;
import app.core.SwitchClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The album list of the picker: one row per album, the checked one selected; a tap on a row
 * checks it (SwitchClickListener) and tells the pick handler.
 */
public class MediaAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<MediaAlbum> albums = new ArrayList<>();
    public int checkedPosition;
    public MediaPickHandler pickHandler;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaAlbum album = albums.get(position);
        holder.itemView.setSelected(album.isChecked());
        holder.itemView.setOnClickListener(new SwitchClickListener(this, album, position));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }
}
