/*
 * Holds one queued text event; handleMessage calls the TextListener method that matches its type
 * code. The stream-complete case also passes two session ids, which must be set through the
 * setters before it runs.
 */
package com.qualefen.coreservice.client.messagedispatcher;

import com.qualefen.coreservice.client.listener.TextListener;

class TextMessage implements IMsgHandle {

    static final int TYPE_START = 1;
    static final int TYPE_STOP = 2;
    static final int TYPE_ERROR = 3;
    static final int TYPE_COMPLETE = 4;
    /**
     * Codes 1 to 5 each map to one listener callback in handleMessage, and any other code is
     * ignored.
     */
    static final int TYPE_STREAM_COMPLETE = 5;

    private TextListener mListener;
    private int mType;

    private String mStreamSid;
    private String mTextSid;

    TextMessage(int type, TextListener listener) {
        mType = type;
        mListener = listener;
    }

    /**
     * Call this and setTextSid before handleMessage for TYPE_STREAM_COMPLETE, or the listener
     * receives null ids.
     */
    public void setStreamSid(String sid) {
        mStreamSid = sid;
    }

    public void setTextSid(String textSid) {
        mTextSid = textSid;
    }

    @Override
    public void handleMessage() {
        // For codes 1 to 5 mListener is dereferenced, so those types need a non-null listener.
        switch (mType) {
            case TYPE_START:
                mListener.onStart();
                break;
            case TYPE_STOP:
                mListener.onStop();
                break;
            case TYPE_ERROR:
                mListener.onError();
                break;
            case TYPE_COMPLETE:
                mListener.onComplete();
                break;
            case TYPE_STREAM_COMPLETE:
                mListener.onStreamComplete(mStreamSid, mTextSid);
                break;
            default:
                break;
        }
    }
}
