/*
 * Holds fixed integer resource ids grouped by kind. RefreshAdapter uses them to inflate the status
 * and loading rows, find their image and text views, and set their images. These literal values go
 * straight to inflate, findViewById and setImageResource. So each must equal the id the packaged
 * resources actually carry, or inflation and image loading fail and findViewById returns null.
 */
package com.pridera.refresh;

public final class ResourceIds {
    /**
     * The adapter uses img_loading_failure for the empty and failed refresh states.
     */
    public static final class ImageIds {
        public static final int img_load_1 = 2130903336;
        public static final int img_load_2 = 2130903337;
        public static final int img_load_3 = 2130903338;
        public static final int img_load_4 = 2130903339;
        public static final int img_load_5 = 2130903340;
        public static final int img_loading_failure = 2130903341;
        public static final int img_refresh_header_1 = 2130903345;
        public static final int img_refresh_header_10 = 2130903346;
        public static final int img_refresh_header_11 = 2130903347;
        public static final int img_refresh_header_12 = 2130903348;
        public static final int img_refresh_header_13 = 2130903349;
        public static final int img_refresh_header_14 = 2130903350;
        public static final int img_refresh_header_15 = 2130903351;
        public static final int img_refresh_header_16 = 2130903352;
        public static final int img_refresh_header_2 = 2130903353;
        public static final int img_refresh_header_3 = 2130903354;
        public static final int img_refresh_header_4 = 2130903355;
        public static final int img_refresh_header_5 = 2130903356;
        public static final int img_refresh_header_6 = 2130903357;
        public static final int img_refresh_header_7 = 2130903358;
        public static final int img_refresh_header_8 = 2130903359;
        public static final int img_refresh_header_9 = 2130903360;
        public static final int img_refresh_header_status = 2130903361;
    }

    /**
     * include_basic_status is inflated for the status row and include_basic_loading for the
     * trailing row.
     */
    public static final class LayoutIds {
        public static final int include_basic_header = 2130968865;
        public static final int include_basic_loading = 2130968866;
        public static final int include_basic_status = 2130968867;
        public static final int include_basic_wrap_status = 2130968868;
    }

    /**
     * Both the status and loading layouts must contain views with these two ids, since both
     * holders look them up.
     */
    public static final class ViewIds {
        public static final int ivStatus = 2131689841;
        public static final int tvStatus = 2131689842;
    }

    /**
     * img_load_animation is cast to AnimationDrawable after it is set, so it must be an animation
     * list.
     */
    public static final class DrawableIds {
        public static final int basic_ptr_arrow = 2130837579;
        public static final int basic_ptr_rotate = 2130837580;
        public static final int img_load_animation = 2130837761;
        public static final int img_refresh_header = 2130837763;
    }
}
