/*
 * Holds the settings for a media picker screen and carries them between components as a
 * Parcelable. The no-argument constructor fills defaults. Chainable setters such as withGridSpace,
 * withRequestCode and setVideoOnly adjust them, and getters read them back. writeToParcel and the
 * Parcel constructor move the scalar and string fields in one fixed order, so the two must change
 * together. The Parcel constructor runs the defaults first, so the two lists, which are not in the
 * stream, keep their fresh empty values.
 */
package com.melrivel.pickmedialib.config;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrivel.pickmedialib.R;

import java.util.ArrayList;

public final class PickerConfig implements Parcelable {
    /**
     * Android looks for a public static field named CREATOR to rebuild Parcelable objects.
     * ConfigCreator's constructor is private, so instances can only be made inside this class.
     */
    public static final ConfigCreator CREATOR = new ConfigCreator();
    private String theme;//主题：light dark
    private int iconRes;//图标
    private String title;//标题
    private int titleColor;//标题颜色
    private String subtitle;//内容
    private int subtitleColor;//内容颜色
    private String hint;//提示
    private int buttonColor;//按钮颜色
    private int checkedColor;//选中颜色
    private int dividerColor;//分栏颜色
    private int maxSelect;//最大数量
    private int maxSelectCount;//最大数量
    private int hintColor;//选中数量颜色
    private int backgroundColor;//背景颜色
    private int navColor;//导航颜色
    private int statusColor;//状态栏颜色
    private int textSize;//文字尺寸
    private int spanCount;//显示数量
    private boolean cropEnabled;//是否裁剪
    private boolean gifEnabled;//是否显示GIF
    private boolean showCamera;//展示Camera
    private int tabColor;//tab颜色
    private int tabBackground;//tab背景色
    private int minSize;//最小文件大小
    private int maxSize;//最大文件大小
    private int maxDuration;//最大视频长度
    private String customText;//自定义文字
    private int mediaType;//媒体类型
    private ArrayList<String> selectedPaths;//已选择路径
    private ArrayList<MediaItem> pickedItems;//已选择的多媒体
    private int requestCode;//请求code
    private int gridSpace;//分隔符
    private int extraFlags;

    public PickerConfig() {
        theme = "Light";
        iconRes = R.mipmap.picker_icon;
        title = "";
        titleColor = R.color.picker_title;
        subtitle = "";
        subtitleColor = R.color.picker_subtitle;
        hint = "";
        // buttonColor copies titleColor's resource id. Below, statusColor copies backgroundColor
        // and navColor copies statusColor. Each is a one-time copy, so later changing one field
        // does not move the others.
        buttonColor = titleColor;
        checkedColor = R.color.picker_checked;
        // -1 is the default for maxSelect. maxSelectCount, dividerColor, extraFlags, cropEnabled
        // and gifEnabled are not set here, so they keep Java defaults of 0 or false.
        maxSelect = -1;
        // The other color defaults are R.color resource ids. hintColor instead holds an actual
        // ARGB int from parseColor, so it is a different kind of value from its neighbours.
        hintColor = Color.parseColor("#666666");
        backgroundColor = R.color.picker_background;
        statusColor = backgroundColor;
        navColor = statusColor;
        textSize = 24;
        spanCount = 3;
        showCamera = true;
        tabColor = R.color.picker_tab;
        tabBackground = tabColor;
        minSize = 1;
        gridSpace = 1;
        maxSize = 1024;
        maxDuration = -1;
        customText = "";
        mediaType = 1;
        selectedPaths = new ArrayList<>();
        pickedItems = new ArrayList<>();
        requestCode = 0x1001;
    }

    public PickerConfig(Parcel in) {
        // Defaults run first, so the lists start empty and any string read back as null can fall
        // back. The reads below mirror writeToParcel field by field, and one mismatch would shift
        // every later value. For example, a hint set to null through setHint is written as a null
        // string and read back as "".
        this();
        String theme = in.readString();
        if (null == theme) {
            theme = "Light";
        }
        this.theme = theme;
        iconRes = in.readInt();
        String title = in.readString();
        if (null == title) {
            title = "";
        }
        this.title = title;
        titleColor = in.readInt();
        String subtitle = in.readString();
        if (null == subtitle) {
            subtitle = "";
        }
        this.subtitle = subtitle;
        subtitleColor = in.readInt();

        // extraFlags sits between subtitleColor and hint in the stream, matching its spot in
        // writeToParcel rather than its place in the field list.
        extraFlags = in.readInt();

        String hint = in.readString();
        if (null == hint) {
            hint = "";
        }
        this.hint = hint;

        buttonColor = in.readInt();
        checkedColor = in.readInt();
        dividerColor= in.readInt();
        maxSelect = in.readInt();
        maxSelectCount = in.readInt();
        hintColor = in.readInt();
        backgroundColor = in.readInt();
        statusColor = in.readInt();
        navColor = in.readInt();

        textSize = in.readInt();
        spanCount = in.readInt();
        // Booleans travel as single bytes, 1 for true and 0 for false; any nonzero byte reads as
        // true.
        cropEnabled = in.readByte() != 0;
        gifEnabled = in.readByte() != 0;
        showCamera = in.readByte() != 0;

        tabColor = in.readInt();
        tabBackground = in.readInt();

        minSize = in.readInt();
        gridSpace = in.readInt();
        maxSize = in.readInt();
        maxDuration = in.readInt();
        String customText = in.readString();
        if (null == customText) {
            customText = "";
        }
        this.customText = customText;
        mediaType = in.readInt();
        requestCode = in.readInt();
    }

