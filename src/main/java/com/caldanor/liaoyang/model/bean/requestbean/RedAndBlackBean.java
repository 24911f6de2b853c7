/*
 * Holds one record about a named object. It keeps the object's code value, a memorandum and matter
 * name, a publicity period and state, a validity time and affirmation details, all as private
 * Strings behind plain getters and setters. Several values appear twice, as a raw field and a Text
 * field such as publicityState and publicityStateText. Nothing keeps a pair in step, so setting
 * one leaves the other as it was. No method parses dates or checks values, so any string,
 * including null, is stored and returned unchanged.
 */
package com.caldanor.liaoyang.model.bean.requestbean;

/**
 * It does not implement Serializable, so it can't go through Java serialization the way
 * RequestData and the other request beans here can.
 */
public class RedAndBlackBean {

    private String id;
    private String objectName;
    private String objectCodeValue;
    private String memorandumName;
    private String matterName;
    private String publicityState;
    private String publicityStartTime;
    private String publicityEndTime;
    private String objectState;
    private String validTime;
    private String affirmationTime;
    private String publicityStateText;
    private String publicityStartTimeText;
    private String publicityEndTimeText;
    private String objectStateText;
    private String validTimeText;

    private String legalPersonName;
    private String affirmationBehavior;
    private String affirmationDepartmentName;
    private String affirmationResult;
    /**
     * This is the display form of affirmationTime and sits apart from its raw field above, so code
     * that updates one must look for the other.
     */
    private String affirmationTimeText;

    public String getId() {
        return id;
    }

    /**
     * No method here uses id, and equals is inherited from Object, so two beans with the same id
     * are still unequal.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getObjectCodeValue() {
        return objectCodeValue;
    }

    public void setObjectCodeValue(String objectCodeValue) {
        this.objectCodeValue = objectCodeValue;
    }

    public String getMemorandumName() {
        return memorandumName;
    }

    public void setMemorandumName(String memorandumName) {
        this.memorandumName = memorandumName;
    }

    public String getMatterName() {
        return matterName;
    }

    public void setMatterName(String matterName) {
        this.matterName = matterName;
    }

    public String getPublicityState() {
        return publicityState;
    }

    public void setPublicityState(String publicityState) {
        this.publicityState = publicityState;
    }

    /**
     * Start and end times are separate strings with no ordering check, so an end before the start
     * is stored as given.
     */
    public String getPublicityStartTime() {
        return publicityStartTime;
    }

    public void setPublicityStartTime(String publicityStartTime) {
        this.publicityStartTime = publicityStartTime;
    }

    public String getPublicityEndTime() {
        return publicityEndTime;
    }

    public void setPublicityEndTime(String publicityEndTime) {
        this.publicityEndTime = publicityEndTime;
    }

    public String getObjectState() {
        return objectState;
    }

    public void setObjectState(String objectState) {
        this.objectState = objectState;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getAffirmationTime() {
        return affirmationTime;
    }

    public void setAffirmationTime(String affirmationTime) {
        this.affirmationTime = affirmationTime;
    }

    /**
     * Returns only the stored display text, which is not derived from publicityState, so it stays
     * null until set even when the raw state is present.
     */
    public String getPublicityStateText() {
        return publicityStateText;
    }

    public void setPublicityStateText(String publicityStateText) {
        this.publicityStateText = publicityStateText;
    }

    public String getPublicityStartTimeText() {
        return publicityStartTimeText;
    }

    public void setPublicityStartTimeText(String publicityStartTimeText) {
        this.publicityStartTimeText = publicityStartTimeText;
    }

    public String getPublicityEndTimeText() {
        return publicityEndTimeText;
    }

    public void setPublicityEndTimeText(String publicityEndTimeText) {
        this.publicityEndTimeText = publicityEndTimeText;
    }

    public String getObjectStateText() {
        return objectStateText;
    }

    public void setObjectStateText(String objectStateText) {
        this.objectStateText = objectStateText;
    }

    public String getValidTimeText() {
        return validTimeText;
    }

    public void setValidTimeText(String validTimeText) {
        this.validTimeText = validTimeText;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getAffirmationBehavior() {
        return affirmationBehavior;
    }

    public void setAffirmationBehavior(String affirmationBehavior) {
        this.affirmationBehavior = affirmationBehavior;
    }

    public String getAffirmationDepartmentName() {
        return affirmationDepartmentName;
    }

    public void setAffirmationDepartmentName(String affirmationDepartmentName) {
        this.affirmationDepartmentName = affirmationDepartmentName;
    }

    public String getAffirmationResult() {
        return affirmationResult;
    }

    public void setAffirmationResult(String affirmationResult) {
        this.affirmationResult = affirmationResult;
    }

    public String getAffirmationTimeText() {
        return affirmationTimeText;
    }

    public void setAffirmationTimeText(String affirmationTimeText) {
        this.affirmationTimeText = affirmationTimeText;
    }

}
