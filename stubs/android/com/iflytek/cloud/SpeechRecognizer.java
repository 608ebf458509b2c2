// Stand-in for the iFlytek speech SDK's SpeechRecognizer (not served by any registry). There is no
// microphone or speech service here: what was "said" is read from the System property
// "stub.speech" when listening stops, and its loudness (0..30) from "stub.speech.volume" (default
// 15). startListening reports the beginning of speech and the volume; stopListening reports the end
// of speech and then the text as one result in the SDK's JSON form (isLast false), followed by an
// empty last result (isLast true). With nothing said, or without SpeechUtility, the listener gets
// an error. cancel ends a session without results. Callbacks come on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    public static final int ERROR_NO_SPEECH = 10118;
    public static final int ERROR_NO_UTILITY = 21001;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerListener listener;
    private boolean listening;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            initListener.onInit(SpeechUtility.getUtility() != null ? 0 : ERROR_NO_UTILITY);
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startListening(final RecognizerListener recognizerListener) {
        if (SpeechUtility.getUtility() == null || !SpeechUtility.getUtility().hasAppId()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    recognizerListener.onError(new SpeechError(ERROR_NO_UTILITY, "语音组件未初始化"));
                }
            });
            return ERROR_NO_UTILITY;
        }
        listener = recognizerListener;
        listening = true;
        final int volume = volume();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listening && listener == recognizerListener) {
                    recognizerListener.onBeginOfSpeech();
                    recognizerListener.onVolumeChanged(volume, new byte[0]);
                }
            }
        });
        return 0;
    }

    public void stopListening() {
        if (!listening) {
            return;
        }
        listening = false;
        final RecognizerListener session = listener;
        final String text = System.getProperty("stub.speech", "");
        main.post(new Runnable() {
            @Override
            public void run() {
                session.onEndOfSpeech();
                if (text.trim().isEmpty()) {
                    session.onError(new SpeechError(ERROR_NO_SPEECH, "您好像没有说话哦"));
                    return;
                }
                session.onResult(new RecognizerResult(json(1, false, text)), false);
                session.onResult(new RecognizerResult(json(2, true, "")), true);
            }
        });
    }

    public void cancel() {
        listening = false;
        listener = null;
        main.removeCallbacksAndMessages(null);
    }

    public boolean isListening() {
        return listening;
    }

    public boolean destroy() {
        cancel();
        parameters.clear();
        return true;
    }

    private static int volume() {
        try {
            int volume = Integer.parseInt(System.getProperty("stub.speech.volume", "15").trim());
            return Math.max(0, Math.min(30, volume));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String json(int sequence, boolean last, String text) {
        JsonObject result = new JsonObject();
        result.addProperty("sn", sequence);
        result.addProperty("ls", last);
        JsonArray segments = new JsonArray();
        if (!text.isEmpty()) {
            JsonObject word = new JsonObject();
            word.addProperty("w", text);
            JsonArray candidates = new JsonArray();
            candidates.add(word);
            JsonObject segment = new JsonObject();
            segment.add("cw", candidates);
            segments.add(segment);
        }
        result.add("ws", segments);
        return result.toString();
    }
}
