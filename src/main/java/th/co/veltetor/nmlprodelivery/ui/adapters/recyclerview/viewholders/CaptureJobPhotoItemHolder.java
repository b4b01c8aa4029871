/*
 * Row holder for a captured job photo: it loads the image file from disk with Picasso into a
 * custom target and shows a progress bar until the load ends. The remove button is tinted and
 * raised once in the constructor, hidden on every bind, and shown only after the bitmap arrives,
 * so a photo that is still loading or failed can't be removed from its row. A tap on that button
 * reports the row's current adapter position to the listener.
 */
package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.ViewPhotoCapturedBinding;
import th.co.veltetor.nmlprodelivery.datatypes.ImageInfoFile;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.RecyclerBaseAdapter;

public class CaptureJobPhotoItemHolder extends BaseViewHolder {

    ViewPhotoCapturedBinding mBinding;

    public CaptureJobPhotoItemHolder(View itemView, PhotoItemOnAdapterItemClick onAdapterItemClick) {
        super(itemView, onAdapterItemClick);

        mBinding = DataBindingUtil.bind(itemView);
        int enableColor = ContextCompat.getColor(getContext(), R.color.material_red_900);
        float elevation = getResources().getDimension(R.dimen.default_margin_padding_small);
        mBinding.capturedPhotoRemoveImageButton.setColorFilter(enableColor);
        ViewCompat.setElevation(mBinding.capturedPhotoRemoveImageButton, elevation);

        // The adapter must pass a PhotoItemOnAdapterItemClick. The cast runs once here, so the
        // listener stays fixed for this holder even if setOnAdapterItemClick is called later.
        final PhotoItemOnAdapterItemClick onPhotoItemAdapterClick = (PhotoItemOnAdapterItemClick) getOnAdapterItemClick();
        mBinding.capturedPhotoRemoveImageButton.setOnClickListener(v -> {
            onPhotoItemAdapterClick.onRemovePhotoButtonClick(itemView, getAdapterPosition());
        });
    }

    public void bind(ImageInfoFile imageInfoFile) {
        mBinding.capturedPhotoRemoveImageButton.setVisibility(View.GONE);

        final Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                mBinding.capturedPhotoProgressBar.setVisibility(View.GONE);
                mBinding.capturedPhotoRemoveImageButton.setVisibility(View.VISIBLE);
                mBinding.capturedPhotoImageView.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // On failure the remove button stays hidden and the gray background stays, with no
                // image.
                mBinding.capturedPhotoProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // A recycled row drops the previous photo while this one loads.
                mBinding.capturedPhotoImageView.setImageDrawable(null);
                mBinding.capturedPhotoImageView.setBackgroundColor(Color.GRAY);
                mBinding.capturedPhotoProgressBar.setVisibility(View.VISIBLE);
            }
        };
        // Picasso keeps only a weak reference to a Target, so the view's tag holds it and the
        // callbacks can't be collected before the load finishes.
        mBinding.capturedPhotoImageView.setTag(target);
        // The absolute path becomes a file: URI string. The placeholder is handed to
        // onPrepareLoad, which ignores it and sets a gray background instead.
        Picasso.get()
                .load("file:" + imageInfoFile.getFile().getAbsolutePath())
                .placeholder(R.drawable.progress_bar)
                .into(target);
    }


    public interface PhotoItemOnAdapterItemClick extends RecyclerBaseAdapter.OnAdapterItemClick {
        void onRemovePhotoButtonClick(View view, int position);
    }
}
