// Stand-in for com.xiao.nicevideoplayer.SpeedModel (NiceVideoPlayer speed menu, not served here): one playback-speed entry.
package com.xiao.nicevideoplayer;

public class SpeedModel {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
