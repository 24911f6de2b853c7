/*
 * Holds one application record as private String fields, each with a getter and setter that store
 * and return the value unchanged. The class declares no constructor and does not implement
 * Serializable, so every field starts null and an instance cannot be written with
 * ObjectOutputStream.
 */
package com.caldanor.liaoyang.model.bean;

public class ServiceCreditDetailsItemBean {

    private String id;//申请ID
    private String bodyName;//申请主题名称
    private String bodyCode;//申请主题代码
    private String applyUserName;//申请人名
    private String applyPhone;//申请的手机号码
    private String applyDesc;//申请说明
    /**
     * The state is stored as a String code, so compare it with equals, e.g.
     * "3".equals(getAdminApprovalState()); the Text field beside it is set separately and is not
     * derived from this one.
     */
    private String adminApprovalState;//管理人审批状态（1：同意 2：拒绝 3：待审核）
    private String adminApprovalStateText;//管理人审批状态文本
    /**
     * The time and its Text form are separate Strings, and setting one does not update the other.
     */
    private String adminApprovalTime;//管理人审批时间
    private String adminApprovalTimeText;//管理人审批时间文本
    private String adminApprovalResult;//管理人审批说明
    private String applyIdcard;//申请人身份证

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBodyName() {
        return bodyName;
    }

    public void setBodyName(String bodyName) {
        this.bodyName = bodyName;
    }

    /**
     * The applyIdcard accessors sit here, out of field order, and behave like the rest.
     */
    public String getApplyIdcard() {
        return applyIdcard;
    }

    public void setApplyIdcard(String applyIdcard) {
        this.applyIdcard = applyIdcard;
    }

    public String getBodyCode() {
        return bodyCode;
    }

    public void setBodyCode(String bodyCode) {
        this.bodyCode = bodyCode;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApplyPhone() {
        return applyPhone;
    }

    public void setApplyPhone(String applyPhone) {
        this.applyPhone = applyPhone;
    }

    public String getApplyDesc() {
        return applyDesc;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }

    /**
     * Returns the raw code as last set, possibly null; no check limits it to the values listed
     * beside the field.
     */
    public String getAdminApprovalState() {
        return adminApprovalState;
    }

    public void setAdminApprovalState(String adminApprovalState) {
        this.adminApprovalState = adminApprovalState;
    }

    public String getAdminApprovalStateText() {
        return adminApprovalStateText;
    }

    public void setAdminApprovalStateText(String adminApprovalStateText) {
        this.adminApprovalStateText = adminApprovalStateText;
    }

    public String getAdminApprovalTime() {
        return adminApprovalTime;
    }

    public void setAdminApprovalTime(String adminApprovalTime) {
        this.adminApprovalTime = adminApprovalTime;
    }

    public String getAdminApprovalTimeText() {
        return adminApprovalTimeText;
    }

    public void setAdminApprovalTimeText(String adminApprovalTimeText) {
        this.adminApprovalTimeText = adminApprovalTimeText;
    }

    public String getAdminApprovalResult() {
        return adminApprovalResult;
    }

    public void setAdminApprovalResult(String adminApprovalResult) {
        this.adminApprovalResult = adminApprovalResult;
    }
}
