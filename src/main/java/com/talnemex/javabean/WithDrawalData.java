/*
 * Holds one withdrawal record as ten private String fields, ranging from order numbers and the
 * amount rmoney to bank details, audit_status and add_time. The object is filled through the
 * setters after the empty constructor, or in one step through the full constructor. No field is
 * parsed or checked, so amounts and times stay as the given text or null. toString lists all ten
 * fields in declaration order.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class WithDrawalData implements Serializable{

    private String order_no;
    private String rmoney;
    private String platform_order_id;
    private String card_no;
    private String bank_type;
    private String bank_id;
    private String pay_type;
    private String audit_status;
    private String add_time;
    private String bankno;

    public WithDrawalData() {
    }

    /**
     * The ten String parameters follow field order: order_no, rmoney, platform_order_id, card_no,
     * bank_type, bank_id, pay_type, audit_status, add_time, bankno. A swap between any two still
     * compiles.
     */
    public WithDrawalData(String order_no, String rmoney, String platform_order_id, String card_no, String bank_type, String bank_id, String pay_type, String audit_status, String add_time, String bankno) {
        this.order_no = order_no;
        this.rmoney = rmoney;
        this.platform_order_id = platform_order_id;
        this.card_no = card_no;
        this.bank_type = bank_type;
        this.bank_id = bank_id;
        this.pay_type = pay_type;
        this.audit_status = audit_status;
        this.add_time = add_time;
        this.bankno = bankno;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getRmoney() {
        return rmoney;
    }

    /**
     * The amount is stored as text, so a value like 12.50 keeps its exact characters and is never
     * rounded here; invalid or empty text is accepted too.
     */
    public void setRmoney(String rmoney) {
        this.rmoney = rmoney;
    }

    public String getPlatform_order_id() {
        return platform_order_id;
    }

    public void setPlatform_order_id(String platform_order_id) {
        this.platform_order_id = platform_order_id;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getAudit_status() {
        return audit_status;
    }

    /**
     * Accepts any text, since the class defines no fixed set of audit states.
     */
    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getBankno() {
        return bankno;
    }

    public void setBankno(String bankno) {
        this.bankno = bankno;
    }

    @Override
    public String toString() {
        // For an object with only order_no set to A1, the output begins
        // WithDrawalData{order_no='A1', rmoney='null' and ends with bankno='null'}.
        return "WithDrawalData{" +
                "order_no='" + order_no + '\'' +
                ", rmoney='" + rmoney + '\'' +
                ", platform_order_id='" + platform_order_id + '\'' +
                ", card_no='" + card_no + '\'' +
                ", bank_type='" + bank_type + '\'' +
                ", bank_id='" + bank_id + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", audit_status='" + audit_status + '\'' +
                ", add_time='" + add_time + '\'' +
                ", bankno='" + bankno + '\'' +
                '}';
    }
}