    public final int getMaxSelectCount() {
        return maxSelectCount;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final int getSubtitleColor() {
        return subtitleColor;
    }

    public final int getCheckedColor() {
        return checkedColor;
    }

    public final int getDividerColor() {
        return dividerColor;
    }

    public final int getMediaType() {
        return mediaType;
    }

    public final boolean isCropEnabled() {
        return cropEnabled;
    }

    /**
     * Builder-style setters return this so calls chain, as in new
     * PickerConfig().withGridSpace(9).setVideoOnly(). setSpanCount and setHint return nothing and
     * cannot be chained.
     */
    public final PickerConfig withGridSpace(int count) {
        this.gridSpace = count;
        return this;
    }

    public final PickerConfig withRequestCode(int code) {
        this.requestCode = code;
        return this;
    }

    public final void setSpanCount(int count) {
        spanCount = count;
    }

    public final void setHint(String s) {
        hint = s;
    }

    /**
     * Limits the picker to videos (mediaType 2); the default from the constructor, 1, picks images.
     */
    public final PickerConfig setVideoOnly() {
        mediaType = 2;
        return this;
    }

    public final int getTabBackground() {
        return tabBackground;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final String getTitle() {
        return title;
    }

    public final int getTitleColor() {
        return titleColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getCustomText() {
        return customText;
    }

    public final int getGridSpace() {
        return gridSpace;
    }

    public final int getMaxDuration() {
        return maxDuration;
    }

    /**
     * Returns the list object itself, so adding to it changes this config. The list is not written
     * to a Parcel, so its entries are lost in a parcel round trip.
     */
    public final ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    public final int getMinSize() {
        return minSize;
    }

    public final int getMaxSize() {
        return maxSize;
    }

    public final boolean isShowCamera() {
        return showCamera;
    }

    public final int getTabColor() {
        return tabColor;
    }

    public final int getMaxSelect() {
        return maxSelect;
    }

    public final int getTextSize() {
        return textSize;
    }

    public final int getNavColor() {
        return navColor;
    }

    public final int getStatusColor() {
        return statusColor;
    }

    /**
     * As with getSelectedPaths, this returns the live list, and the list is not parceled.
     */
    public final ArrayList<MediaItem> getPickedItems() {
        return pickedItems;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final int getRequestCode() {
        return requestCode;
    }

    public final boolean isGifEnabled() {
        return gifEnabled;
    }

    public final int getSpanCount() {
        return spanCount;
    }

    public final String getTheme() {
        return theme;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(theme);
        dest.writeInt(iconRes);
        dest.writeString(title);
        dest.writeInt(titleColor);
        dest.writeString(subtitle);
        dest.writeInt(subtitleColor);

        dest.writeInt(extraFlags);

        dest.writeString(hint);

        dest.writeInt(buttonColor);
        dest.writeInt(checkedColor);
        dest.writeInt(dividerColor);
        dest.writeInt(maxSelect);
        dest.writeInt(maxSelectCount);
        dest.writeInt(hintColor);
        dest.writeInt(backgroundColor);
        dest.writeInt(statusColor);
        dest.writeInt(navColor);
        dest.writeInt(textSize);
        dest.writeInt(spanCount);
        dest.writeByte((byte) (cropEnabled ? 1 : 0));
        dest.writeByte((byte) (gifEnabled ? 1 : 0));
        dest.writeByte((byte) (showCamera ? 1 : 0));
        dest.writeInt(tabColor);
        dest.writeInt(tabBackground);
        dest.writeInt(minSize);
        dest.writeInt(gridSpace);
        dest.writeInt(maxSize);
        dest.writeInt(maxDuration);
        dest.writeString(customText);
        dest.writeInt(mediaType);
        dest.writeInt(requestCode);
    }

    public final int getExtraFlags() {
        return extraFlags;
    }

    public final String getHint() {
        return hint;
    }

    public final int getButtonColor() {
        return buttonColor;
    }


    public static final class ConfigCreator implements Parcelable.Creator<PickerConfig> {
        private ConfigCreator() {
        }

        @Override
        public PickerConfig createFromParcel(Parcel parcel) {
           // Delegates to the Parcel constructor, which must read in the same order writeToParcel
           // wrote.
           return new PickerConfig(parcel);
        }

        @Override
        public PickerConfig[] newArray(int size) {
            return new PickerConfig[size];
        }
    }
}
