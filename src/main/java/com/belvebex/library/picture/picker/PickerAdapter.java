/*
 * Backs the picture grid: view position 0 is a camera tile and pictures follow from position 1, so
 * data index = view position − 1. Selection is kept as a set of data indices. Picture taps flow
 * through toggleSelection, which enforces single or capped multi selection and reports each change
 * to PickerListener, while the camera tile only forwards its tap. addPicture inserts at the top
 * and shifts stored indices so selections stay on the same pictures.
 */
package com.belvebex.library.picture.picker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvebex.library.picture.R;

import java.util.ArrayList;

class PickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;

    /**
     * Limit on selected pictures; a value of 1 switches the adapter into single mode, where a tap
     * replaces the selection and no check marks are shown.
     */
    private int maxCount;
    private ArrayList<PictureItem> pictures;
    /**
     * Keys are data indices (not view positions) of selected pictures; values are always true.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    private PickerListener listener;

    PickerAdapter(Context context, int maxCount) {
        this.pictures = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.maxCount = maxCount;
    }

    void addPictures(ArrayList<PictureItem> pictures) {
        this.pictures.addAll(pictures);

        notifyDataSetChanged();
    }

    void addPicture(PictureItem item) {
        // Rebuilt rather than edited in place; e.g. selected indices {0, 3} become {1, 4} once the
        // new picture takes index 0.
        SparseBooleanArray array = new SparseBooleanArray();

        // selected positions move down by one for the picture inserted at the top
        for (int i = selectedPositions.size() - 1; i >= 0; i--) {
            array.append(selectedPositions.keyAt(i) + 1, selectedPositions.valueAt(i));
        }
        selectedPositions = array;

        pictures.add(0, item);

        // View position 1 is the slot right after the camera tile, where data index 0 now appears.
        notifyItemRangeInserted(1, 1);
    }

    /**
     * Returns pictures in ascending data-index order, since SparseBooleanArray keeps its keys
     * sorted; the array is empty when nothing is selected.
     */
    PictureItem[] getSelectedPictures() {
        PictureItem[] items = new PictureItem[selectedPositions.size()];

        for (int i = selectedPositions.size() - 1; i >= 0; i--) {
            items[i] = pictures.get(selectedPositions.keyAt(i));
        }

        return items;
    }

    void toggleSelection(int dataPosition) {
        PictureItem selectedItem = pictures.get(dataPosition);
        // Invalid pictures are rejected with a toast and leave the selection and listener
        // untouched.
        if (!selectedItem.isValid()) {
            Toast.makeText(inflater.getContext(), R.string.picture_error, Toast.LENGTH_SHORT).show();
            return;
        }

        if (isSingleMode()) {
            // Single mode holds at most one key, so removing the first key clears any previous
            // choice before the new one is stored; re-tapping the same picture keeps it selected.
            if (selectedPositions.size() > 0) {
                selectedPositions.delete(selectedPositions.keyAt(0));
            }

            selectedPositions.put(dataPosition, true);
        } else {
            if (selectedPositions.get(dataPosition)) {
                selectedPositions.delete(dataPosition);
            } else {
                // At the cap, a tap on an unselected picture does nothing and the listener is not
                // told; deselecting still works.
                if (maxCount == selectedPositions.size()) {
                    return;
                }

                selectedPositions.put(dataPosition, true);
            }

            // Only multi mode refreshes the row, because single mode never shows check marks.
            int viewPosition = toViewPosition(dataPosition);
            notifyItemChanged(viewPosition);
        }

        // The listener must be set before any tap; it receives the new count, e.g. 3 of maxCount
        // 9.
        listener.onPictureChecked(selectedItem, selectedPositions.size(), maxCount);
    }

    boolean isSingleMode() {
        return maxCount == 1;
    }

    private int toDataPosition(int viewPosition) {
        return viewPosition - 1;
    }

    private int toViewPosition(int dataPosition) {
        return dataPosition + 1;
    }

    void setListener(PickerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra item for the camera tile, which is present even with no pictures.
        return pictures != null ? (pictures.size() + 1) : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new PictureViewHolder(
                    inflater.inflate(R.layout.item_picture_list, parent, false));
        } else if (viewType == 1) {
            return new CameraViewHolder(
                    inflater.inflate(R.layout.item_camera_list, parent, false));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 2) {
            PictureViewHolder viewHolder = (PictureViewHolder) holder;
            // Translates back to a data index: view position 1 reads pictures[0].
            int dataPosition = toDataPosition(position);
            viewHolder.bindPicture(pictures.get(dataPosition));

            if (isSingleMode()) {
                viewHolder.checkView.setVisibility(View.INVISIBLE);
            } else {
                if (selectedPositions.get(dataPosition)) {
                    viewHolder.checkView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    interface PickerListener {
        void onPictureChecked(PictureItem item, int count, int maxCount);

        void onCameraClick();
    }

    /**
     * Shows one picture thumbnail with its check mark and turns a tap into a selection toggle.
     */
    private class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SimpleDraweeView imageView;
        private ImageView checkView;

        private PictureItem picture;

        PictureViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            imageView = (SimpleDraweeView) itemView.findViewById(R.id.pictureView);
            checkView = (ImageView) itemView.findViewById(R.id.ivChecked);
            imageView.setAspectRatio(1);
            imageView.getHierarchy().setPlaceholderImage(R.drawable.ic_picture_loading, ScalingUtils.ScaleType.FIT_XY);
            imageView.getHierarchy().setFailureImage(R.drawable.ic_picture_error, ScalingUtils.ScaleType.FIT_XY);
        }

        void bindPicture(PictureItem picture) {
            // Skips rebuilding the request when the holder is rebound to an equal picture, e.g.
            // after notifyItemChanged for a check mark, so the thumbnail is not reloaded.
            if (!picture.equals(this.picture)) {
                this.picture = picture;

                com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(picture.getUri())
                        .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(300, 300))
                        .build();
                imageView.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                        .setOldController(imageView.getController())
                        .setImageRequest(request)
                        .build());
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is the view position, so the camera offset is removed before
            // toggling.
            PickerAdapter.this.toggleSelection(toDataPosition(getAdapterPosition()));
        }
    }

    /**
     * Camera tile: its tap goes straight to the listener, with no selection change.
     */
    private class CameraViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SimpleDraweeView cameraView;

        CameraViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            cameraView = (SimpleDraweeView) itemView.findViewById(R.id.ivCamera);
            cameraView.setAspectRatio(1);
            cameraView.getHierarchy().setPlaceholderImage(R.drawable.ic_picture_camera, ScalingUtils.ScaleType.CENTER_INSIDE);
        }

        @Override
        public void onClick(View v) {
            PickerAdapter.this.listener.onCameraClick();
        }
    }
}
