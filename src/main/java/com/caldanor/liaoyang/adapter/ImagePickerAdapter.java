/*
 * Keeps the picked images plus an optional trailing placeholder in one list, mData, with isAdded
 * recording whether the placeholder is there. setImages sets up that invariant, getItemCount and
 * bind read it, and getImages strips the placeholder off again. Example: max 3 with 2 picked gives
 * 3 items, and position 2 is the add tile; with 3 picked there is no tile.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images followed by an "add" tile while fewer than maxImgCount are picked. A tap
 * reports the image's position, or -1 for the add tile.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    /**
     * Reported instead of a position when the add tile is tapped.
     */
    public static final int ITEM_ADD = -1;

    private final Context mContext;
    private final int maxImgCount;
    private List<ImageItem> mData;
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /** Copies the given images; the add tile follows them while there is room. */
    public void setImages(List<ImageItem> data) {
        // The caller's list is copied, so adding the placeholder never changes it; null counts as
        // no images.
        mData = new ArrayList<>(data == null ? new ArrayList<>() : data);
        // With maxImgCount 0 or less, no add tile appears even when nothing is picked.
        isAdded = mData.size() < maxImgCount;
        if (isAdded) {
            mData.add(new ImageItem());
        }
        notifyDataSetChanged();
    }

    /** The picked images, without the add tile. */
    public List<ImageItem> getImages() {
        if (isAdded) {
            // Returns a copy without the placeholder. When the list is full, the adapter's own
            // list is returned, so a caller's changes to it reach the adapter.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        }
        return mData;
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_image, parent, false);
        return new SelectedPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivImg;

        SelectedPicViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
        }

        void bind(int position) {
            final int clickPosition;
            // Only the last position is the add tile, and only while isAdded is true.
            if (isAdded && position == getItemCount() - 1) {
                ivImg.setImageResource(R.drawable.selector_image_add);
                clickPosition = ITEM_ADD;
            } else {
                GlideApp.with(mContext).load(mData.get(position).path)
                        .error(R.drawable.ic_default_image)
                        .into(ivImg);
                clickPosition = position;
            }
            // The listener is set on every bind because a recycled holder may now show a different
            // position or the add tile.
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, clickPosition);
                    }
                }
            });
        }
    }
}
