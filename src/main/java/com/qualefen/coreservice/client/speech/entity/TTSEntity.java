/*
 * Plain holder for one text-to-speech request: the text to speak, two identifier strings and an
 * optional map of extra parameters. Instances are filled by a constructor or the setters and read
 * back through the getters, and no field is validated.
 */
package com.qualefen.coreservice.client.speech.entity;

import java.util.HashMap;

public class TTSEntity {
    private String textSid;
    private String streamSid;
    private String text;
    /**
     * Kept by reference, so changes a caller makes to the map after passing it in are also seen
     * through getTtsParams.
     */
    private HashMap<String, String> ttsParams;

    /**
     * Each constructor sets only the fields it names, and the rest stay null.
     */
    public TTSEntity() {
    }

    public TTSEntity(String text) {
        this.text = text;
    }

    public TTSEntity(String textSid, String text) {
        this.textSid = textSid;
        this.text = text;
    }

    public TTSEntity(String textSid, String streamSid, String text) {
        this.textSid = textSid;
        this.streamSid = streamSid;
        this.text = text;
    }

    public TTSEntity(String textSid, String text, HashMap<String, String> ttsParams) {
        this.textSid = textSid;
        this.text = text;
        this.ttsParams = ttsParams;
    }

    public TTSEntity(String textSid, String streamSid, String text, HashMap<String, String> ttsParams) {
        this.textSid = textSid;
        this.streamSid = streamSid;
        this.text = text;
        this.ttsParams = ttsParams;
    }

    public String getTextSid() {
        return textSid;
    }

    public void setTextSid(String textSid) {
        this.textSid = textSid;
    }

    public String getStreamSid() {
        return streamSid;
    }

    public void setStreamSid(String streamSid) {
        this.streamSid = streamSid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public HashMap<String, String> getTtsParams() {
        return ttsParams;
    }

    public void setTtsParams(HashMap<String, String> ttsParams) {
        this.ttsParams = ttsParams;
    }

    /**
     * Builds a debug string with every field, printing null ones as "null".
     */
    @Override
    public String toString() {
        return "TTSEntity{" +
                "textSid='" + textSid + '\'' +
                "streamSid='" + streamSid + '\'' +
                ", text='" + text + '\'' +
                ", ttsParams=" + ttsParams +
                '}';
    }
}
