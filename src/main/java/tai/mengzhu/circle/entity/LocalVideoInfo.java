/*
 * Mutable bean for one local video, holding a name, url, size, duration and a showCreateTime flag
 * through plain getters and setters, with no logic of its own; fields stay null, 0 or false until
 * set.
 */
package tai.mengzhu.circle.entity;

public class LocalVideoInfo {
    private String name;
    private String url;
    private long size;
    private long duration;
    private boolean showCreateTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isShowCreateTime() {
        return showCreateTime;
    }

    public void setShowCreateTime(boolean showCreateTime) {
        this.showCreateTime = showCreateTime;
    }
}
