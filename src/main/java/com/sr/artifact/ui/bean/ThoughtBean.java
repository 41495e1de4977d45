/*
 * Holds one theme entry, with name, image and audio_id all stored as Strings.
 */
package com.sr.artifact.ui.bean;

/**
 * 主题条目（asset json：name, image, audio_id）
 */
public class ThoughtBean {
    private String name;
    private String image;
    /**
     * The underscore is kept in the field and in its accessors getAudio_id and setAudio_id,
     * matching the key listed in the class comment.
     */
    private String audio_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(String audio_id) {
        this.audio_id = audio_id;
    }
}
