/*
 * Mutable record for one cache entry: a title, a file path, a MIME type, a label, a timestamp, a
 * byte size, a count, a selection flag and a position. Each value is set and read through plain
 * setters and getters, and all fields except filePath are also public. The timestamp and the size
 * are boxed Long values that stay null until they are set, so unboxing them into a primitive long
 * before a setter has run throws a NullPointerException.
 */
package com.meldavel.cleaner_for_whatsapp.model;

public class CacheItem {
    public String title;
    private String filePath;
    public String mimeType;
    public String label;
    public Long timestamp;
    public Long sizeBytes;
    public int count;
    /**
     * Starts unselected; only setSelected changes it.
     */
    public boolean selected=false;
    public int position;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSizeBytes(Long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getPosition() {
        return position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getSizeBytes() {
        return sizeBytes;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTitle() {
        return title;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isSelected() {
        return selected;
    }

}
