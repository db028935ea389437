package com.vallavio.cazariye;

/**
 * One verse line: its two halves, its explanation and the address of its video. An empty url
 * means the video is not added yet.
 */
public class ExplanationitemData {

    String txt1, txt2, explanation, url;

    public ExplanationitemData(String txt1, String txt2, String explanation, String url) {
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.explanation = explanation;
        this.url = url;
    }

    public String getTxt1() {
        return txt1;
    }

    public String getTxt2() {
        return txt2;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getUrl() {
        return url;
    }
}
