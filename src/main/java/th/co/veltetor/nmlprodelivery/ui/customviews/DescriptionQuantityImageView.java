/*
 * Builds a clickable card that shows an image, a quantity and two text labels, filled from XML
 * attributes at inflation and from public setters afterwards. Each constructor inflates the
 * layout, then sets the card look, then, when attributes are given, reads them and pushes them
 * through the same setters callers use. In the layout editor the layout is inflated without data
 * binding, so mBinding stays null and every setter returns early.
 */
package th.co.veltetor.nmlprodelivery.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import java.text.NumberFormat;
import java.util.Locale;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.ViewDescriptionQuantityImageBinding;
import th.co.veltetor.nmlprodelivery.ui.common.customviews.BaseCustomCardViewGroup;

/**
 * A custom view group contains an ImageView,
 * a TextView of Quantity, and a TextView of description.
 */
public class DescriptionQuantityImageView extends BaseCustomCardViewGroup {

    /**
     * Null in edit mode; otherwise it holds the inflated child views that all the setters write
     * to.
     */
    private ViewDescriptionQuantityImageBinding mBinding;

    /**
     * Built from code with no attributes, so no image, quantity or text is set until the setters
     * are called.
     */
    public DescriptionQuantityImageView(Context context) {
        super(context);

        initInflate();
        initInstances();
    }

    public DescriptionQuantityImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initInflate();
        initInstances();
        initWithAttrs(attrs, 0, 0);
    }

    public DescriptionQuantityImageView(final Context context,
                                        final AttributeSet attrs,
                                        final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initInflate();
        initInstances();
        initWithAttrs(attrs, defStyleAttr, 0);
    }

    private void initInflate() {
        // Data binding does not run inside the layout editor, so a plain inflate gives a preview
        // there; passing true attaches the inflated layout as a child of this view.
        if(isInEditMode())
            inflate(getContext(), R.layout.view_description_quantity_image, this);
        else
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.view_description_quantity_image, this, true);
    }

    private void initInstances() {
        // Compat padding reserves room for the card shadow; clickable and focusable let the whole
        // card receive clicks.
        setUseCompatPadding(true);
        setClickable(true);
        setFocusable(true);

        Drawable backgroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.white_squared_background);
        setForeground(backgroundDrawable);
    }

    private void initWithAttrs(final AttributeSet attrs,
                               final int defStyleAttr,
                               final int defStyleRes) {
        // defStyleAttr and defStyleRes are 0 when called from the two-argument constructor, so
        // only the XML attributes and the theme apply.
        TypedArray typedArray = getContext().getTheme()
                .obtainStyledAttributes(attrs,
                        R.styleable.DescriptionQuantityImageView,
                        defStyleAttr,
                        defStyleRes);

        try {
            setViewAttributesByTypedArray(typedArray);
        } finally {
            // Recycled in finally so the array is returned even if one of the setters throws.
            typedArray.recycle();
        }
    }

    private void setViewAttributesByTypedArray(final TypedArray typedArray) {
        // -1 marks an absent attribute for the image, the size and the quantity, so a quantity of
        // -1 written in XML is treated as absent and not shown.
        int imageResourceId = typedArray.getResourceId(R.styleable.DescriptionQuantityImageView_image, -1);
        int imageSize = typedArray.getDimensionPixelSize(R.styleable.DescriptionQuantityImageView_imageSize, -1);
        int colorResourceId = typedArray.getColor(R.styleable.DescriptionQuantityImageView_colorTint, -1);
        int quantity = typedArray.getInteger(R.styleable.DescriptionQuantityImageView_quantity, -1);
        String description = typedArray.getString(R.styleable.DescriptionQuantityImageView_description);
        String quantityDescription = typedArray.getString(R.styleable.DescriptionQuantityImageView_quantityDescription);

        // All attributes are read first, but nothing is applied in edit mode because mBinding is
        // null there.
        if(isInEditMode())
            return;

        if(imageResourceId != -1) {
            setImage(imageResourceId);
            mBinding.descriptionImageView.setTag(imageResourceId);
        }

        if(imageSize != -1) {
            // Writes straight into the image's existing layout params, which takes effect at its
            // next layout pass; for example 48dp on a density of 2 gives a 96 px square.
            mBinding.descriptionImageView.getLayoutParams().width = imageSize;
            mBinding.descriptionImageView.getLayoutParams().height = imageSize;
        }

        // Checked by hasValue, as opaque white is also -1.
        if(typedArray.hasValue(R.styleable.DescriptionQuantityImageView_colorTint))
            setColorTintImage(colorResourceId);

        if(quantity != -1)
            setQuantity(quantity);

        // Applied even when absent; a missing attribute yields null, which leaves the text empty.
        setDescription(description);
        setQuantityDescription(quantityDescription);
    }

    /**
     * Nothing is saved or restored here; after recreation the values come again from XML and from
     * whatever setters are called.
     */
    @Override
    protected void saveInstanceState(final Bundle bundle) { }

    @Override
    protected void restoreInstanceState(final Bundle bundle) { }

    public int getImageResourceId() {
        // Only valid once an image was set, from the XML attribute or setImage, as those set the
        // tag; a null tag fails when unboxed to int.
        return (int) mBinding.descriptionImageView.getTag();
    }

    /**
     * Stores the resource id as the tag so getImageResourceId can return it later.
     */
    public void setImage(final int resourceId) {
        if(isInEditMode())
            return;

        mBinding.descriptionImageView.setImageResource(resourceId);
        mBinding.descriptionImageView.setTag(resourceId);
    }

    public void setColorTintImage(final int color) {
        if(isInEditMode())
            return;

        // SRC_IN keeps the image's alpha and replaces its colours with the tint, so the shape is
        // drawn in one flat colour.
        mBinding.descriptionImageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setDescription(final String description) {
        if(isInEditMode())
            return;

        mBinding.descriptionTextView.setText(description);
    }

    public void setQuantity(final long quantity) {
        if(isInEditMode())
            return;

        // Locale.US grouping gives commas whatever the device locale, e.g. 1234567 becomes
        // 1,234,567.
        final String formattedQuantity = NumberFormat.getNumberInstance(Locale.US).format(quantity);

        mBinding.quantityTextView.setText(formattedQuantity);
    }

    public void setQuantityDescription(final String quantityDescription) {
        if(isInEditMode())
            return;

        mBinding.quantityDescriptionTextView.setText(quantityDescription);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE; the other visibility
     * setters take the same values.
     */
    public void setImageVisibility(final int visibility) {
        if(isInEditMode())
            return;

        mBinding.descriptionImageView.setVisibility(visibility);
    }

    public void setDescriptionVisibility(final int visibility) {
        if(isInEditMode())
            return;

        mBinding.descriptionTextView.setVisibility(visibility);
    }

    public void setQuantityVisibility(final int visibility) {
        if(isInEditMode())
            return;

        mBinding.quantityTextView.setVisibility(visibility);
    }

    public void setQuantityDescriptionVisibility(final int visibility) {
        if(isInEditMode())
            return;

        mBinding.quantityDescriptionTextView.setVisibility(visibility);
    }
}
