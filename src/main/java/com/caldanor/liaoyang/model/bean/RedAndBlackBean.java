/*
 * Holds one record as private fields, each with a getter and setter that store and return the
 * value unchanged. Several raw values are paired with a matching Text field, and each pair is set
 * independently: nothing here derives one from the other, so a caller that updates publicityState
 * must update publicityStateText itself. The class does not implement Serializable and declares no
 * constructor, so every field starts null.
 */
package com.caldanor.liaoyang.model.bean;

public class RedAndBlackBean {

    private String id;//记录id
    private String objectName;//对象名称
    private String objectCodeValue;//对象代码
    private String memorandumName;//备忘录编号
    private String matterName;//事项名称
    /**
     * The state is held as a String, so test it with equals, e.g. "1".equals(getPublicityState());
     * == compares references and can fail even when the text is equal.
     */
    private String publicityState;//公示状态 1、公示中，2、已撤销，3、已过期
    /**
     * The time fields are Strings with no parsing here, so compareTo orders them by characters,
     * which matches time order only when both values use the same fixed-width format.
     */
    private String publicityStartTime;//公示开始时间
    private String publicityEndTime;//公示截止时间
    /**
     * The same String-code rule as publicityState applies: compare with equals.
     */
    private String objectState;//对象状态 1、正常，2、已屏蔽
    private String validTime;//代码有效期限
    private String affirmationTime;//认定时间
    private String publicityStateText;//公示状态中文
    private String publicityStartTimeText;//公示开始时间中文
    private String publicityEndTimeText;//公示截止时间中文
    private String objectStateText;//对象状态中文
    private String validTimeText;//代码有效期限中文
    /**
     * legalPersonName, affirmationBehavior and affirmationResult are Object-typed, so a value of
     * any type can be stored, and a cast on read must match the type that was set.
     */
    private Object legalPersonName;//法定代表人
    private Object affirmationBehavior;//认定事由
    private String affirmationDepartmentName;//认定单位
    private Object affirmationResult;//认定结果
    private String affirmationTimeText;//认定时间中文
    private String objectTypeText;//对象分类

    public String getId() {
        return id;
    }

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

    /**
     * Returns the raw String code; the readable form lives in publicityStateText and is not
     * computed from this value.
     */
    public String getPublicityState() {
        return publicityState;
    }

    public void setPublicityState(String publicityState) {
        this.publicityState = publicityState;
    }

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
     * Returns whatever was last set, which may be null even when publicityState is set, because
     * the two fields are independent.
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

    /**
     * Returns the stored Object as is; for display, String.valueOf gives "null" for an unset
     * value, where toString would throw NullPointerException.
     */
    public Object getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(Object legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public Object getAffirmationBehavior() {
        return affirmationBehavior;
    }

    public void setAffirmationBehavior(Object affirmationBehavior) {
        this.affirmationBehavior = affirmationBehavior;
    }

    public String getAffirmationDepartmentName() {
        return affirmationDepartmentName;
    }

    public void setAffirmationDepartmentName(String affirmationDepartmentName) {
        this.affirmationDepartmentName = affirmationDepartmentName;
    }

    /**
     * Same as getLegalPersonName: it returns an Object unchanged, null until set.
     */
    public Object getAffirmationResult() {
        return affirmationResult;
    }

    public void setAffirmationResult(Object affirmationResult) {
        this.affirmationResult = affirmationResult;
    }

    public String getAffirmationTimeText() {
        return affirmationTimeText;
    }

    public void setAffirmationTimeText(String affirmationTimeText) {
        this.affirmationTimeText = affirmationTimeText;
    }

    /**
     * objectTypeText has no raw code partner in this class, unlike the other Text fields.
     */
    public String getObjectTypeText() {
        return objectTypeText;
    }

    public void setObjectTypeText(String objectTypeText) {
        this.objectTypeText = objectTypeText;
    }
}
