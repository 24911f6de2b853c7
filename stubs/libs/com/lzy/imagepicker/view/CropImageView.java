/*
 * Stand-in for the image picker library's CropImageView (com.lzy.imagepicker, not served here):
 * only the crop frame shapes the app sets on the picker.
 */
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
