// Stand-in for xUtils3's ImageOptions (org.xutils.image): how a loaded image is shaped and scaled.
package org.xutils.image;

import android.widget.ImageView;

public class ImageOptions {
    public static final ImageOptions DEFAULT = new ImageOptions();

    private boolean circular;
    private ImageView.ScaleType imageScaleType;

    public boolean isCircular() {
        return circular;
    }

    /** Null leaves the ImageView's own scale type. */
    public ImageView.ScaleType getImageScaleType() {
        return imageScaleType;
    }

    public static class Builder {
        private final ImageOptions options = new ImageOptions();

        public Builder setCircular(boolean circular) {
            options.circular = circular;
            return this;
        }

        public Builder setImageScaleType(ImageView.ScaleType scaleType) {
            options.imageScaleType = scaleType;
            return this;
        }

        public ImageOptions build() {
            return options;
        }
    }
}
