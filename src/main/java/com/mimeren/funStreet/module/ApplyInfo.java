/*
 * Holds a single text value, set once through the constructor and replaceable later through the
 * setter.
 */
package com.mimeren.funStreet.module;

public class ApplyInfo {

    public ApplyInfo(String applyContent) {
        this.applyContent=applyContent;
    }

        private String applyContent;

    public String getApplyContent() {
        return applyContent;
    }

    public void setApplyContent(String applyContent) {
        this.applyContent = applyContent;
    }
}
