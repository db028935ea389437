/*
 * Pairs a section title with its list of items for ExplanationParentAdapter. The list is stored by
 * reference, so changes made through the getter also change what the adapter shows. The setters
 * replace either field outright.
 */
package com.vallavio.cazariye;

import java.util.List;

public class ExplanationParentData {

    String titleExp;
    List<ExplanationitemData> explanationitemDataList;

    public ExplanationParentData(String titleExp,
            List<ExplanationitemData> explanationitemDataList) {
        this.titleExp = titleExp;
        this.explanationitemDataList = explanationitemDataList;
    }

    public String getTitleExp() {
        return titleExp;
    }

    public void setTitleExp(String titleExp) {
        this.titleExp = titleExp;
    }

    public List<ExplanationitemData> getExplanationitemDataList() {
        return explanationitemDataList;
    }

    public void setExplanationitemDataList(List<ExplanationitemData> explanationitemDataList) {
        this.explanationitemDataList = explanationitemDataList;
    }
}
